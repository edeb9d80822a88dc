/*
 * On each subscription, creates the AMap LocationManagerProxy if needed, registers a one-shot
 * callback and attaches cleanup to the subscription. The callback hands the first fix to the
 * inherited onLocationReady, which geocodes it and emits one GarrorixLocation. The proxy lives in
 * the package-visible locationManager field, which the unsubscribe action destroys and sets to
 * null.
 */
package com.garrorix.app.core.location;

import android.app.Application;

import com.amap.api.location.LocationManagerProxy;
import com.garrorix.app.data.model.LocationException;
import com.garrorix.app.data.model.GarrorixLocation;

import javax.inject.Inject;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class AMapLocationObservable extends LocationObservable {

    LocationManagerProxy locationManager;

    @Inject
    public AMapLocationObservable(Application application) {
        super(application);
    }

    @Override
    public void call(Object o) {
        requestLocation((Subscriber<? super GarrorixLocation>) o);
    }

    public void requestLocation(Subscriber<? super GarrorixLocation> subscriber) {
        // A subscriber that has already unsubscribed gets no proxy, listener or cleanup action.
        if (subscriber.isUnsubscribed()) {
            return;
        }
        ensureLocationManager();
        AMapLocationObservable$AMapCallback callback = new AMapLocationObservable$AMapCallback(this, subscriber);
        try {
            Timber.d("###AMap request Location Update###");
            callback.setLocationManager(locationManager);
            // Registers with a 5000 ms minimum interval and a 100 m minimum distance. The callback
            // removes itself after its first fix.
            locationManager.requestLocationUpdates(
                    "lbs", 5000L, 100.0F, callback);
        } catch (Exception e) {
            // A failed registration becomes LocationException code 1984001, and the cleanup action
            // below is still attached.
            subscriber.onError(new LocationException("", 1984001, e));
        }

        subscriber.add(Subscriptions.create(new AMapLocationObservable$1(this, callback)));
    }

    private void ensureLocationManager() {
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(getContext());
        }
    }

}
