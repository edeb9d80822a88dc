/*
 * Exposes SettingService to the object graph by handing the shared RestAdapter, resolved in
 * attach, to ApiModule.provideSettingService in get.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.SettingService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule$$ModuleAdapter$ProvideSettingServiceProvidesAdapter extends ProvidesBinding<SettingService>
  implements Provider<SettingService>
{
  private Binding<RestAdapter> restAdapterBinding;
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideSettingServiceProvidesAdapter(ApiModule module)
  {
    super("com.garrorix.app.data.api.service.SettingService", true, "com.garrorix.app.modules.ApiModule", "provideSettingService");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    this.restAdapterBinding = ((Binding)linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader()));
  }

  public SettingService get()
  {
    // The linker keeps the returned service because the constructor marks the key as a singleton.
    // Calling get before attach throws a NullPointerException.
    return this.module.provideSettingService(this.restAdapterBinding.get());
  }
}
