/*
 * Handles the server reply to device registration started by PushHandler.registerPush. On success
 * it keeps the server-assigned device id in shared preferences, and on failure it only logs the
 * error message.
 */
package com.garrorix.app.ui.notification;

import android.preference.PreferenceManager;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.DeviceType;
import com.garrorix.app.data.prefs.StringPreference;

import timber.log.Timber;

class PushHandler$1 extends RetrofitObserver<DeviceType> {
    final PushHandler pushHandler;

    PushHandler$1(PushHandler pushHandler) {
        this.pushHandler = pushHandler;
    }

    public void onNext(DeviceType deviceType) {
        saveDeviceId(deviceType);
    }

    public void onGarrorixError(GarrorixException garrorixError) {
        Timber.d("add push error %s", new Object[]{garrorixError.getMessage()});
    }

    public void saveDeviceId(DeviceType deviceType) {
        // Stores the id as text under "device_id" in the default shared preferences, where
        // unregisterPush reads it back and parses it as a long.
        new StringPreference(PreferenceManager.getDefaultSharedPreferences(this.pushHandler.context), "device_id").setValue(String.valueOf(deviceType.getDeviceId()));
    }
}
