/*
 * Observer that forwards an update check result to the app bus as one of two event types, chosen
 * by the "type" extra of the intent that started the check; errors are ignored.
 */
package com.garrorix.app.service;

import android.content.Intent;

import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.UpdataResult;
import com.garrorix.app.ui.settings.HomeCheckUpdateResultEvent;
import com.garrorix.app.ui.settings.SettingCheckUpdateResultEvent;

class BackgroundServiceClosure9 extends RetrofitObserver<UpdataResult>
{
    final BackgroundService service;
    /**
     * The intent that started the check, kept so the result can be routed when the request
     * completes.
     */
    final Intent intent;

    BackgroundServiceClosure9(BackgroundService service, Intent intent)
    {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void onNext(UpdataResult result)
    {
        postUpdateResult(result);
    }

    public void postUpdateResult(UpdataResult result)
    {
        // A "type" of 0 posts the home event; any other value, or a missing extra (which defaults
        // to 1), posts the settings event.
        if (this.intent.getIntExtra("type", 1) == 0)
        {
            BusProvider.getBus().post(new HomeCheckUpdateResultEvent(result));
            return;
        }
        BusProvider.getBus().post(new SettingCheckUpdateResultEvent(result));
    }

    @Override
    public void onGarrorixError(GarrorixException e)
    {
    }
}
