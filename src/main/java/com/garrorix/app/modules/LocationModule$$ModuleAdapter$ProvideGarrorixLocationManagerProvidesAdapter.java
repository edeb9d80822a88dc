/*
 * Provides the singleton GarrorixLocationManager by combining the application context with a
 * ReactiveLocationProvider. attach resolves both bindings through the linker, and get reads them
 * and calls LocationModule.provideGarrorixLocationManager. The two fields stay null until attach
 * has run.
 */
package com.garrorix.app.modules;

import android.app.Application;

import com.garrorix.app.core.location.ReactiveLocationProvider;
import com.garrorix.app.core.location.GarrorixLocationManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class LocationModule$$ModuleAdapter$ProvideGarrorixLocationManagerProvidesAdapter extends ProvidesBinding<GarrorixLocationManager>
  implements Provider<GarrorixLocationManager>
{
  private Binding<Application> applicationBinding;
  private Binding<ReactiveLocationProvider> reactiveLocationProviderBinding;
  private final LocationModule module;

  public LocationModule$$ModuleAdapter$ProvideGarrorixLocationManagerProvidesAdapter(LocationModule module)
  {
    super("com.garrorix.app.core.location.GarrorixLocationManager", true, "com.garrorix.app.modules.LocationModule", "provideGarrorixLocationManager");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    // Requests the @ForApplication-qualified key, which the GarrorixModule binding answers. An
    // unqualified Application key would be a different binding.
    this.applicationBinding = ((Binding)linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", LocationModule.class, getClass().getClassLoader()));
    this.reactiveLocationProviderBinding = ((Binding)linker.requestBinding("com.garrorix.app.core.location.ReactiveLocationProvider", LocationModule.class, getClass().getClassLoader()));
  }

  public GarrorixLocationManager get()
  {
    // Because the key is a singleton, the linker keeps this result, and the LocationEnableHelper
    // adapter receives this same manager.
    return this.module.provideGarrorixLocationManager(this.applicationBinding.get(), this.reactiveLocationProviderBinding.get());
  }
}
