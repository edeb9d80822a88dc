/*
 * Event holding a single UserActivity payload.
 */
package com.garrorix.app.core.events;

import com.garrorix.app.ui.personaltailor.model.UserActivity;

public class GainedPersonalActivityEvent {
    /**
     * Starts null; callers assign it directly.
     */
    public UserActivity userActivity;
}
