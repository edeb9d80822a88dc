package com.garrorix.app.core.events.internal;

public class PersonalTailorEvent {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
