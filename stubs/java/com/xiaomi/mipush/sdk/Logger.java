/*
 * Stand-in for Xiaomi's push SDK (see MiPushClient): its file log switch.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class Logger {

    private static boolean fileLogEnabled;

    private Logger() {
    }

    public static void enablePushFileLog(Context context) {
        fileLogEnabled = true;
    }

    public static void disablePushFileLog(Context context) {
        fileLogEnabled = false;
    }
}
