/*
 * Final observer of the geocoding chain: it forwards the single GarrorixLocation to the subscriber
 * and completes it. An upstream error goes to LocationObserver.onError, which calls onNext here
 * with the raw coordinates, so the subscriber sees onNext then onCompleted on either path.
 */
package com.garrorix.app.core.location;

import com.garrorix.app.data.model.GarrorixLocation;

import rx.Observer;

class LocationObservable$1 extends LocationObserver {
    final LocationObservable outer;
    final Observer observer;


    LocationObservable$1(LocationObservable outer, double latitude, double longitude, Observer observer) {
        super(latitude, longitude);
        this.outer = outer;
        this.observer = observer;
    }

    public void onLocationReceived(GarrorixLocation garrorixLocation) {
        observer.onNext(garrorixLocation);
        observer.onCompleted();
    }

    @Override
    public void onNext(GarrorixLocation t) {
        // The upstream completion later reaches the empty inherited onCompleted, so the subscriber
        // is completed only once, here.
        onLocationReceived(t);
    }
}
