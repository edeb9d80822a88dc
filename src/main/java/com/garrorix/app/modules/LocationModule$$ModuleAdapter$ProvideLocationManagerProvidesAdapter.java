/*
 * Exposes the Android system LocationManager as a singleton binding. attach resolves the
 * @ForApplication Application, and get passes it to LocationModule.provideLocationManager, which
 * looks up the system service.
 */
package com.garrorix.app.modules;

import android.app.Application;
import android.location.LocationManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class LocationModule$$ModuleAdapter$ProvideLocationManagerProvidesAdapter extends ProvidesBinding<LocationManager>
  implements Provider<LocationManager>
{
  private Binding<Application> applicationBinding;
  private final LocationModule module;

  public LocationModule$$ModuleAdapter$ProvideLocationManagerProvidesAdapter(LocationModule module)
  {
    super("android.location.LocationManager", true, "com.garrorix.app.modules.LocationModule", "provideLocationManager");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    this.applicationBinding = ((Binding)linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", LocationModule.class, getClass().getClassLoader()));
  }

  public LocationManager get()
  {
    // Throws a NullPointerException if attach has not run, because applicationBinding is still
    // null.
    return this.module.provideLocationManager(this.applicationBinding.get());
  }
}
