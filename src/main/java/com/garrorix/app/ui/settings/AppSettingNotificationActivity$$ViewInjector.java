/*
 * ButterKnife view binder for AppSettingNotificationActivity. inject looks up the switch and the
 * five check items by id in the inflated layout and stores them in the activity's package-private
 * fields; reset clears them. It runs from ButterKnife.inject in onCreate, after setContentView.
 */
package com.garrorix.app.ui.settings;

import android.support.v7.widget.SwitchCompat;
import android.widget.CheckedTextView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;

public class AppSettingNotificationActivity$$ViewInjector implements butterknife.ButterKnife.Injector<AppSettingNotificationActivity> {
    public void inject(Finder finder, final AppSettingNotificationActivity target, Object source) {
        // findRequiredView fails if an id is missing from the layout; the quoted text only labels
        // the field in that error.
        target.notificationSwitch = (SwitchCompat) finder.findRequiredView(source, R.id.setting_item_notifcation, "field 'mSettingItemNotifcation'");
        target.addFansItem = (CheckedTextView) finder.findRequiredView(source, R.id.setting_item_add_fans_checkboxtextview, "field 'mSettingItemAddFansCheckboxtextview'");
        target.collectedItem = (CheckedTextView) finder.findRequiredView(source, R.id.setting_item_collected_checkboxtextview, "field 'mSettingItemCollectedCheckboxtextview'");
        target.atItem = (CheckedTextView) finder.findRequiredView(source, R.id.setting_item_with_checkboxtextview, "field 'mSettingItemWithCheckboxtextview'");
        target.newFeedItem = (CheckedTextView) finder.findRequiredView(source, R.id.setting_item_newfeed_checkboxtextview, "field 'mSettingItemNewfeedCheckboxtextview'");
        target.likeItem = (CheckedTextView) finder.findRequiredView(source, R.id.setting_item_like_checkboxtextview, "field 'mSettingItemLikeCheckboxtextview'");
    }

    public void reset(AppSettingNotificationActivity target) {
        // Drops the view references so the activity no longer holds the views.
        target.notificationSwitch = null;
        target.addFansItem = null;
        target.collectedItem = null;
        target.atItem = null;
        target.newFeedItem = null;
        target.likeItem = null;
    }
}
