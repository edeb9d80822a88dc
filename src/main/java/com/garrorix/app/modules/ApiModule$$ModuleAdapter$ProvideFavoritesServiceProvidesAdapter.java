/*
 * Supplies the singleton FavoritesService by having ApiModule.provideFavoritesService create it
 * from the RestAdapter that attach resolves. The graph links the binding through attach before any
 * get call, and get relies on that ordering.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.FavoritesService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideFavoritesServiceProvidesAdapter extends ProvidesBinding<FavoritesService>
    implements Provider<FavoritesService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideFavoritesServiceProvidesAdapter(ApiModule module) {
    super("com.garrorix.app.data.api.service.FavoritesService", true, "com.garrorix.app.modules.ApiModule", "provideFavoritesService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // ApiModule.class is passed as the requester, so a missing RestAdapter binding is reported
    // against this module.
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public FavoritesService get() {
    return module.provideFavoritesService(restAdapterBinding.get());
  }
}
