/*
 * Registers and unregisters this device for push notifications with the server through
 * SettingService. registerPush posts device identifiers, and its observer saves the returned
 * device id in preferences. unregisterPush later reads that id back to request deletion. Both
 * calls deliver results on the main thread, and their subscriptions go into one shared controller.
 */
package com.garrorix.app.ui.notification;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.garrorix.app.R;
import com.garrorix.app.core.controller.SubscriptionController;
import com.garrorix.app.core.qualifier.ForApplication;
import com.garrorix.app.data.api.service.SettingService;
import com.garrorix.app.data.prefs.StringPreference;
import com.garrorix.app.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class PushHandler {

    /**
     * Holds the application passed to the constructor, so it does not tie the handler to any
     * single screen.
     */
    final Context context;
    /**
     * Gathers both the register and the unregister subscriptions.
     */
    protected SubscriptionController subscriptionController = SubscriptionController.create();
    private final SettingService settingService;

    @Inject
    public PushHandler(@ForApplication Application application, SettingService settingService) {
        this.context = application;
        this.settingService = settingService;
    }

    public void registerPush() {
        Map<String, String> param = new HashMap<>();
        param.put("type", "2");
        String pushToken = DeviceUtil.getPushToken(context);
        // Token, MAC and IMEI are each added only when non-empty, so the request simply omits
        // identifiers the device cannot supply.
        if (!TextUtils.isEmpty(pushToken)) {
            param.put("push_token", pushToken);
        }
        if (!TextUtils.isEmpty(DeviceUtil.getMacAddress(context))) {
            param.put("mac", DeviceUtil.getMacAddress(context));
        }
        String imei = DeviceUtil.getImei(context);
        if (!TextUtils.isEmpty(imei)) {
            param.put("imei", imei);
        }
        param.put("device_name", DeviceUtil.getDeviceName(context));
        param.put("push_type", String.valueOf(5));
        param.put("server_type", context.getResources().getString(R.string.server_type));
        // PushHandler$1 receives the reply and saves the device id that unregisterPush depends on.
        this.subscriptionController.add(settingService.addDevice(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushHandler$1(this)));
    }

    public void unregisterPush() {
        String deviceId = new StringPreference(PreferenceManager.getDefaultSharedPreferences(context), "device_id").getValue();
        // Without a saved id, for example when registration never succeeded, no delete request is
        // sent.
        if (!TextUtils.isEmpty(deviceId)) {
            long id = Long.parseLong(deviceId);
            this.subscriptionController.add(settingService.deleteDevice(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PushHandler$2(this)));
        }
    }

}
