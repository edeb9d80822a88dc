/*
 * Supplies the singleton OAuthService, built by ApiModule.provideOAuthService from the RestAdapter
 * that attach resolves. Calling get before attach would dereference a null restAdapterBinding.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.OAuthService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideOAuthServiceProvidesAdapter extends ProvidesBinding<OAuthService>
    implements Provider<OAuthService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideOAuthServiceProvidesAdapter(ApiModule module) {
    super("com.garrorix.app.data.api.service.OAuthService", true, "com.garrorix.app.modules.ApiModule", "provideOAuthService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The OAuth service uses the same RestAdapter key as the other services, so it goes through
    // the same endpoint, client and header interceptor.
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public OAuthService get() {
    return module.provideOAuthService(restAdapterBinding.get());
  }
}
