/*
 * Supplies the singleton GsonConverter by wrapping the linked Gson through
 * ApiModule.provideGsonConverter. attach resolves gsonBinding, and get must not run before it.
 */
package com.garrorix.app.modules;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.converter.GsonConverter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideGsonConverterProvidesAdapter extends ProvidesBinding<GsonConverter>
    implements Provider<GsonConverter> {
  private final ApiModule module;
  private Binding<Gson> gsonBinding;

  public ApiModule$$ModuleAdapter$ProvideGsonConverterProvidesAdapter(ApiModule module) {
    super("retrofit.converter.GsonConverter", true, "com.garrorix.app.modules.ApiModule", "provideGsonConverter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key is the unqualified Gson type, so the converter receives the Gson that provideGson
    // builds with the custom type adapters.
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public GsonConverter get() {
    return module.provideGsonConverter(gsonBinding.get());
  }
}
