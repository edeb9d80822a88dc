/*
 * Tells Dagger how to create AnalyticsModule and what it contributes. getBindings registers one
 * binding for GoogleAnalytics and one for Tracker, and both share the module instance passed in.
 */
package com.garrorix.app.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Exposes the module information and the provides bindings of {@link AnalyticsModule} to Dagger.
 */
public final class AnalyticsModule$$ModuleAdapter extends ModuleAdapter<AnalyticsModule> {
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {
  };

  public AnalyticsModule$$ModuleAdapter() {
    // The arguments give no entry points, no static injections, no overrides and no includes. The
    // module is marked incomplete, because its Application dependency comes from another module,
    // and marked as a library.
    super(AnalyticsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public AnalyticsModule newModule() {
    return new AnalyticsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, AnalyticsModule module) {
    // These keys must equal the ones each binding passes to its own super constructor and the ones
    // requested in attach.
    map.contributeProvidesBinding("com.google.android.gms.analytics.GoogleAnalytics", new AnalyticsModule$$ModuleAdapter$ProvideGoogleAnalyticsProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new AnalyticsModule$$ModuleAdapter$ProvideAppTrackerProvidesAdapter(module));
  }
}
