package com.garrorix.app.core.rx;

import android.app.Activity;

import rx.Observable;

/**
 * Utility to manage the lifecycle of android context to simplify the usage of {@link Observable}.
 */
public class GarrorixObservable {


    /**
     * See {@link rx.android.observables.AndroidObservable#bindActivity(android.app.Activity, rx.Observable)}
     */
    public static <T> Observable<T> bindActivity(Activity activity, Observable<T> observable) {
        return InternalObservable.bindToActivity(activity, observable);
    }

    /**
     * See {@link rx.android.observables.AndroidObservable#bindFragment(Object, rx.Observable)}
     */
    public static <T> Observable<T> bindFragment(Object fragment, Observable<T> observable) {
        return InternalObservable.bindToFragment(fragment, observable);
    }
}
