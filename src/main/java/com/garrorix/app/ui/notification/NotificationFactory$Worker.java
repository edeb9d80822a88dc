package com.garrorix.app.ui.notification;

import android.content.Context;

import java.util.List;

public final class NotificationFactory$Worker
{

    private NotificationFactory$Worker(Context context)
    {
        this.context = context;
    }

    public static NotificationFactory$Worker create(Context context)
    {
        return new NotificationFactory$Worker(context);
    }

    public NotificationFactory$Worker withAlert(boolean flag)
    {
        alert = flag;
        return this;
    }

    public NotificationFactory$Worker withNotifications(List<NotificationData> list)
    {
        notifications = list;
        return this;
    }

    public NotificationFactory$Worker withStyle(NotificationFactory$NOTIFICATION_STYLE notification_styles)
    {
        style = notification_styles;
        return this;
    }

    public void show()
    {
        (new NotificationFactory(context, notifications, alert, style)).show();
    }

    private Context context;
    private boolean alert;
    private List<NotificationData> notifications;
    private NotificationFactory$NOTIFICATION_STYLE style;
}
