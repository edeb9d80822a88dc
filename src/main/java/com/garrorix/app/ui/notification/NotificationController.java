/*
 * Holds process-wide notification state in one lazily created instance. That instance keeps the
 * pending NotificationData list, which MiPushMessageReceiver and NotificationFetcher append to and
 * NotificationFactory renders, plus the Picasso targets used for avatar loads. It reads the
 * notification switch, the push flag and the fetch frequency from the private "notification"
 * preferences, and uses them to start or stop NotificationFetcher's repeating alarm.
 */
package com.garrorix.app.ui.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.app.data.GarrorixCollections;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * Controller for Notification Application. handles frequecy setting and notification data models
 *
 */
public class NotificationController {
  private static NotificationController instance = null;

  private Context appContext;
  private List<NotificationData> notifications;
  private List<Target> targets;

  private boolean pending = false;

  /**
   * Only the application context is kept, so the singleton never holds on to the caller's Activity
   * or Service.
   */
  private NotificationController(Context context) {
    ensureNotifications();
    appContext = context.getApplicationContext();
  }

  public static NotificationController getInstance(Context context) {
    // The first caller creates the instance; contexts passed in later calls are ignored.
    if (instance == null) {
      instance = new NotificationController(context);
    }

    return instance;
  }

  /**
   * Returns the live list, not a copy. After clear it returns null until addNotification runs
   * again, and NotificationFactory turns null into an empty list.
   */
  public List<NotificationData> getNotifications() {
    return notifications;
  }

  /**
   * schedule fetch notification
   */
  public void scheduleFetch() {
    // Starts the alarm only when the switch is on, the push flag is unset, and the static
    // scheduled flag shows no alarm set by this process.
    if (isNotificationOn() && !isPushed() && !NotificationFetcher.isScheduled()) {
      NotificationFetcher.schedule(getContext());
    }
  }

  public void restartFetch() {
    // Cancelling first resets the scheduled flag, so scheduleFetch does not skip and the alarm is
    // registered again with the current frequency.
    stopFetch();
    scheduleFetch();
  }

  public void stopFetch() {
    NotificationFetcher.cancel(getContext());
  }

  private boolean isPushed() {
    return getContext().getSharedPreferences(
        "notification",
        Context.MODE_PRIVATE).getBoolean("notification_is_push", false);
  }

  public boolean isNotificationOn() {
    return getContext().getSharedPreferences("notification",
            Context.MODE_PRIVATE)
            .getBoolean("is_notification_on", true);
  }

  /**
   * Stores the switch, then restarts the periodic fetch when it is on and stops it when it is off.
   */
  public void setNotificationOn(boolean on) {
    SharedPreferences.Editor editor = getContext().getSharedPreferences("notification",
        Context.MODE_PRIVATE).edit();

    editor.putBoolean("is_notification_on", on);
    editor.apply();

    if (on) {
      restartFetch();
    } else {
      stopFetch();
    }
  }

  public long getFrequency() {
    // The default of 3600000 ms gives one fetch per hour.
    return getContext().getSharedPreferences("notification",
        Context.MODE_PRIVATE).getLong("frequency_key",
        3600000L);
  }

  public void addNotification(NotificationData notification) {
    ensureNotifications();

    if (notification != null) {
      notifications.add(notification);
    }
  }

  /**
   * Holding the targets here keeps a strong reference while Picasso, which references targets
   * weakly, loads the avatar.
   */
  public void addTarget(Target target) {
    if (targets == null) {
      targets = GarrorixCollections.newArrayList();
    }

    targets.add(target);
  }

  private void ensureNotifications() {
    if (notifications == null) {
      notifications = GarrorixCollections.newArrayList();
    }
  }

  /**
   * Emptying the lists before dropping them also empties them for any caller still holding the
   * list from getNotifications.
   */
  public void clear() {
    if (notifications != null) {
      notifications.clear();
    }

    notifications = null;

    if (targets != null) {
      targets.clear();
    }

    targets = null;
  }

  private Context getContext() {
    return appContext;
  }
}
