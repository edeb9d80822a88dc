/*
 * Subscribes to a fire-and-forget call: results are ignored, errors only logged.
 */
package com.garrorix.app.core.rx;

import rx.Observer;
import timber.log.Timber;

public class EmptyObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "ignored error");
    }

    @Override
    public void onNext(T t) {
    }
}
