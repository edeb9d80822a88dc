/*
 * Has no fields or methods, so an instance conveys nothing beyond its type.
 */
package com.garrorix.app.ui.notification.list;

public class NotificationListFragment$resetNotificationCountEvent {}
