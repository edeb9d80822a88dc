/*
 * Schedules and cancels a repeating alarm that starts a service. Both methods build the
 * PendingIntent from the same class, action and request code 0, so stopPolling matches the alarm
 * set by startPolling; Intent extras play no part in that match.
 */
package com.garrorix.app.ui.personaltailor.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

public class PollingHelper {

    /**
     * 初始化AlarmManager进行定时服务的管理轮询服务的管理
     *
     * @param cls     服务类名
     * @param action  标记
     */
    public static void startPolling(Context context, Class<?> cls, String action, Bundle data) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        intent.putExtras(data);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with this
        // data.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int alarmType = AlarmManager.ELAPSED_REALTIME;
        long when = SystemClock.elapsedRealtime();
        long interval = 4 * 1000; // 指定间隔轮询时间
        // Elapsed-realtime alarm that fires now and then every 4 s; this type doesn't wake the
        // device from sleep.
        alarmManager.setRepeating(alarmType, when, interval, pendingIntent);
    }


    /**
     * @param cls     服务类名
     * @param action  标记
     */
    public static void stopPolling(Context context, Class<?> cls, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent serviceIntent = new Intent(context, cls);
        serviceIntent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }


}
