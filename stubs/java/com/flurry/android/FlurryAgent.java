/*
 * Stand-in for Flurry Analytics' FlurryAgent (the old com.flurry.android API is not served): the
 * app has no Flurry account here, so events are only written to the Android log while logging is
 * enabled.
 */
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";
    private static volatile boolean logEnabled = true;

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (logEnabled) {
            Log.i(TAG, parameters == null ? eventId : eventId + " " + parameters);
        }
    }
}
