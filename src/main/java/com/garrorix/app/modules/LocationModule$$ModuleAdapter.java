/*
 * Describes LocationModule to Dagger 1. It lists the location classes that can be
 * members-injected, creates the module through its no-argument constructor and registers the three
 * location bindings.
 */
package com.garrorix.app.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class LocationModule$$ModuleAdapter extends ModuleAdapter<LocationModule>
{
  private static final String[] INJECTS = { "members/com.garrorix.app.core.location.LocationObservable", "members/com.garrorix.app.core.location.PlayLocationObservable", "members/com.garrorix.app.core.location.AMapLocationObservable", "members/com.garrorix.app.core.location.AndroidLocationObservable", "members/com.garrorix.app.core.location.ReactiveLocationProvider" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public LocationModule$$ModuleAdapter()
  {
    // complete=false lets the Application binding come from another module, and library=true keeps
    // unused bindings from being reported.
    super(LocationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public LocationModule newModule()
  {
    return new LocationModule();
  }

  public void getBindings(BindingsGroup bindings, LocationModule module)
  {
    bindings.contributeProvidesBinding("com.garrorix.app.core.location.GarrorixLocationManager", new LocationModule$$ModuleAdapter$ProvideGarrorixLocationManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.location.LocationManager", new LocationModule$$ModuleAdapter$ProvideLocationManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.garrorix.app.core.location.LocationEnableHelper", new LocationModule$$ModuleAdapter$ProvideLocationEnableHelperProvidesAdapter(module));
  }
}
