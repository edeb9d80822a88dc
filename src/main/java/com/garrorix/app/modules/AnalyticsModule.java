/*
 * Declares two singleton providers: the GoogleAnalytics instance for the application, and a
 * Tracker created from it with a fixed tracking ID string.
 */
package com.garrorix.app.modules;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.Provides;

import javax.inject.Singleton;

public class AnalyticsModule {

    @Provides
    @Singleton
    GoogleAnalytics provideGoogleAnalytics(Application application) {
        return GoogleAnalytics.getInstance(application);
    }

    @Provides
    @Singleton
    Tracker provideAppTracker(GoogleAnalytics googleAnalytics) {
        // Each call to newTracker creates a new tracker, so @Singleton is what keeps a single
        // Tracker per graph.
        return googleAnalytics.newTracker("UA-00000000-0");
    }
}
