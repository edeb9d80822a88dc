/*
 * Describes GarrorixModule as the root module, which pulls in DataModule and UiModule and
 * registers the qualified Application binding.
 */
package com.garrorix.app.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class GarrorixModule$$ModuleAdapter extends ModuleAdapter<GarrorixModule>
{
  /**
   * Declares GarrorixApp as a members-injection entry point of the graph.
   */
  private static final String[] INJECTS = { "members/com.garrorix.app.GarrorixApp" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = { DataModule.class, UiModule.class };

  public GarrorixModule$$ModuleAdapter()
  {
    // complete=true means every dependency must be satisfied by this module and its includes, and
    // this is checked when the graph is validated.
    super(GarrorixModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  public void getBindings(BindingsGroup bindings, GarrorixModule module)
  {
    bindings.contributeProvidesBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", new GarrorixModule$$ModuleAdapter$ProvideApplicationProvidesAdapter(module));
  }
}
