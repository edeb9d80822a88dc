/*
 * Exposes UserService to the object graph. attach resolves the shared RestAdapter, and get passes
 * it to ApiModule.provideUserService.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.service.UserService;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule$$ModuleAdapter$ProvideUserServiceProvidesAdapter extends ProvidesBinding<UserService>
  implements Provider<UserService>
{
  private Binding<RestAdapter> restAdapterBinding;
  private final ApiModule module;

  public ApiModule$$ModuleAdapter$ProvideUserServiceProvidesAdapter(ApiModule module)
  {
    super("com.garrorix.app.data.api.service.UserService", true, "com.garrorix.app.modules.ApiModule", "provideUserService");
    this.module = module;
    // Library status lets graph validation accept this binding even when nothing injects
    // UserService.
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    this.restAdapterBinding = ((Binding)linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader()));
  }

  public UserService get()
  {
    return this.module.provideUserService(this.restAdapterBinding.get());
  }
}
