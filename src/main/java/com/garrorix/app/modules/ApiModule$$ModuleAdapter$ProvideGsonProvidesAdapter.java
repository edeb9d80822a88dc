/*
 * Supplies the singleton Gson from ApiModule.provideGson. It has no dependencies, so it overrides
 * only get and has no linking step; the same instance feeds the GsonConverter binding.
 */
package com.garrorix.app.modules;

import com.google.gson.Gson;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
    implements Provider<Gson> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideGsonProvidesAdapter(ApiModule module) {
    super("com.google.gson.Gson", true, "com.garrorix.app.modules.ApiModule", "provideGson");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Gson get() {
    return module.provideGson();
  }
}
