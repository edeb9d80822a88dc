/*
 * Hosts the notification list screen, a single pane holding one NotificationListFragment.
 */
package com.garrorix.app.ui.notification.list;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

/**
 * 通知列表.
 */
public class NotificationListActivity extends SimpleSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return new NotificationListFragment();
    }

}
