/*
 * Action run on unsubscribe. It removes the callback from the platform LocationManager and marks
 * it done, so a fix delivered afterwards is not forwarded to onLocationReady.
 */
package com.garrorix.app.core.location;

import rx.functions.Action0;

import timber.log.Timber;

class AndroidLocationObservable$1 implements Action0 {

    final AndroidLocationObservable observable;

    final AndroidLocationObservable$LocationCallback callback;

    AndroidLocationObservable$1(AndroidLocationObservable observable, AndroidLocationObservable$LocationCallback locationCallback) {
        this.observable = observable;
        this.callback = locationCallback;
    }

    @Override
    public void call() {
        Timber.d("#### UnSubscribe Android Location ####");
        if (this.observable.locationManager != null) {
            this.observable.locationManager.removeUpdates(this.callback);
        }
        // Runs even when the manager is null, so the callback is silenced in every case.
        this.callback.markDone();
    }

}
