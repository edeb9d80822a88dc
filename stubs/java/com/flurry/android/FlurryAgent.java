/*
 * Stand-in for Flurry Analytics' FlurryAgent (the old com.flurry.android API is not served): the
 * app has no Flurry account here, so each event is written to the Android log under the tag
 * "FlurryAgent" instead of being sent.
 */
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    /** Switches the SDK's own debug log, which this stand-in does not have; events are logged either way. */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, parameters == null ? eventId : eventId + " " + parameters);
    }
}
