/*
 * Exposes RestaurantService to the object graph. attach resolves the RestAdapter binding
 * contributed by ApiModule, and get passes that adapter to ApiModule.provideRestaurantService.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.RestaurantService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule$$ModuleAdapter$ProvideRestaurantServiceProvidesAdapter extends ProvidesBinding<RestaurantService>
  implements Provider<RestaurantService>
{
  private Binding<RestAdapter> restAdapterBinding;
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideRestaurantServiceProvidesAdapter(ApiModule module)
  {
    super("com.garrorix.app.data.api.service.RestaurantService", true, "com.garrorix.app.modules.ApiModule", "provideRestaurantService");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    // ApiModule.class is named as the requester, so a key that fails to resolve can be traced to
    // this module. The class loader of this adapter is used when the linker has to load the
    // requested type.
    this.restAdapterBinding = ((Binding)linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader()));
  }

  public RestaurantService get()
  {
    return this.module.provideRestaurantService(this.restAdapterBinding.get());
  }
}
