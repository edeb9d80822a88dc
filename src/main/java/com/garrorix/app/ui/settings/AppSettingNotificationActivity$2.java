/*
 * Master switch listener: enables or disables all five items to match the switch, then rebuilds
 * currentSetting from every item's checked state. Turning the switch off therefore keeps the item
 * choices in currentSetting, and saveAndFinish copies them to the backup before sending 0.
 */
package com.garrorix.app.ui.settings;

import android.widget.CompoundButton;

import com.garrorix.app.data.api.model.UserSettingType;

class AppSettingNotificationActivity$2
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        int i = activity.itemViews.length;
        for(int j = 0; j < i; j++)
            activity.itemViews[j].setEnabled(isChecked);

        // Rebuilding from all five views, rather than toggling one type, makes currentSetting
        // match the screen even after it was loaded from the backup.
        activity.currentSetting = UserSettingType.config(activity.currentSetting, UserSettingType.NEW_FANS, activity.addFansItem.isChecked());
        activity.currentSetting = UserSettingType.config(activity.currentSetting, UserSettingType.AT, activity.atItem.isChecked());
        activity.currentSetting = UserSettingType.config(activity.currentSetting, UserSettingType.ACTION, activity.collectedItem.isChecked());
        activity.currentSetting = UserSettingType.config(activity.currentSetting, UserSettingType.NEW_FEED, activity.newFeedItem.isChecked());
        activity.currentSetting = UserSettingType.config(activity.currentSetting, UserSettingType.LIKE, activity.likeItem.isChecked());
    }

    final AppSettingNotificationActivity activity;

    AppSettingNotificationActivity$2(AppSettingNotificationActivity activity)
    {
        this.activity = activity;
    }
}
