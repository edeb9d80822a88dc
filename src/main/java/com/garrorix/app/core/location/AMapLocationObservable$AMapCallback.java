/*
 * Receives AMap fixes for one subscriber and turns the first non-null one into a single
 * onLocationReady call. The overload taking an Android Location and the status callbacks do
 * nothing. setLocationManager must be called before any fix arrives, because onLocationChanged
 * dereferences the manager.
 */
package com.garrorix.app.core.location;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.garrorix.app.data.model.GarrorixLocation;

import rx.Observer;

class AMapLocationObservable$AMapCallback implements AMapLocationListener {

    final AMapLocationObservable observable;
    private final Observer<? super GarrorixLocation> subscriber;

    /**
     * Set on the first report and never cleared, which limits this callback to one onLocationReady
     * call.
     */
    private boolean done;
    private LocationManagerProxy locationManager;

    public AMapLocationObservable$AMapCallback(AMapLocationObservable observable, Observer<? super GarrorixLocation> subscriber) {
        this.observable = observable;
        done = false;
        this.subscriber = subscriber;
    }

    public void setLocationManager(LocationManagerProxy locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null fixes are skipped. Every non-null fix unregisters this listener, and the done check
        // lets only the first reach onLocationReady even if more were already queued.
        if (location != null) {
            locationManager.removeUpdates(AMapLocationObservable$AMapCallback.this);
            if (!done) {
                done = true;
                // Passes false, so the emitted location keeps these device coordinates and takes
                // only the city fields from the server reply.
                this.observable.onLocationReady(location.getLatitude(), location.getLongitude(), subscriber, false);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
