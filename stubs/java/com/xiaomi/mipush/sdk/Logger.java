/*
 * Stand-in for Xiaomi's push SDK (see MiPushClient): its file log switch. Without the SDK there is
 * no push log to write, so the switch changes nothing.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class Logger {

    private Logger() {
    }

    public static void enablePushFileLog(Context context) {
    }

    public static void disablePushFileLog(Context context) {
    }
}
