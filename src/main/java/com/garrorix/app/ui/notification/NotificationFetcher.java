package com.garrorix.app.ui.notification;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.format.Time;

import timber.log.Timber;

public class NotificationFetcher extends IntentService {

  private static boolean scheduled = false;

  public NotificationFetcher() {
    super("NotificationFetcher");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    try {
      if (isWithinActiveHours()) {
        onFetch();
      }
    } catch (Exception e) {
      Timber.e("Fetch GarrorixNotification Exception:");
      e.printStackTrace();
      stopSelf();
    }
  }

  /**
   * In quiet mode, hours from 23 through 7 count as inactive.
   */
  private boolean isWithinActiveHours() {
    SharedPreferences preferences = getSharedPreferences(
        "notification", Context.MODE_PRIVATE);

    if (!preferences.getBoolean("quite_mode_key", true)) {
      return true;
    }
    Time time = new Time();
    time.setToNow();
    int hour = time.hour;
    return hour < 23 && hour > 7;
  }

  private void onFetch() {
  }

  public static void schedule(Context context) {
    scheduled = true;

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, new Intent(context,
        NotificationFetcher.class), PendingIntent.FLAG_UPDATE_CURRENT);
    long frequency = NotificationController.getInstance(context).getFrequency();
    alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
        frequency, pendingIntent);
  }

  public static void cancel(Context context) {
    scheduled = false;
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, new Intent(context,
        NotificationFetcher.class), PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(pendingIntent);
  }

  public static boolean isScheduled() {
    return scheduled;
  }

}
