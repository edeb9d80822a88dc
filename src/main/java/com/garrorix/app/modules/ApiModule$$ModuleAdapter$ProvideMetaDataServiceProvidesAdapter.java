/*
 * Supplies the singleton MetaDataService by passing the RestAdapter linked in attach to
 * ApiModule.provideMetaDataService in get. get relies on that order, because restAdapterBinding is
 * null before linking.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.MetaDataService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideMetaDataServiceProvidesAdapter extends ProvidesBinding<MetaDataService>
    implements Provider<MetaDataService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideMetaDataServiceProvidesAdapter(ApiModule module) {
    // The arguments are, in order: the key the graph injects by, the singleton flag, the owning
    // module and the provider method name.
    super("com.garrorix.app.data.api.service.MetaDataService", true, "com.garrorix.app.modules.ApiModule", "provideMetaDataService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public MetaDataService get() {
    return module.provideMetaDataService(restAdapterBinding.get());
  }
}
