/*
 * Listens to the platform LocationManager for one observer and forwards only the first non-null
 * fix to onLocationReady. The done flag is shared with the unsubscribe action, which calls
 * markDone to stop any report after unsubscription. setLocationManager must be called before a fix
 * can arrive.
 */
package com.garrorix.app.core.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.garrorix.app.data.model.GarrorixLocation;

import rx.Observer;

class AndroidLocationObservable$LocationCallback implements LocationListener {

    final AndroidLocationObservable observable;
    private final Observer<? super GarrorixLocation> observer;

    private boolean done;
    private LocationManager locationManager;

    AndroidLocationObservable$LocationCallback(AndroidLocationObservable observable, Observer<? super GarrorixLocation> observer) {
        this.observable = observable;
        done = false;
        this.observer = observer;
    }

    public void markDone() {
        done = true;
    }

    public void setLocationManager(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Unregisters on every non-null fix. The done check below keeps any further delivered
            // fixes from being reported.
            locationManager.removeUpdates(AndroidLocationObservable$LocationCallback.this);
            if (!done) {
                done = true;
                // true makes the emitted location carry the coordinates from the server's fix
                // result instead of these raw values.
                observable.onLocationReady(location.getLatitude(), location.getLongitude(), observer, true);
            }
        }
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
