/*
 * Base observer for API calls: completion is ignored, and only a GarrorixException reaches the
 * subclass through onGarrorixError, after any attached error body is examined. Every other
 * throwable is logged and never forwarded.
 */
package com.garrorix.app.core.rx;

import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixError;

import rx.Observer;

import timber.log.Timber;

/**
 * An observer that handles GarrorixException errors with a unified logic.
 */
public abstract class RetrofitObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
        // do nothing by default
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof GarrorixException) {
            GarrorixException garrorixException = (GarrorixException) e;
            if (garrorixException.hasGarrorixError()) {
                GarrorixError garrorixError = garrorixException.getGarrorixError();
                handleGarrorixError(garrorixError);
            }

            // Called whether or not an error body was present, so subclasses must check
            // hasGarrorixError themselves before reading the body.
            onGarrorixError(garrorixException);
        } else {
            Timber.e(e, "Unexpected exception");

        }
    }

    private void handleGarrorixError(GarrorixError garrorixError) {
        long errorCode = garrorixError.getErrorCode();
        if (errorCode == 5000001L) {
            // nothing is done for this error code yet
        }
    }

    public abstract void onGarrorixError(GarrorixException garrorixException);
}
