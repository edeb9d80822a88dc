/*
 * Builds and posts one status-bar notification that summarizes the pending NotificationData list,
 * treating the last element as the latest. The constructor computes the count and title and
 * injects UserService. show then calls buildBaseNotification, applyStyle, applyContentIntent and
 * applyDeleteIntent in that order, since later steps read the digit, title and latestNotification
 * set earlier. The fourth digit from the end of the latest openId separates activity notifications
 * from the rest. Activity notifications get a logo and big text and are posted here. The rest get
 * an inbox style and are posted by an AvatarTarget after Picasso loads the sender's avatar.
 */
package com.garrorix.app.ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.ui.personaltailor.ActivityDetailActvity;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.garrorix.app.ui.ranklist.RankListDetailActivity;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Factory for building different types of notifications
 *
 */
public class NotificationFactory {

  /**
   * LED color and timing, shared with NotificationFactory$AvatarTarget, which also sets them on
   * the built Notification.
   */
  static int ledColor = 0xffd9593d;
  static int ledOnMillis = 100;
  static int ledOffMillis = 3000;

  /**
   * Android reads this as alternating off/on milliseconds: start at once, then three 100 ms
   * vibrations separated by 100 ms pauses.
   */
  private static long[] vibratePattern = new long[] { 0, 100, 100, 100, 100, 100 };

  /**
   * The list size taken at construction; show indexes count - 1 as the latest, so it assumes the
   * list still has count entries.
   */
  private final int count;

  @Inject
  UserService userService;
  Context context;
  private NotificationCompat.Builder builder;
  /**
   * Char code of the fourth digit from the end of openId, or 0 under four digits; e.g. openId
   * 1236001 gives '6', code 54.
   */
  private int digit;
  private List<NotificationData> notifications = GarrorixCollections.newArrayList();
  private NotificationFactory$NOTIFICATION_STYLE style = NotificationFactory$NOTIFICATION_STYLE.NORMAL;
  private String title;
  private boolean alert = true;
  /**
   * Set by show; NotificationFactory$1 reads its avatar URL.
   */
  NotificationData latestNotification;
  /**
   * Created by applyStyle for non-activity notifications and updated later by
   * NotificationFactory$2 with the sender's nickname.
   */
  NotificationCompat.InboxStyle inboxStyle;

  NotificationFactory(Context context,
      List<NotificationData> notifications, boolean alert, NotificationFactory$NOTIFICATION_STYLE style) {
    this.context = context;
    builder = new NotificationCompat.Builder(context);
    this.alert = alert; // whether we should notify user or not
    this.style = style;
    this.notifications = notifications;

    // A null list becomes an empty one, so count is 0 and show posts nothing.
    if (this.notifications == null) {
      this.notifications = GarrorixCollections.newArrayList();
    }

    count = this.notifications.size();
    title = buildTitle(count);

    GarrorixApp.get(context).inject(this);
  }

  private String buildTitle(int count) {
    String title;
    // Counts of 0 or 1 use the character for one; e.g. a count of 3 yields 你有3条通知.
    String countStr = count <= 1 ? "一" : String.valueOf(count);
    title = new StringBuffer().append("你有").append(countStr).append("条通知").toString();
    return title;
  }

  final void show() {
    // An empty list posts nothing.
    if (!GarrorixCollections.isEmpty(notifications)) {
      latestNotification = notifications.get(count - 1);
      buildBaseNotification();
      applyStyle();
      applyContentIntent();
      builder.setAutoCancel(true);
      applyDeleteIntent();

      if (digit == 54) { // activity notifications load no avatar, so they are posted here
        NotificationManager mManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();

        notification.ledARGB = ledColor;
        notification.ledOffMS = ledOffMillis;
        notification.ledOnMS = ledOnMillis;
        // A random id gives each activity notification its own entry instead of replacing the
        // avatar-path notification, which uses a fixed id.
        mManager.notify(new Random().nextInt(), notification);
      }
    }
  }

  private void buildBaseNotification() {
    String openIdStr = String.valueOf(latestNotification.getOpenId());
    // charAt returns a char that widens to its code when stored in the int, so the comparisons use
    // 54 rather than '6'.
    digit = openIdStr.length() < 4 ? 0 : openIdStr.charAt(openIdStr.length() - 4);

    if (digit == 54) { // '6': activity notification
      title = "橙页活动";
      BitmapDrawable drawable =
          (BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_activity_logo);
      builder.setLargeIcon(drawable.getBitmap());
    } else {
      NotificationFactory$AvatarTarget target = new NotificationFactory$AvatarTarget(context, builder);
      NotificationController.getInstance(context).addTarget(target);

      // When show runs on the main thread, the load starts only after show returns, so the style,
      // content intent and delete intent are already on the builder when AvatarTarget builds it.
      new Handler(Looper.getMainLooper()).post(new NotificationFactory$1(this, target));
    }

    builder.setContentTitle(title);
    builder.setContentText(latestNotification.getMessage());
    builder.setSmallIcon(R.mipmap.ic_notification);

    // Without alert there is no sound or vibration, but the LED lights are still set.
    if (alert) {
      builder.setDefaults(Notification.DEFAULT_SOUND);
    }

    builder.setLights(ledColor, ledOnMillis, ledOffMillis);

    if (alert) {
      builder.setVibrate(vibratePattern);
    }

    // The count is shown as the notification's number.
    builder.setNumber(count);
    builder.setAutoCancel(true);
  }

  private void applyStyle() {
    if (digit == 54) {
      NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
      bigTextStyle.setBigContentTitle(title);
      bigTextStyle.bigText(latestNotification.getMessage());
      builder.setStyle(bigTextStyle);
    } else {
      // Same element as latestNotification.
      NotificationData latest = notifications.get(count - 1);
      inboxStyle = new NotificationCompat.InboxStyle();
      inboxStyle.setBigContentTitle(title);
      // The user lookup runs on the io scheduler and delivers on the main thread, so the summary
      // text arrives after the style is set on the builder.
      loadSummary(latest.getFromUserId());

      // NORMAL shows only the latest message. With more than one entry it adds the 稍早消息 action,
      // whose broadcast makes NotificationReceiver re-post silently in LIST style.
      if (this.style == NotificationFactory$NOTIFICATION_STYLE.NORMAL) {
        inboxStyle.addLine(latest.getMessage());
        if (count > 1) {
          builder.addAction(R.drawable.ic_action_earlier, "稍早消息", createActionIntent(context, false));
        }
      } else if (this.style == NotificationFactory$NOTIFICATION_STYLE.LIST) {
        if (count > 1) {
          // Walks back from the second-latest entry, adding at most four messages, then "..." when
          // more remain; e.g. count 7 adds entries 5, 4, 3 and 2, then "...".
          int i = count - 2; // already used for the content
          int index = 1;

          for (; i >= 0; i--, index++) {
            if (index == 5) {
              inboxStyle.addLine("...");
              break;
            }
            inboxStyle.addLine(notifications.get(i).getMessage());
          }

          // The 最新消息 action makes NotificationReceiver re-post silently in NORMAL style.
          builder.addAction(R.drawable.ic_action_latest, "最新消息", createActionIntent(context, true));
        }
      }
      builder.setStyle(inboxStyle);
    }
  }

  private void loadSummary(long fromId) {
    userService.getUserInfo(fromId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NotificationFactory$2(this));
  }

  /**
   * The fourth digit from the end of open_id selects the screen the notification opens.
   */
  private void applyContentIntent() {
    String openId = String.valueOf(latestNotification.getOpenId());

    // Ids with fewer than five digits get no content intent, so tapping the notification only
    // auto-cancels it.
    if (openId == null || openId.length() < 5) {
      return;
    }

    char digit = openId.charAt(openId.length() - 4);

    PendingIntent pendingIntent = null;

    // E.g. openId 981203 has '1' at length - 4 and opens FeedDetailActivity with extra_feed_id
    // 981203. Digits other than 1, 4, 5 and 6 leave the intent null.
    if (digit == '1') {
      pendingIntent = createPendingIntent("extra_feed_id", FeedDetailActivity.class);
    }

    if (digit == '5') {
      pendingIntent = createPendingIntent("extra_ranklist_id", RankListDetailActivity.class);
    }

    if (digit == '4') {
      pendingIntent = createPendingIntent("extra_user_id", PeoplePageActivity.class);
    }

    if (digit == '6') {
      pendingIntent = createPendingIntent("extra_user_activity_id", ActivityDetailActvity.class);
    }

    builder.setContentIntent(pendingIntent);
  }

  /**
   * Builds a back stack from the activity's declared parent. Request code 0 with
   * FLAG_UPDATE_CURRENT makes calls for the same activity share one PendingIntent whose extras are
   * replaced each time.
   */
  public PendingIntent createPendingIntent(String extra, Class clazz) {
    Intent intentContent = new Intent(context, clazz);
    intentContent.putExtra(extra, latestNotification.getOpenId());
    intentContent.putExtra("action.clean.notification", true);
    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
    taskStackBuilder.addParentStack(clazz);
    taskStackBuilder.addNextIntent(intentContent);
    return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private PendingIntent createActionIntent(Context context, boolean normal) {
    // The two actions differ, so each keeps its own PendingIntent despite sharing request code 0.
    Intent intent = new Intent(context, NotificationReceiver.class);

    if (normal) {
      intent.setAction("garrorix_action_normal_notification");
    } else {
      intent.setAction("garrorix_action_inbox_notification");
    }

    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private void applyDeleteIntent() {
    Intent intent = new Intent(context, NotificationClearReceiver.class);
    // Swiping the notification away sends the clear-data broadcast, emptying the controller list
    // so the next notification starts fresh.
    intent.setAction("com.garrorix.action.clear.data");
    PendingIntent broadcast =
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setDeleteIntent(broadcast);
  }
}
