/*
 * Supplies the singleton UserActivityService by passing the linked RestAdapter to
 * ApiModule.providePersonalTailorService. attach resolves the RestAdapter binding, and get depends
 * on it being set.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.UserActivityService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvidePersonalTailorServiceProvidesAdapter extends ProvidesBinding<UserActivityService>
    implements Provider<UserActivityService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvidePersonalTailorServiceProvidesAdapter(ApiModule module) {
    // The key is the returned type UserActivityService, while the last argument names the module
    // method. Injection sites ask for UserActivityService; the method name is only a label for the
    // provider.
    super("com.garrorix.app.data.api.service.UserActivityService", true, "com.garrorix.app.modules.ApiModule", "providePersonalTailorService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public UserActivityService get() {
    return module.providePersonalTailorService(restAdapterBinding.get());
  }
}
