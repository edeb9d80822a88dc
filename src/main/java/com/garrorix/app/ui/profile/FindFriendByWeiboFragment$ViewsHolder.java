/*
 * Holds the six child views of one list row, looked up once and reused when the row is recycled.
 */
package com.garrorix.app.ui.profile;

import android.view.View;
import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;

class FindFriendByWeiboFragment$ViewsHolder
{
    View divider;
    AvatarView avatar;
    TextView followButton;
    TextView nickName;
    TextView subtitle;
    TextView verifyIcon;
}
