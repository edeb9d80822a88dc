/*
 * Observer that logs the Integer emitted by a background service request as a debug message and
 * ignores any error.
 */
package com.garrorix.app.service;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;

import timber.log.Timber;

class BackgroundServiceClosure7 extends RetrofitObserver<Integer>
{
    final BackgroundService service;

    BackgroundServiceClosure7(BackgroundService service)
    {
        this.service = service;
    }

    @Override
    public void onNext(Integer value)
    {
        logSuccess(value);
    }

    public void logSuccess(Integer value)
    {
        // The value fills the %d placeholder, so 3 logs "success = 3".
        Timber.d("success = %d", new Object[] { value });
    }

    @Override
    public void onGarrorixError(GarrorixException e)
    {
    }
}
