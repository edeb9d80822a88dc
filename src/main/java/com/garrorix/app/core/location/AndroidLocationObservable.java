/*
 * Builds location on the platform LocationManager. Each subscription picks a provider, then either
 * emits from the last known fix or asks for a single update through a LocationCallback. Both paths
 * end in the inherited onLocationReady, which geocodes the coordinates and emits one
 * GarrorixLocation. With neither provider enabled, the subscriber receives LocationException code
 * 1984004, and the unsubscribe action is attached in either case.
 */
package com.garrorix.app.core.location;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.garrorix.app.data.model.LocationException;
import com.garrorix.app.data.model.GarrorixLocation;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class AndroidLocationObservable extends LocationObservable {

    /**
     * Fetched once in the constructor. getContext already works there because the superclass
     * constructor stored the context first.
     */
    final LocationManager locationManager;


    @Inject
    public AndroidLocationObservable(Application application) {
        super(application);
        this.locationManager = (LocationManager) getContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void call(Object o) {
        requestLocation((Subscriber<? super GarrorixLocation>) o);
    }

    public void requestLocation(Subscriber<? super GarrorixLocation> subscriber) {
        Timber.d("##start Android Location####");
        // The manager is set on the callback before any request, since its onLocationChanged calls
        // removeUpdates on it.
        AndroidLocationObservable$LocationCallback callback = new AndroidLocationObservable$LocationCallback(this,
                subscriber);
        callback.setLocationManager(locationManager);
        String provider = chooseProvider();
        if (provider != null) {
            locateWithProvider(provider, callback, subscriber);
        } else {
            subscriber.onError(
                    new LocationException("no available provider",
                            1984004));
        }
        // The unsubscribe action is added even after onError, so the listener is removed and
        // marked done whichever path ran.
        subscriber.add(Subscriptions.create(new AndroidLocationObservable$1(this, callback)));
    }

    private void locateWithProvider(String provider, LocationListener locationListener,
            Observer<? super GarrorixLocation> subscriber) {
        Timber.d("###get last best location,provider:%s", provider);
        // A cached fix is used as is, with no age check, and then no listener is registered.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            onLocationReady(location.getLatitude(), location.getLongitude(), subscriber, true);
        } else {
            // A null looper sends callbacks to the calling thread's Looper, so the calling thread
            // must have one.
            locationManager.requestSingleUpdate(provider, locationListener, null);
        }
    }

    /**
     * Prefers network over GPS and returns null when neither is enabled. For example, network off
     * and GPS on returns the GPS provider name.
     */
    private String chooseProvider() {
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }
}
