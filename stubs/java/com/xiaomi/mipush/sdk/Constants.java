/*
 * Stand-in for Xiaomi's push SDK (see MiPushClient): which push server to use. There is no push
 * server here, so choosing the official one changes nothing.
 */
package com.xiaomi.mipush.sdk;

public final class Constants {

    private Constants() {
    }

    public static void useOfficial() {
    }
}
