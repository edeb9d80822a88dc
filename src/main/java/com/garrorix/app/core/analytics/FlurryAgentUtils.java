/*
 * Logs a Flurry event that carries one parameter.
 */
package com.garrorix.app.core.analytics;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public final class FlurryAgentUtils {

    private FlurryAgentUtils() {
    }

    /**
     * Wraps the one key and value in a new map, so each call sends an event with exactly one
     * parameter.
     */
    public static void logEvent(String eventId, String paramKey, String paramValue) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(paramKey, paramValue);
        FlurryAgent.logEvent(eventId, parameters);
    }
}
