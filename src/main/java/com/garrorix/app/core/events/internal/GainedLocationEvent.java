/*
 * Wraps a GarrorixLocation in a public, reassignable field, storing the given reference as is with
 * no null check.
 */
package com.garrorix.app.core.events.internal;

import com.garrorix.app.data.model.GarrorixLocation;

/**
 * gained fix location
 */
public class GainedLocationEvent {

    public GarrorixLocation location;

    public GainedLocationEvent(GarrorixLocation location) {
        this.location = location;
    }

}
