/*
 * Caches the title, image and checkbox views of one inflated list row.
 */
package com.garrorix.app.ui.unlogin;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class RegistrationRecommendFriendActivity$ViewsHolderChild {
    TextView title;
    ImageView image;
    CheckBox checkBox;
}
