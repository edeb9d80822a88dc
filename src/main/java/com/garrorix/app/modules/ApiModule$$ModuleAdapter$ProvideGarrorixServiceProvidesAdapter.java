/*
 * Supplies the GarrorixService binding to the Dagger 1 object graph by delegating to
 * ApiModule.provideGarrorixService. The linker first calls attach to resolve the shared
 * RestAdapter binding, and get then reads that adapter and hands it to the module method.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.GarrorixService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule$$ModuleAdapter$ProvideGarrorixServiceProvidesAdapter extends ProvidesBinding<GarrorixService>
  implements Provider<GarrorixService>
{
  private Binding<RestAdapter> restAdapterBinding;
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideGarrorixServiceProvidesAdapter(ApiModule module)
  {
    // The true flag marks the key as a singleton, so the linker keeps the first service instance
    // instead of calling get again.
    super("com.garrorix.app.data.api.service.GarrorixService", true, "com.garrorix.app.modules.ApiModule", "provideGarrorixService");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    this.restAdapterBinding = ((Binding)linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader()));
  }

  public GarrorixService get()
  {
    return this.module.provideGarrorixService(this.restAdapterBinding.get());
  }
}
