/*
 * Binds the @ForApplication-qualified Application key to GarrorixModule.provideApplication. The
 * binding has no dependencies, so it needs no attach step, and get returns the application
 * instance that the module holds.
 */
package com.garrorix.app.modules;

import android.app.Application;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class GarrorixModule$$ModuleAdapter$ProvideApplicationProvidesAdapter extends ProvidesBinding<Application>
  implements Provider<Application>
{
  private final GarrorixModule module;

  public GarrorixModule$$ModuleAdapter$ProvideApplicationProvidesAdapter(GarrorixModule module)
  {
    super("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", true, "com.garrorix.app.modules.GarrorixModule", "provideApplication");
    this.module = module;
    setLibrary(true);
  }

  public Application get()
  {
    return this.module.provideApplication();
  }
}
