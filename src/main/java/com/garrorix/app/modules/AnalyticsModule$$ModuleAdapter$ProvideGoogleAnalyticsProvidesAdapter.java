/*
 * Supplies the GoogleAnalytics binding. During linking it requests the Application bound under the
 * ForApplication qualifier, and get passes that instance to provideGoogleAnalytics. The Tracker
 * binding depends on this one, so the chain runs from the qualified Application to GoogleAnalytics
 * to Tracker.
 */
package com.garrorix.app.modules;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that supplies the {@link GoogleAnalytics} instance from
 * {@link AnalyticsModule#provideGoogleAnalytics}.
 */
public final class AnalyticsModule$$ModuleAdapter$ProvideGoogleAnalyticsProvidesAdapter extends ProvidesBinding<GoogleAnalytics> implements Provider<GoogleAnalytics> {
  private final AnalyticsModule module;
  private  Binding<Application> application;

  public AnalyticsModule$$ModuleAdapter$ProvideGoogleAnalyticsProvidesAdapter(AnalyticsModule module) {
    super("com.google.android.gms.analytics.GoogleAnalytics", true, "com.garrorix.app.modules.AnalyticsModule", "provideGoogleAnalytics");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key includes the ForApplication qualifier, so only an Application bound with that
    // qualifier satisfies it; an unqualified Application binding would not match.
    application = (Binding<Application>) linker.requestBinding("@com.garrorix.app.core.qualifier.ForApplication()/android.app.Application", AnalyticsModule.class, getClass().getClassLoader());
  }

  @Override
  public GoogleAnalytics get() {
    // This relies on attach having set application first; before that it is null.
    return module.provideGoogleAnalytics(application.get());
  }
}
