package com.garrorix.app.ui.notification;

import com.garrorix.app.R;
import com.garrorix.app.ui.images.ImageLoader;

class NotificationFactory$1 implements Runnable {

  final NotificationFactory this$0;
  final NotificationFactory$AvatarTarget val$target;

  NotificationFactory$1(final NotificationFactory notificationfactory,
      final NotificationFactory$AvatarTarget noti) {
    this$0 = notificationfactory;
    val$target = noti;
  }

  @Override
  public void run() {
    if (this$0.latestNotification.getAvatarUrl() == null) { // Picasso loads nothing for no url
      val$target.onBitmapFailed(null);
      return;
    }
    ImageLoader.getPicasso(this$0.context)
        .load(this$0.latestNotification.getAvatarUrl())
        .placeholder(R.drawable.default_avatar)
        .error(R.drawable.default_avatar)
        .into(val$target);
  }
}
