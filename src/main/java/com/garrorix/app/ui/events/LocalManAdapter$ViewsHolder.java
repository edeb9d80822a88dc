/*
 * Holds the child views of one leaderboard row, found once at inflation and reused on every later
 * bind of that row.
 */
package com.garrorix.app.ui.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;

class LocalManAdapter$ViewsHolder {
	TextView nickNameView;
	TextView rankView;
	TextView pointView;
	AvatarView avatarView;
	ViewGroup highlightLayout;
	View rowView;
}
