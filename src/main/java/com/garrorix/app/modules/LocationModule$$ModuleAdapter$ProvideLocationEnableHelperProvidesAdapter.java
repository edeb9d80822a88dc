/*
 * Provides LocationEnableHelper from three resolved dependencies: the application, the system
 * LocationManager and the GarrorixLocationManager. attach asks the linker for each key, and get
 * passes their values to LocationModule.provideLocationEnableHelper. Two of these keys are
 * themselves LocationModule bindings, so requesting this helper first builds the manager
 * singletons it depends on.
 */
package com.garrorix.app.modules;

import android.app.Application;
import android.location.LocationManager;

import com.garrorix.app.core.location.LocationEnableHelper;
import com.garrorix.app.core.location.GarrorixLocationManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class LocationModule$$ModuleAdapter$ProvideLocationEnableHelperProvidesAdapter extends ProvidesBinding<LocationEnableHelper>
  implements Provider<LocationEnableHelper>
{
  private Binding<Application> applicationBinding;
  private Binding<LocationManager> locationManagerBinding;
  /**
   * Resolves to the singleton from the GarrorixLocationManager adapter, so the helper and any
   * other consumers share one manager.
   */
  private Binding<GarrorixLocationManager> garrorixLocationManagerBinding;
  private final LocationModule module;

  public LocationModule$$ModuleAdapter$ProvideLocationEnableHelperProvidesAdapter(LocationModule module)
  {
    super("com.garrorix.app.core.location.LocationEnableHelper", true, "com.garrorix.app.modules.LocationModule", "provideLocationEnableHelper");
    this.module = module;
    setLibrary(true);
  }

  public void attach(Linker linker)
  {
    this.applicationBinding = ((Binding)linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", LocationModule.class, getClass().getClassLoader()));
    this.locationManagerBinding = ((Binding)linker.requestBinding("android.location.LocationManager", LocationModule.class, getClass().getClassLoader()));
    this.garrorixLocationManagerBinding = ((Binding)linker.requestBinding("com.garrorix.app.core.location.GarrorixLocationManager", LocationModule.class, getClass().getClassLoader()));
  }

  public LocationEnableHelper get()
  {
    // Argument order follows the parameters of provideLocationEnableHelper: the application, the
    // LocationManager, then the GarrorixLocationManager.
    return this.module.provideLocationEnableHelper(this.applicationBinding.get(), this.locationManagerBinding.get(), this.garrorixLocationManagerBinding.get());
  }
}
