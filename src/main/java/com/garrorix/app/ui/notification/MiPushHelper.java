/*
 * Wraps MiPush SDK registration. The constructor reads the app id and key from string resources.
 * registerIfLoggedIn registers only when UserManager reports a logged-in user, and unregisterPush
 * undoes the registration. As the SDK's LoggerInterface, the class forwards SDK log lines to
 * Timber under the MiPush tag: plain messages at debug level, and messages with a throwable at
 * error level.
 */
package com.garrorix.app.ui.notification;

import android.content.Context;
import android.content.res.Resources;

import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Constants;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import timber.log.Timber;

public class MiPushHelper implements LoggerInterface {

  private static boolean debugLogEnabled = false;
  private final Context context;
  private final UserManager userManager;
  private final String appId;
  private final String appKey;

  public MiPushHelper(Context context, UserManager userManager) {
    this.context = context;
    this.userManager = userManager;
    Resources resources = context.getResources();
    appId = resources.getString(R.string.mi_push_app_id);
    appKey = resources.getString(R.string.mi_push_app_key);
  }

  public void registerIfLoggedIn() {
    if (userManager.isLoggedIn()) {
      registerPush();
    } else if (debugLogEnabled) {
      Timber.d("no user login, there's no need to register mipush");
    }
  }

  public void unregisterPush() {
    Timber.tag("MiPush").d("====unregisterPush=====");
    MiPushClient.unregisterPush(context);
  }

  public void setLogEnabled(boolean enable) {
    if (enable) {
      Logger.enablePushFileLog(context);
    } else {
      Logger.disablePushFileLog(context);
    }
  }

  private void registerPush() {
    // Every registration turns the SDK's push file log off first, so a file log enabled earlier
    // through setLogEnabled does not survive a call to registerPush.
    setLogEnabled(false);
    // Selects the SDK's official environment before the register call.
    Constants.useOfficial();
    if (debugLogEnabled) {
      Timber.i("start to register mipush");
    }
    MiPushClient.registerPush(context, appId, appKey);
  }

  @Override
  public void log(String content) {
    Timber.tag("MiPush").d("mipush:%s", content);
  }

  @Override
  public void log(String content, Throwable t) {
    Timber.tag("MiPush").e(t, content);
  }
}
