/*
 * Forwards to RxAndroid's AndroidObservable binders so GarrorixObservable reaches them through one
 * class; the fragment parameter is Object so either fragment type is accepted.
 */
package com.garrorix.app.core.rx;

import android.app.Activity;

import rx.Observable;
import rx.android.observables.AndroidObservable;

public class InternalObservable {

    public static <T> Observable<T> bindToActivity(Activity activity, Observable<T> observable) {
        return AndroidObservable.bindActivity(activity, observable);
    }

    public static <T> Observable<T> bindToFragment(Object fragment, Observable<T> observable) {
        return AndroidObservable.bindFragment(fragment, observable);
    }
}
