/*
 * Action run on unsubscribe. It stops AMap updates for the given callback, destroys the shared
 * proxy and clears the field, so the next request creates a fresh proxy through
 * ensureLocationManager.
 */
package com.garrorix.app.core.location;

import rx.functions.Action0;

import timber.log.Timber;

class AMapLocationObservable$1 implements Action0 {

    final AMapLocationObservable observable;

    final AMapLocationObservable$AMapCallback callback;

    AMapLocationObservable$1(AMapLocationObservable observable, AMapLocationObservable$AMapCallback aMapCallback) {
        this.observable = observable;
        this.callback = aMapCallback;
    }

    @Override
    public void call() {
        Timber.d("#### UnSubscribe AMap ##");
        if (this.observable.locationManager != null) {
            this.observable.locationManager.removeUpdates(this.callback);
            this.observable.locationManager.destory();
        }
        // Set to null even when it was already null, so no later request reuses a destroyed proxy.
        this.observable.locationManager = null;
    }
    }
