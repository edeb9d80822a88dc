/*
 * Binds the StatistLogService key to the object graph. attach resolves the shared RestAdapter, and
 * get passes it to ApiModule.provideStatistLogService.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.StatistLogService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule$$ModuleAdapter$ProvideStaticsLogServiceProvidesAdapter extends ProvidesBinding<StatistLogService>
  implements Provider<StatistLogService>
{
  /**
   * Filled by attach and read on each call to get. It points at the same RestAdapter binding that
   * the other ApiModule service adapters use.
   */
  private Binding<RestAdapter> restAdapterBinding;
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideStaticsLogServiceProvidesAdapter(ApiModule module)
  {
    super("com.garrorix.app.data.api.service.StatistLogService", true, "com.garrorix.app.modules.ApiModule", "provideStaticsLogService");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    this.restAdapterBinding = ((Binding)linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader()));
  }

  public StatistLogService get()
  {
    return this.module.provideStatistLogService(this.restAdapterBinding.get());
  }
}
