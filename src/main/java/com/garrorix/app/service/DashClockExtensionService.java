/*
 * DashClock extension that shows the unread notification count stored in shared preferences. Each
 * update reads the count and publishes either a visible entry showing the count, which opens the
 * notification list when clicked, or a hidden entry.
 */
package com.garrorix.app.service;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.prefs.IntPreference;
import com.garrorix.app.ui.notification.list.NotificationListActivity;

import javax.inject.Inject;

public class DashClockExtensionService extends DashClockExtension
{

    @Inject
    SharedPreferences prefs;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Injection runs right after super.onCreate, so prefs is set before later updates read it.
        GarrorixApp.get(getApplicationContext()).inject(this);
    }

    @Override
    protected void onUpdateData(int reason)
    {

        // The default of 0 means a missing key gives the hidden entry.
        IntPreference unreadNotificationCount = new IntPreference(prefs, "unread_notification_count", 0);

        int unreadCount = unreadNotificationCount.getValue();

        if (unreadCount > 0)
        {
            Intent notificationIntent = new Intent(this, NotificationListActivity.class);
            StringBuffer stringBuffer = new StringBuffer();

            // The status is the count, and the expanded title adds a suffix to it, so a count of 3
            // gives status "3" and title "3条通知".
            publishUpdate(new ExtensionData()
                    .visible(true)
                    .icon(R.drawable.ic_notification_extention_dashclock)
                    .status(String.valueOf(unreadCount)).expandedTitle(String.valueOf(unreadCount) + "条通知")
                    .clickIntent(notificationIntent));
        }
        else
        {
            // A count of zero or less hides the extension instead of showing "0".
            publishUpdate(new ExtensionData().visible(false));
        }
    }
}
