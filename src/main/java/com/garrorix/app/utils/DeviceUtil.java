/*
 * Identity of this device for push registration and statistics. Values the platform withholds
 * (no permission, or hidden on newer systems) come back as null.
 */
package com.garrorix.app.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getDeviceId(Context context) {
        // Reads ANDROID_ID from the secure settings table; this returns null when the setting is
        // absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceName(Context context) {
        // Joins manufacturer and model with one space, e.g. manufacturer X and model Y give "X Y".
        // This and the model and OS helpers ignore their context argument.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * The registration id the push service gave this device.
     */
    public static String getPushToken(Context context) {
        // Delegates to the push SDK, which reads the id for the given context.
        return MiPushClient.getRegId(context);
    }

    public static String getMacAddress(Context context) {
        try {
            // Uses the application context to look up the Wi-Fi service. A missing service or
            // missing connection info each short-circuit to null instead of throwing.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * getDeviceId is deprecated on newer platforms; the warning is suppressed on purpose.
     */
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager == null ? null : telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
