/*
 * Backs a notification list: it keeps its own list of notifications, turns each one into a
 * recycled row, and on follow-type rows offers a button that sends a follow request. getView
 * caches each row's child views in a ViewsHolder stored as the row's tag. Because a recycled row
 * still shows the previous item, getView resets every per-row state before filling it. The follow
 * button's listener calls back through access$3300 into followUser, which shows a progress dialog
 * and subscribes to the UserService request on the main thread.
 */
package com.garrorix.app.ui.notification.list;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.core.taghandler.CommondTagHandler;
import com.garrorix.app.data.api.model.NotificationType;
import com.garrorix.app.data.api.model.GarrorixNotification;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.LinkifiedTextView;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class NotificationListFragment$NotificationAdapter
  extends BaseAdapter
{
  /**
   * Supplies the layout inflater, resources and application context, so it must stay non-null for
   * as long as the adapter is used.
   */
  Activity activity;
  /**
   * Adapter-owned list: the constructor and the add methods copy entries into it and never keep
   * the caller's list.
   */
  private List<GarrorixNotification> notifications = new ArrayList();
  private UserService userService;
  
  // Accessor used by the follow button listener to reach the private follow action
  static void access$3300(NotificationListFragment$NotificationAdapter adapter, Long userId, int position)
  {
    adapter.followUser(userId, position);
  }
  
  public NotificationListFragment$NotificationAdapter(Activity activity, UserService userService, List<GarrorixNotification> notifications)
  {
    this.activity = activity;
    // A null list leaves the adapter empty; otherwise the items are copied in their given order.
    if (notifications != null) {
      this.notifications.addAll(notifications);
    }
    this.userService = userService;
  }
  
  public void addNotifications(List<GarrorixNotification> notifications)
  {
    // Appends to the end. The view is refreshed every time, even when the list is null and nothing
    // was added.
    if (notifications != null) {
      this.notifications.addAll(notifications);
    }
    notifyDataSetChanged();
  }
  
  public void insertNotifications(List<GarrorixNotification> notifications, int index)
  {
    if (notifications != null) {
      // Inserts the whole batch starting at index and shifts later rows down, so passing 0 puts
      // new items at the top. index must lie between 0 and the current count, or List.addAll
      // throws IndexOutOfBoundsException.
      this.notifications.addAll(index, notifications);
    }
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount()
  {
    if (this.notifications == null) {
      return 0;
    }
    return this.notifications.size();
  }
  
  public GarrorixNotification getNotification(int position)
  {
    if (this.notifications == null) {
      return null;
    }
    // Throws IndexOutOfBoundsException for a position outside 0..count-1.
    return this.notifications.get(position);
  }
  
  public List<GarrorixNotification> getNotifications()
  {
    // Returns the live list, not a copy; a caller that changes it must call notifyDataSetChanged
    // itself.
    return this.notifications;
  }
  
  @Override
  public Object getItem(int position)
  {
    return getNotification(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    GarrorixNotification notification = getNotification(position);
    NotificationListFragment$ViewsHolder holder;
    // Only a freshly inflated row needs its child views looked up; a recycled row already carries
    // them in its tag.
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.item_notification, null);
      holder = new NotificationListFragment$ViewsHolder();
      holder.contentText = ((LinkifiedTextView)convertView.findViewById(R.id.notifiction_content_textview));
      holder.timeText = ((TextView)convertView.findViewById(R.id.notifiction_time_textview));
      holder.avatarView = ((AvatarView)convertView.findViewById(R.id.notifiction_icon_imageview));
      holder.badgeText = ((TextView)convertView.findViewById(R.id.notifiction_point_imageview));
      holder.actionButton = ((TextView)convertView.findViewById(R.id.notification_attention_button));
      convertView.setTag(holder);
    }
    else
    {
      holder = (NotificationListFragment$ViewsHolder)convertView.getTag();
    }
    // Activity and system notifications have no sender: they show a fixed image and the avatar is
    // made unclickable. Every other type needs a non-null getFromUser() for its avatar URL and
    // user id.
    if (notification.getType() == NotificationType.GARRORIX_ACTIVITY)
    {
      holder.avatarView.setClickable(false);
      holder.avatarView.setImageResource(R.drawable.ic_notification_system_avatar);
    }
    else if (notification.getType() == NotificationType.SYSTEM_NOTIFICATION)
    {
      holder.avatarView.setClickable(false);
      holder.avatarView.setImageResource(R.drawable.ic_notification_system_avatar);
    }
    else
    {
      holder.avatarView.setClickable(true);
      holder.avatarView.setAvatar(notification.getFromUser().getAvatarUrl(), notification.getFromUser().getUserId());
    }
    holder.timeText.setText(Utils.getRelativeTime(notification.getCreateAt()));
    String text = notification.getFormatText();
    // Empty or null text clears the field, so a recycled row does not keep the previous item's
    // text. Otherwise the HTML is rendered, with CommondTagHandler handling tags that Html does
    // not know.
    if (!TextUtils.isEmpty(text)) {
      holder.contentText.setText(Html.fromHtml(text, null, new CommondTagHandler(this.activity.getApplicationContext())));
    } else {
      holder.contentText.setText("");
    }
    // LinkMovementMethod lets the link spans from the HTML react to taps.
    holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    // Hides the button and badge first. Only the cases below that need them make
    // them visible again, so a recycled row never shows another item's button or badge.
    holder.actionButton.setVisibility(View.GONE);
    holder.badgeText.setVisibility(View.GONE);
    switch (notification.getType())
    {
    // Like and favourite rows show a badge whose text differs by type.
    case LIKE: 
      holder.badgeText.setVisibility(View.VISIBLE);
      NotificationListFragment.showText(holder.badgeText, "+1 ");
      break;
    case FAV: 
      holder.badgeText.setVisibility(View.VISIBLE);
      NotificationListFragment.showText(holder.badgeText, "+2 ");
      break;
    case JOIN: 
    case FOLLOW: 
      // Join and follow rows offer the action button only while the sender is not yet followed.
      if (notification.getFromUser().isFollowing())
      {
        holder.actionButton.setVisibility(View.GONE);
      }
      else
      {
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.actionButton.setText("关注");
        holder.actionButton.setTextColor(this.activity.getResources().getColor(R.color.white));
        holder.actionButton.setBackgroundResource(R.drawable.bg_notification_follow_button);
        // The listener is given the notification and its row position, and reaches followUser
        // through access$3300.
        holder.actionButton.setOnClickListener(new NotificationListFragment$NotificationAdapter$1(this, notification, position));
      }
      break;
    default: 
      break;
    }
    return convertView;
  }
  
  private void followUser(Long userId, int position)
  {
    // Shows the progress dialog first, then sends the follow request. The result is observed on
    // the main thread and passed, together with the dialog and the row position, to the
    // subscriber.
    ProgressDialogCommonFragment progressDialog = ProgressDialogCommonFragment.show(this.activity, R.string.progress_loading);
    this.userService.followUser(userId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NotificationListFragment$NotificationAdapter$2(this, progressDialog, position));
  }
}
