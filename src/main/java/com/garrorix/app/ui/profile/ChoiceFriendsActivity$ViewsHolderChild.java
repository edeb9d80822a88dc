/*
 * Holds the avatar, check icon and title views of one inflated row so they are looked up only
 * once.
 */
package com.garrorix.app.ui.profile;

import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;

 class ChoiceFriendsActivity$ViewsHolderChild
 {
   AvatarView avatar;
   ImageView checkIcon;
   TextView title;
 }
