/*
 * Bus event carrying one flag, read through getEnabled.
 */
package com.garrorix.app.core.events;

public class CollectListModeEvent {
    boolean enabled;

    public CollectListModeEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
