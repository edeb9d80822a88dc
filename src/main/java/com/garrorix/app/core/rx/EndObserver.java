/*
 * Routes both completion and error into one onFinished callback, discarding the throwable and
 * leaving onNext to subclasses.
 */
package com.garrorix.app.core.rx;

import rx.Observer;

public abstract class EndObserver<T> implements Observer<T>{

    @Override
    public void onCompleted() {
        onFinished();
    }

    @Override
    public void onError(Throwable throwable) {
        onFinished();
    }

    public abstract void onFinished();
}
