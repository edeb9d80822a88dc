/*
 * Runnable, posted to the main looper, that starts the Picasso avatar load for the factory's
 * latest notification into the given AvatarTarget, which posts the notification when the load
 * ends.
 */
package com.garrorix.app.ui.notification;

import com.garrorix.app.R;
import com.garrorix.app.ui.images.ImageLoader;

class NotificationFactory$1 implements Runnable {

  final NotificationFactory factory;
  final NotificationFactory$AvatarTarget target;

  NotificationFactory$1(final NotificationFactory factory,
      final NotificationFactory$AvatarTarget target) {
    this.factory = factory;
    this.target = target;
  }

  @Override
  public void run() {
    // The failure callback still posts the notification, only without an avatar.
    if (factory.latestNotification.getAvatarUrl() == null) { // Picasso loads nothing for no url
      target.onBitmapFailed(null);
      return;
    }
    ImageLoader.getPicasso(factory.context)
        .load(factory.latestNotification.getAvatarUrl())
        .placeholder(R.drawable.default_avatar)
        .error(R.drawable.default_avatar)
        .into(target);
  }
}
