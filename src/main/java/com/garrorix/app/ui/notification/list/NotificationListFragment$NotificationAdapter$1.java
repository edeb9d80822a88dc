/*
 * Click listener for one adapter row. It captures the row's notification and position when
 * created, and on click asks the adapter to follow the notification's sender, passing the position
 * so the result is applied to that row.
 */
package com.garrorix.app.ui.notification.list;

import android.view.View;

import com.garrorix.app.data.api.model.GarrorixNotification;

class NotificationListFragment$NotificationAdapter$1 implements View.OnClickListener {
    final NotificationListFragment$NotificationAdapter adapter;
    final GarrorixNotification notification;
    final int position;

    NotificationListFragment$NotificationAdapter$1(NotificationListFragment$NotificationAdapter adapter, GarrorixNotification notification, int position) {
        this.adapter = adapter;
        this.notification = notification;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NotificationListFragment$NotificationAdapter.access$3300(adapter, notification.getFromUser().getUserId(), position);
    }
}
