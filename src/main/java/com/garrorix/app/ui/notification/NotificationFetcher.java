/*
 * IntentService that a repeating elapsed-realtime alarm starts in order to poll the notification
 * API. Each run inside active hours does three things: it stores the unread count, converts the
 * newest unread notifications into NotificationData in the shared NotificationController, and
 * broadcasts to NotificationReceiver, which shows them with alert in NORMAL style. The static
 * schedule, cancel and isScheduled methods manage the alarm, and the scheduled flag records only
 * what this process has done.
 */
package com.garrorix.app.ui.notification;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Html;
import android.text.format.Time;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.api.model.GarrorixNotification;
import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.prefs.IntPreference;
import com.garrorix.app.ui.notification.list.NotificationListFragment;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationFetcher extends IntentService {

  /**
   * Process-local and not persisted, so it starts false in a new process even if an alarm is still
   * registered.
   */
  private static boolean scheduled = false;

  @Inject NotificationService notificationService;
  @Inject SharedPreferences appPreferences;

  public NotificationFetcher() {
    super("NotificationFetcher");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection here fills both services before onHandleIntent runs on the worker thread.
    GarrorixApp.get(this).inject(this);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // Any failure, including an API error thrown by the blocking calls, is logged and ends the
    // run; the next alarm tries again.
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

    // Quiet mode counts as on when the key is unset.
    if (!preferences.getBoolean("quite_mode_key", true)) {
      return true;
    }
    Time time = new Time();
    time.setToNow();
    int hour = time.hour;
    // Active means hours 8 through 22; e.g. 23:30 and 07:59 both skip the fetch.
    return hour < 23 && hour > 7;
  }

  /**
   * Stores the unread count and posts the unread notifications, the latest last, through
   * NotificationReceiver.
   */
  private void onFetch() {
    // Blocks the worker thread until the count arrives.
    int unread = notificationService.getUnreadCount().toBlocking().single().getResult().getNotification();
    // Stored before the zero check, so a count of 0 is saved too.
    new IntPreference(appPreferences, "unread_notification_count", 0).setValue(unread);
    if (unread <= 0) {
      return;
    }
    List<GarrorixNotification> latest = notificationService.listNotifications(null, null).toBlocking().single();
    // Keeps the first unread entries, bounded by the list size; e.g. unread 3 with 20 returned
    // keeps entries 0 to 2.
    latest = latest.subList(0, Math.min(unread, latest.size()));
    new NotificationListFragment().formatNotifications(latest);
    // Reversed so the newest entry is added last, where NotificationFactory reads the latest.
    Collections.reverse(latest);
    NotificationController controller = NotificationController.getInstance(this);
    for (GarrorixNotification notification : latest) {
      NotificationData data = new NotificationData();
      data.setOpenId(notification.getReferId());
      // Without a sender, fromUserId stays 0 and avatarUrl stays null, so NotificationFactory$1
      // goes straight to the plain notification.
      if (notification.getFromUser() != null) {
        data.setFromUserId(notification.getFromUser().getUserId());
        data.setAvatarUrl(notification.getFromUser().getAvatarUrl());
      }
      // Html.fromHtml turns the formatted text into plain text for the notification.
      data.setMessage(Html.fromHtml(notification.getFormatText()).toString());
      controller.addNotification(data);
    }
    // One broadcast after all entries are added, so a single notification shows them together.
    sendBroadcast(new Intent(this, NotificationReceiver.class).setAction("garrorix_action_fetch_notification_received"));
  }

  /**
   * The first fire is immediate, then it repeats every getFrequency ms. Request code 0 with
   * FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling schedule again replaces the existing
   * alarm.
   */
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
    // Matches the PendingIntent built in schedule, so AlarmManager cancels that alarm.
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, new Intent(context,
        NotificationFetcher.class), PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(pendingIntent);
  }

  public static boolean isScheduled() {
    return scheduled;
  }

}
