/*
 * Picasso target that posts the notification once the avatar load ends. On success it sets the
 * bitmap as the large icon and applies the factory's LED settings; on failure it posts without the
 * icon. Both paths use the fixed id 0x7ffffffe, so each post replaces the previous one, and
 * NotificationClearReceiver can cancel it by that id.
 */
package com.garrorix.app.ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import timber.log.Timber;

final class NotificationFactory$AvatarTarget implements Target {

  NotificationCompat.Builder builder;
  Context context;

  public NotificationFactory$AvatarTarget(Context context, NotificationCompat.Builder builder) {
    this.context = context;
    this.builder = builder;
  }

  @Override
  public void onBitmapFailed(Drawable drawable) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(0x7ffffffe, builder.build());
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    builder.setLargeIcon(bitmap);
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = builder.build();
    notification.ledARGB = NotificationFactory.ledColor;
    notification.ledOffMS = NotificationFactory.ledOffMillis;
    notification.ledOnMS = NotificationFactory.ledOnMillis;
    notificationManager.notify(0x7ffffffe, notification);
  }

  @Override
  public void onPrepareLoad(Drawable drawable) {
    // Nothing is posted until the load succeeds or fails.
    Timber.d("onPrepareLoad");
  }
}
