/*
 * Holds one row's child views; they are looked up once at inflation and kept as the row's tag for
 * reuse.
 */
package com.garrorix.app.ui.notification.list;

import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.LinkifiedTextView;

class NotificationListFragment$ViewsHolder
{
  TextView actionButton;
  AvatarView avatarView;
  TextView badgeText;
  LinkifiedTextView contentText;
  TextView timeText;
}
