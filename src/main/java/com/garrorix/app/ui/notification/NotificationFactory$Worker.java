/*
 * Fluent builder that collects the context, notification list, alert flag and style. On show it
 * hands them to a new NotificationFactory, which builds and posts the notification, so no builder
 * state is shared between calls.
 */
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

    public NotificationFactory$Worker withAlert(boolean alert)
    {
        this.alert = alert;
        return this;
    }

    public NotificationFactory$Worker withNotifications(List<NotificationData> notifications)
    {
        this.notifications = notifications;
        return this;
    }

    public NotificationFactory$Worker withStyle(NotificationFactory$NOTIFICATION_STYLE style)
    {
        this.style = style;
        return this;
    }

    public void show()
    {
        (new NotificationFactory(context, notifications, alert, style)).show();
    }

    private Context context;
    /**
     * An unset alert stays false, and an unset style stays null, which matches neither style
     * branch in NotificationFactory.applyStyle.
     */
    private boolean alert;
    private List<NotificationData> notifications;
    private NotificationFactory$NOTIFICATION_STYLE style;
}
