/*
 * Holds the GarrorixApp given at construction and exposes it as the singleton @ForApplication
 * Application. Because the constructor needs the app, the graph must be built from a module
 * instance that already exists.
 */
package com.garrorix.app.modules;

import android.app.Application;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.qualifier.ForApplication;

import dagger.Provides;

import javax.inject.Singleton;

public class GarrorixModule
{
  private final GarrorixApp app;

  public GarrorixModule(GarrorixApp app)
  {
    this.app = app;
  }

  @Provides
  @Singleton
  @ForApplication
  Application provideApplication()
  {
    return this.app;
  }
}
