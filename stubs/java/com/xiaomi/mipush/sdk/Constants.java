/*
 * Stand-in for Xiaomi's push SDK (see MiPushClient): which push server to use.
 */
package com.xiaomi.mipush.sdk;

public final class Constants {

    private static boolean sandbox;

    private Constants() {
    }

    public static void useOfficial() {
        sandbox = false;
    }
}
