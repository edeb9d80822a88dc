/*
 * Supplies the singleton ErrorHandler from ApiModule.provideErrorHandler. It has no dependencies,
 * so it needs no attach step or binding fields, and get can run once the module instance is set.
 */
package com.garrorix.app.modules;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.ErrorHandler;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideErrorHandlerProvidesAdapter extends ProvidesBinding<ErrorHandler>
    implements Provider<ErrorHandler> {
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideErrorHandlerProvidesAdapter(ApiModule module) {
    super("retrofit.ErrorHandler", true, "com.garrorix.app.modules.ApiModule", "provideErrorHandler");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ErrorHandler get() {
    return module.provideErrorHandler();
  }
}
