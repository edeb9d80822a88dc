/*
 * Handles MiPush SDK callbacks. After a successful register command it sets the device id as the
 * push alias. For each pass-through message that arrives while a user is logged in, it parses the
 * JSON content into NotificationData and appends it to the shared NotificationController list. It
 * then shows the whole list as one alerting NORMAL-style notification through
 * NotificationFactory$Worker.
 */
package com.garrorix.app.ui.notification;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.utils.DeviceUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MiPushMessageReceiver extends PushMessageReceiver {

  @Inject UserManager userManager;

  @Override
  public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
    // The SDK creates this receiver, so the UserManager field is filled by the app injector at the
    // start of each callback rather than through a constructor.
    GarrorixApp.get(context).inject(this);

    Timber.tag("MiPush").d("onCommandResult: %s", miPushCommandMessage.toString());

    String command = miPushCommandMessage.getCommand();
    List<String> arguments = miPushCommandMessage.getCommandArguments();

    // Only a register command carrying exactly one argument counts as success here; any other
    // command result is only logged.
    if (arguments != null && "register".equals(command) && arguments.size() == 1) {
      Timber.tag("MiPush").d("command register successfully %s", DeviceUtil.getDeviceId(context));
      MiPushClient.setAlias(context.getApplicationContext(), DeviceUtil.getDeviceId(context), null);
    }
  }

  @Override
  public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {
    GarrorixApp.get(context).inject(this);

    Timber.d("onReceiveMessage: %s", miPushMessage.toString());
    if (!userManager.isLoggedIn()) {
      return;
    }

    String jsons = miPushMessage.getContent();
    Gson gson = new Gson();
    NotificationData data = null;
    try {
      // Malformed JSON is logged and leaves data null, so nothing is shown; JSON missing some keys
      // still parses, leaving those fields at 0 or null.
      data = gson.fromJson(jsons, NotificationData.class);
    } catch (JsonSyntaxException e) {
      Timber.e(e, "push message parse error %s");
    }

    if (data != null) {
      NotificationController controller = NotificationController.getInstance(context);
      NotificationFactory$NOTIFICATION_STYLE style = NotificationFactory$NOTIFICATION_STYLE.NORMAL;
      // The list accumulates across messages, so the posted notification covers every entry added
      // since the last clear, with this message as the latest.
      controller.addNotification(data);
      NotificationFactory$Worker.create(context)
          .withNotifications(controller.getNotifications())
          .withStyle(style)
          .withAlert(true)
          .show();
    }
  }
}
