/*
 * Declares the singleton location objects: the GarrorixLocationManager, the system
 * LocationManager, and a LocationEnableHelper that combines the other two with the application.
 */
package com.garrorix.app.modules;

import android.app.Application;
import android.location.LocationManager;

import com.garrorix.app.core.location.LocationEnableHelper;
import com.garrorix.app.core.location.ReactiveLocationProvider;
import com.garrorix.app.core.location.GarrorixLocationManager;

import dagger.Provides;

import javax.inject.Singleton;

public class LocationModule
{
  @Provides
  @Singleton
  GarrorixLocationManager provideGarrorixLocationManager(Application application, ReactiveLocationProvider reactiveLocationProvider)
  {
    return new GarrorixLocationManager(application, reactiveLocationProvider);
  }

  @Provides
  @Singleton
  LocationManager provideLocationManager(Application application)
  {
    // "location" is the value of Context.LOCATION_SERVICE, and the cast assumes the system returns
    // a LocationManager for that name.
    return (LocationManager)application.getSystemService("location");
  }

  @Provides
  @Singleton
  LocationEnableHelper provideLocationEnableHelper(Application application, LocationManager locationManager, GarrorixLocationManager garrorixLocationManager)
  {
    return new LocationEnableHelper(application, locationManager, garrorixLocationManager);
  }
}
