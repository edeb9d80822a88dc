/*
 * Wraps three location sources as RxJava observables, and each source is created lazily on first
 * use. locate prefers the Play Services source and falls back to AMap when Play Services is
 * unavailable, both with a 45-second timeout. The Android and AMap methods serve the manager as
 * timeout fallbacks.
 */
package com.garrorix.app.core.location;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.garrorix.app.data.model.GarrorixLocation;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ReactiveLocationProvider {

    private final Context context;
    @Inject Lazy<PlayLocationObservable> playLocationLazy;
    @Inject Lazy<AMapLocationObservable> aMapLocationLazy;
    @Inject Lazy<AndroidLocationObservable> androidLocationLazy;

    /**
     * Base timeout in seconds; locateWithAndroid multiplies it by four, giving 180.
     */
    private int timeoutSeconds = 45;

    @Inject
    public ReactiveLocationProvider(Application application) {
        context = application;
    }

    public Observable<GarrorixLocation> locate() {
        if (isPlayServicesAvailable(context)) {
            Timber.i("###PlayService is Ok, using PlayService to location");
            return Observable.create(playLocationLazy.get()).timeout(timeoutSeconds, TimeUnit.SECONDS);
        }

        Timber.i("###using AMap API to location");
        return Observable.create(aMapLocationLazy.get()).timeout(timeoutSeconds, TimeUnit.SECONDS);
    }

    public Observable<GarrorixLocation> locateWithAndroid() {
        return Observable.create(androidLocationLazy.get()).timeout(timeoutSeconds * 4, TimeUnit.SECONDS);
    }

    public Observable<GarrorixLocation> locateWithAMap() {
        // No timeout is applied, so this observable ends only when the source itself completes or
        // fails.
        return Observable.create(aMapLocationLazy.get());
    }

    /**
     * Any result other than SUCCESS, such as a missing or outdated install, counts as unavailable.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
