/*
 * Holds one friend row's avatar, check icon, nickname and verify label. It is stored as the row's
 * tag, so getView looks these views up only once.
 */
package com.garrorix.app.ui.unlogin;

import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;

class RegistrationSNSFriendActivity$ViewsHolderChild {
   AvatarView avatar;
   ImageView checkIcon;
   TextView nickName;
   TextView verifyText;
}
