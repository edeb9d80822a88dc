/*
 * Supplies the singleton NotificationService to the graph. attach looks up the shared RestAdapter
 * binding, and get hands that adapter to ApiModule.provideNotificationService, so attach has to
 * run first.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.NotificationService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideNotificationServiceProvidesAdapter extends ProvidesBinding<NotificationService>
    implements Provider<NotificationService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideNotificationServiceProvidesAdapter(ApiModule module) {
    super("com.garrorix.app.data.api.service.NotificationService", true, "com.garrorix.app.modules.ApiModule", "provideNotificationService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The class loader of this adapter is passed to the linker along with the key, for the linker
    // to use when resolving the RestAdapter binding.
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public NotificationService get() {
    return module.provideNotificationService(restAdapterBinding.get());
  }
}
