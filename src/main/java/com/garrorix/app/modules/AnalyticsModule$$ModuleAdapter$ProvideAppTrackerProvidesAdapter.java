/*
 * Supplies the Tracker binding to the Dagger graph: attach resolves the GoogleAnalytics binding by
 * its key, and get passes that instance to the module's provideAppTracker. So building a Tracker
 * always goes through the GoogleAnalytics binding.
 */
package com.garrorix.app.modules;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that supplies the {@link Tracker} from {@link AnalyticsModule#provideAppTracker}.
 */
public final class AnalyticsModule$$ModuleAdapter$ProvideAppTrackerProvidesAdapter extends ProvidesBinding<Tracker> implements Provider<Tracker> {
  private final AnalyticsModule module;
  private  Binding<GoogleAnalytics> googleAnalytics;

  public AnalyticsModule$$ModuleAdapter$ProvideAppTrackerProvidesAdapter(AnalyticsModule module) {
    // The true flag marks the binding as singleton, matching @Singleton on the provider method, so
    // the graph hands out a single Tracker.
    super("com.google.android.gms.analytics.Tracker", true, "com.garrorix.app.modules.AnalyticsModule", "provideAppTracker");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key must match exactly the string the GoogleAnalytics binding is contributed under, or
    // linking fails for this key.
    googleAnalytics = (Binding<GoogleAnalytics>) linker.requestBinding("com.google.android.gms.analytics.GoogleAnalytics", AnalyticsModule.class, getClass().getClassLoader());
  }

  @Override
  public Tracker get() {
    // This depends on attach having run first; until then googleAnalytics is null.
    return module.provideAppTracker(googleAnalytics.get());
  }
}
