/*
 * Stand-in for Xiaomi's push SDK (MiPush), which is not served. A push service is not rebuilt
 * here: registering gives the device a registration id and an alias, which the app reads back;
 * no message is ever pushed.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public final class MiPushClient {

    private static String regId;
    private static String alias;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString();
        }
    }

    public static synchronized void unregisterPush(Context context) {
        regId = null;
        alias = null;
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        if (alias != null && alias.equals(MiPushClient.alias)) {
            MiPushClient.alias = null;
        }
    }
}
