/*
 * Holds one boolean flag, which stays false until setEnabled is called, with a matching getter and
 * setter.
 */
package com.garrorix.app.core.events.internal;

public class PersonalTailorEvent {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
