/*
 * Screen that edits which notification kinds the user receives and whether notifications are on at
 * all. onCreate loads the saved setting and a backup copy from SharedPreferences, and initViews
 * shows them in a master switch and five check items. Clicks fold each item into the int
 * currentSetting. Leaving by the back key or the home button always goes through saveAndFinish.
 * That method applies the switch to NotificationController locally and, when something changed,
 * sends a value to NotificationService; AppSettingNotificationActivity$1 stores it and finishes on
 * success. When the switch is off the server gets 0, and the chosen items are kept in the backup
 * preference for the next visit.
 */
package com.garrorix.app.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.model.UserSettingType;
import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.prefs.IntPreference;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.notification.NotificationController;

import javax.inject.Inject;

public class AppSettingNotificationActivity extends GarrorixActivity implements DialogResultListener, View.OnClickListener {

    /**
     * Master switch; while it is off the five items are disabled and onClick ignores them.
     */
    SwitchCompat notificationSwitch;

    @Inject
    SharedPreferences preferences;
    @Inject
    NotificationService notificationService;

    CheckedTextView addFansItem;
    CheckedTextView collectedItem;
    CheckedTextView atItem;
    CheckedTextView newFeedItem;
    CheckedTextView likeItem;

    /**
     * Grouped so initViews and the switch listener can enable or disable all five items in one
     * loop.
     */
    CheckedTextView[] itemViews;

    /**
     * Setting being edited. It starts from the saved value, or from the backup when notifications
     * are off, and saveAndFinish compares it with originalSetting to decide whether to save.
     */
    int currentSetting;

    /**
     * Backup of the item choices, kept while notifications are off because the server value is
     * then 0.
     */
    private IntPreference oldSettingPref;
    /**
     * Saved setting, written only by AppSettingNotificationActivity$1 after a successful update,
     * which is why it is package-private.
     */
    IntPreference settingPref;
    private int originalSetting;
    /**
     * Switch state on entry; saveAndFinish compares it with the current switch to detect a toggle.
     */
    private boolean initiallyEnabled;

    private NotificationController notificationController;

    private ProgressDialogCommonFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting_notification);
        // Must follow setContentView so the switch and items exist before initViews uses them.
        ButterKnife.inject(this);
        settingPref = new IntPreference(preferences, "notification_setting", 0);
        oldSettingPref = new IntPreference(preferences, "notification_setting_old", 0);
        originalSetting = settingPref.getValue();
        // Set before initViews, which may replace it with the backup value.
        currentSetting = originalSetting;
        setTitle(getString(R.string.setting_notification));
        notificationController = NotificationController.getInstance(getApplicationContext());
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Consumes the up button so it saves the same way as back.
                saveAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndFinish();
            // Returning true keeps the default back handling from finishing before the save has
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveAndFinish() {
        // The local on/off state is applied at once, before the server save and whatever its
        // outcome.
        notificationController.setNotificationOn(notificationSwitch.isChecked());
        if (notificationController.isNotificationOn()) {
            notificationController.scheduleFetch();
        }

        // Nothing toggled and no item changed: leave without a request.
        if (initiallyEnabled == notificationSwitch.isChecked() && originalSetting == currentSetting) {
            //结束
            finish();
        } else {
            //有改变，保存
            //改变的项,并且开关为开的情况下
            if (currentSetting != originalSetting && notificationSwitch.isChecked()) {
                // Example: the switch stays on and one item was ticked, so currentSetting differs
                // and is sent as is; only "switch turned on, items unchanged" reaches the final
                // finish below.
                saveSetting(currentSetting);
            } else if (!notificationSwitch.isChecked()) {
                // Switch off: keep the item choices in the backup, then send 0 so no kind is
                // enabled on the server.
                oldSettingPref.setValue(currentSetting);
                currentSetting = 0;
                saveSetting(currentSetting);
            } else {
                // 未改变，仅仅点击开关
                finish();
            }
        }
    }

    /**
     * The request goes through GarrorixObservable.bindActivity with this activity, and
     * AppSettingNotificationActivity$1 receives the result along with the value it must store.
     */
    private void saveSetting(final int setting) {
        showProgress(getString(R.string.app_setting_saving));

        GarrorixObservable.bindActivity(this, notificationService.updatePushFeature(setting))
            .subscribe(new AppSettingNotificationActivity$1(this, setting));
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle data) {
        super.onDialogResult(requestCode, resultCode, data);
        // 15 is the request code of the failure dialog built in AppSettingNotificationActivity$1,
        // so acknowledging a failed save closes the screen without storing anything.
        if (requestCode == 15) {
            finish();
        }
    }

    private void initViews() {
        itemViews = new CheckedTextView[]{addFansItem, collectedItem, newFeedItem, atItem, likeItem};
        // The controller, not settingPref, decides the switch's starting position.
        initiallyEnabled = notificationController.isNotificationOn();
        notificationSwitch.setChecked(initiallyEnabled);

        // When off, the items show the backup choices rather than the value sent to the server,
        // and they stay disabled until the switch is turned on.
        if (!notificationSwitch.isChecked()) {
            final int length = itemViews.length;
            for (int i = 0; i < length; i++) {
                itemViews[i].setEnabled(false);
            }
            currentSetting = oldSettingPref.getValue();
        }

        // The listener re-enables or disables the items and rebuilds currentSetting from their
        // checked states.
        notificationSwitch.setOnCheckedChangeListener(new AppSettingNotificationActivity$2(this));

        // The activity itself handles these clicks in onClick.
        addFansItem.setOnClickListener(this);
        collectedItem.setOnClickListener(this);
        newFeedItem.setOnClickListener(this);
        likeItem.setOnClickListener(this);
        atItem.setOnClickListener(this);

        // Each item shows whether its UserSettingType is enabled in currentSetting.
        addFansItem.setChecked(UserSettingType.isEnabled(currentSetting, UserSettingType.NEW_FANS));
        collectedItem.setChecked(UserSettingType.isEnabled(currentSetting, UserSettingType.ACTION));
        newFeedItem.setChecked(UserSettingType.isEnabled(currentSetting, UserSettingType.NEW_FEED));
        atItem.setChecked(UserSettingType.isEnabled(currentSetting, UserSettingType.AT));
        likeItem.setChecked(UserSettingType.isEnabled(currentSetting, UserSettingType.LIKE));


    }

    @Override
    public void onClick(View view) {
        // Clicks while the switch is off are ignored entirely, including the superclass handling.
        if (notificationSwitch.isChecked()) {
            switch (view.getId()) {
                case R.id.setting_item_add_fans_checkboxtextview:
                    addFansItem.setChecked(!addFansItem.isChecked());
                    // Toggle the view first, then fold its new state into currentSetting; the
                    // other cases follow the same pattern.
                    currentSetting = UserSettingType.config(currentSetting, UserSettingType.NEW_FANS,
                        addFansItem.isChecked());
                    break;
                case R.id.setting_item_collected_checkboxtextview:
                    collectedItem.setChecked(!collectedItem.isChecked());
                    currentSetting = UserSettingType.config(currentSetting, UserSettingType.ACTION,
                        collectedItem.isChecked());
                    break;
                case R.id.setting_item_with_checkboxtextview:
                    atItem.setChecked(!atItem.isChecked());
                    currentSetting = UserSettingType.config(currentSetting, UserSettingType.AT,
                        atItem.isChecked());
                    break;
                case R.id.setting_item_newfeed_checkboxtextview:
                    newFeedItem.setChecked(!newFeedItem.isChecked());
                    currentSetting = UserSettingType.config(currentSetting, UserSettingType.NEW_FEED,
                        newFeedItem.isChecked());
                    break;
                case R.id.setting_item_like_checkboxtextview:
                    likeItem.setChecked(!likeItem.isChecked());
                    currentSetting = UserSettingType.config(currentSetting, UserSettingType.LIKE,
                        likeItem.isChecked());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Null until the first showProgress call.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String text) {
        // Keeps the shown dialog so that dismissProgress can close it later.
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), text);
    }

}
