/*
 * Base of the services that post a feed in the background. Intents are handled on the main thread
 * (the upload steps subscribe asynchronously and the services listen on the Otto bus); the service
 * itself observes the final post request, whose result goes to onPostSucceeded/onPostFailed. It
 * also builds and shows the progress, success and failure notifications under one id.
 */
package com.garrorix.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import rx.Observer;

/**
 * Subclasses pass this service to subscribe, so the post request's result and any error come back
 * through onNext and onError.
 */
public abstract class AbstractPostService<T> extends Service implements Observer<T> {

    private NotificationManager notificationManager;
    /**
     * Stays 0 until setNotificationId is called, so set it before showing any notification.
     */
    private int notificationId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched once here; the show methods depend on it, so they must not run before onCreate.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped rather than passed to handleIntent.
        if (intent != null) {
            handleIntent(intent);
        }
        // If the process is killed, the system does not recreate the service until startService is
        // called again, so a post in flight is dropped.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    protected abstract void handleIntent(Intent intent);

    protected abstract void onPostSucceeded(T result);

    protected abstract void onPostFailed(Throwable throwable);

    /**
     * Nothing to do here: onNext has already handled the result, and only onError reports failure.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onPostFailed(e);
    }

    @Override
    public void onNext(T result) {
        onPostSucceeded(result);
    }

    protected void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    protected Notification buildNotification(String title, String content, boolean autoCancel,
                                             boolean ongoing, int icon, String ticker) {
        return buildNotificationWithIntent(title, content, autoCancel, ongoing, icon, ticker, null);
    }

    protected Notification buildNotificationWithIntent(String title, String content, boolean autoCancel,
                                                       boolean ongoing, int icon, String ticker,
                                                       PendingIntent contentIntent) {
        // Ongoing progress notifications get the highest priority; finished ones get the default.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setPriority(ongoing ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_DEFAULT);
        // Without an intent, tapping the notification has no target.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        return builder.build();
    }

    protected void showProgressNotification(Notification notification) {
        // All three show methods notify under the same id, so a success or failure notification
        // replaces the progress one instead of adding a second.
        notificationManager.notify(notificationId, notification);
    }

    protected void showSuccessNotification(Notification notification) {
        notificationManager.notify(notificationId, notification);
    }

    protected void showFailedNotification(Notification notification) {
        notificationManager.notify(notificationId, notification);
    }
}
