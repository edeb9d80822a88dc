/*
 * Re-posts the controller's pending list on each broadcast. The fetch-result action shows it with
 * alert in NORMAL style. The inbox action, sent by the 稍早消息 button, shows it silently in LIST
 * style. The normal action, sent by the 最新消息 button, shows it silently in NORMAL style.
 */
package com.garrorix.app.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class NotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }

    String action = intent.getAction();
    NotificationController controller = NotificationController.getInstance(context);
    // Any other action keeps these defaults: alerting, NORMAL style.
    boolean alert = true;
    NotificationFactory$NOTIFICATION_STYLE style = NotificationFactory$NOTIFICATION_STYLE.NORMAL;

    if (TextUtils.equals(action, "garrorix_action_fetch_notification_received")) {
      alert = true;
      style = NotificationFactory$NOTIFICATION_STYLE.NORMAL;
    } else if (TextUtils.equals(action, "garrorix_action_inbox_notification")) {
      alert = false;
      style = NotificationFactory$NOTIFICATION_STYLE.LIST;
    } else if (TextUtils.equals(action, "garrorix_action_normal_notification")) {
      alert = false;
      style = NotificationFactory$NOTIFICATION_STYLE.NORMAL;
    }

    NotificationFactory$Worker.create(context)
        .withNotifications(controller.getNotifications())
        .withStyle(style)
        .withAlert(alert)
        .show();
  }

}
