/*
 * Handles the two clear broadcasts: the data action empties the shared NotificationController
 * list, and the notification action cancels the posted notification whose id 2147483646 equals the
 * 0x7ffffffe that NotificationFactory$AvatarTarget posts under.
 */
package com.garrorix.app.ui.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class NotificationClearReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    if (intent.getAction().equals("com.garrorix.action.clear.data")) {
      Timber.i("clear notification data");
      NotificationController.getInstance(context).clear();
    } else if (intent.getAction().equals("com.garrorix.action.clear.notification")) {
      Timber.i("clear notification");
      ((NotificationManager) context.getSystemService(
          Context.NOTIFICATION_SERVICE)).cancel(2147483646);
    }
  }
}
