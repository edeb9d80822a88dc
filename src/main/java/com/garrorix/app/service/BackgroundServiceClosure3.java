/*
 * Observer for a trigger request made by the background service: it logs each result, and a
 * successful one sets the "trigger_need_show_dialog" flag in the service's preferences, while
 * errors are only logged.
 */
package com.garrorix.app.service;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;

import timber.log.Timber;

class BackgroundServiceClosure3 extends RetrofitObserver<CommonResult>
{
    final BackgroundService service;

    BackgroundServiceClosure3(BackgroundService service)
    {
        this.service = service;
    }

    @Override
    public void onNext(CommonResult result)
    {
        handleTriggerResult(result);
    }

    public void handleTriggerResult(CommonResult result)
    {
        Timber.d("trigger----%s", new Object[] { result.toString() });
        // Only a success writes the flag, and nothing here clears it, so a failed result leaves
        // any earlier stored value unchanged.
        if (result.isSuccess())
            this.service.preferences.edit().putBoolean("trigger_need_show_dialog", true).apply();
    }

    @Override
    public void onGarrorixError(GarrorixException e)
    {
        Timber.d(e, "trigger", new Object[0]);
    }
}
