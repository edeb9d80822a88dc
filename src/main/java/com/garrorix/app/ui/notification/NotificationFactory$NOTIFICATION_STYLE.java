package com.garrorix.app.ui.notification;

/**
 * specify different types of notification
 *
 */
public enum NotificationFactory$NOTIFICATION_STYLE {

  NORMAL, LIST
}
