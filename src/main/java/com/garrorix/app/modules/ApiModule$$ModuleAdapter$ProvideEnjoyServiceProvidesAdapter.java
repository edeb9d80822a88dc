/*
 * Supplies the singleton EnjoyService by passing the linked RestAdapter to
 * ApiModule.provideEnjoyService. get depends on attach having run first, because
 * restAdapterBinding is null until then.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.EnjoyService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manager for a specific class in the dependency graph.
 */
public final class ApiModule$$ModuleAdapter$ProvideEnjoyServiceProvidesAdapter extends ProvidesBinding<EnjoyService>
    implements Provider<EnjoyService> {
  private final ApiModule module;
  private Binding<RestAdapter> restAdapterBinding;

  public ApiModule$$ModuleAdapter$ProvideEnjoyServiceProvidesAdapter(ApiModule module) {
    super("com.garrorix.app.data.api.service.EnjoyService", true, "com.garrorix.app.modules.ApiModule", "provideEnjoyService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    restAdapterBinding = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
  }

  @Override
  public EnjoyService get() {
    // Because the binding is singleton, the graph keeps the EnjoyService this returns. The
    // RestAdapter is read only when that first instance is built.
    return module.provideEnjoyService(restAdapterBinding.get());
  }
}
