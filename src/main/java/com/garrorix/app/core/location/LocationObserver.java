/*
 * Observer that turns an error into a fallback value. onError builds a GarrorixLocation holding
 * only the coordinates given at construction, passes it to onNext, then calls onCompleted.
 */
package com.garrorix.app.core.location;

import com.garrorix.app.data.model.GarrorixLocation;

import rx.Observer;

public abstract class LocationObserver implements Observer<GarrorixLocation> {

    private final double latitude;
    private final double longitude;

    public LocationObserver(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // City id and name stay at whatever GarrorixLocation.create gives them, since only the
        // coordinates are set.
        GarrorixLocation garrorixLocation = GarrorixLocation.create();
        garrorixLocation.setLatitude(latitude);
        garrorixLocation.setLongitude(longitude);
        onNext(garrorixLocation);
        onCompleted();
    }
}
