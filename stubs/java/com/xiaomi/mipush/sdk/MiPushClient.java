/*
 * Stand-in for Xiaomi's push SDK (MiPush), which is not served. A push service is not rebuilt
 * here: registering gives the device a registration id, tells the app's receiver (the manifest's
 * receiver of "com.xiaomi.mipush.RECEIVE_MESSAGE") the "register" result, and keeps an alias that
 * the app reads back. Where the setting garrorix.mipush.endpoint names a push host (the replacement
 * server's /mipush), a worker thread pulls the messages queued there for the registration id and
 * hands each to that receiver, as the SDK's push connection does.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {

    private static String regId;
    private static String alias;
    private static Context appContext;
    private static Thread puller;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString();
        }
        appContext = context.getApplicationContext();
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        result.setCommandArguments(Collections.singletonList(regId));
        deliver(appContext, "key_command", result);
        String host = System.getProperty("garrorix.mipush.endpoint");
        if (host != null && puller == null) {
            puller = new Thread(() -> pull(host), "mipush");
            puller.setDaemon(true);
            puller.start();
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

    private static void deliver(Context context, String key, java.io.Serializable value) {
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName()).putExtra(key, value);
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(intent));
    }

    private static void pull(String host) {
        while (true) {
            try {
                Thread.sleep(200);
                String id;
                Context context;
                synchronized (MiPushClient.class) {
                    id = regId;
                    context = appContext;
                }
                if (id == null) {
                    continue;
                }
                try (InputStreamReader in = new InputStreamReader(new URL(host + "/messages.json?reg_id=" + id).openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement content : new JsonParser().parse(in).getAsJsonArray()) {
                        MiPushMessage message = new MiPushMessage();
                        message.setContent(content.toString());
                        deliver(context, "key_message", message);
                    }
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                System.err.println("mipush pull: " + e);
            }
        }
    }
}
