/*
 * Posts a share to one of two social networks, chosen by the share's SnsType, and reports each
 * stage through a notification under the share's own id. onStartCommand wraps the PostShare extra
 * in a Message for the main-thread handler, and handleMessage routes SnsType.QQ to shareToQQ and
 * any other type to shareToWeibo. Both paths show an ongoing progress notification, turn the image
 * path into a File, upload on a new thread and handle the reply on the main thread. The reply then
 * replaces the progress notification with a success, failure, retry or auth-expired one. onDestroy
 * clears any queued messages and delayed runnables.
 */
package com.garrorix.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.core.thirdparty.sns.TencentAuthorize;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.PostShare;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.service.tencent.QQPostResult;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.api.service.weibo.Status;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.utils.SnsHelper;
import com.garrorix.app.utils.Utils;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PostShareService extends Service implements Handler.Callback {

    /**
     * Replaced in onCreate by a handler that delivers messages to handleMessage; this first
     * instance only exists until then.
     */
    Handler handler = new Handler();

    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        // Built on the main thread with this class as callback, so each share is processed there
        // after onStartCommand has returned.
        handler = new Handler(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("@onStartCommand");
        // Only the compose-share action is handled; the retry notification restarts the service
        // with this same action and extra.
        if (intent != null && intent.getAction().equals("com.garrorix.action.compse.share")) {
            PostShare share = (PostShare) intent.getSerializableExtra("extra_post_share");
            // The share is queued instead of handled inline, and a null extra still goes into the
            // message.
            Message msg = new Message();
            msg.obj = share;
            handler.sendMessage(msg);
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any SnsType other than QQ, SINA included, takes the Weibo path. Returning true marks the
        // message as handled.
        PostShare share = (PostShare) msg.obj;
        if (share.getSnsType() == SnsType.QQ) {
            shareToQQ(share);
        } else {
            shareToWeibo(share);
        }
        return true;
    }

    private Observable<File> loadShareImage(final String bitmapPath) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // Building a File does not touch the disk, so the file's existence is not checked
                // here. The catch sends constructor failures, such as the NullPointerException
                // from a null path, to onError.
                try {
                    File photo = new File(bitmapPath);
                    subscriber.onNext(photo);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private void shareToWeibo(final PostShare share) {
        // The share supplies its own notification id, so the progress notification and every later
        // one for this share replace one another.
        final int notificationId = share.getNotificationId();
        showProgressNotification(notificationId, share.getNotificationTitle(), share.getNotificationContent());

        loadShareImage(share.getShareBitmapPath())
                .flatMap(new Func1<File, Observable<Status>>() {
                    @Override
                    public Observable<Status> call(File photo) {
                        // Runs on the upload thread because of subscribeOn below. It reads the
                        // stored Sina token and uploads the share text with the image.
                        return WeiboClient.createService(
                                GarrorixApp.get(getApplicationContext()),
                                SnsPreferencesHelper.getInstance(getApplicationContext()).getSinaToken())
                                .uploadStatus(share.getShareContent(),
                                        UploadImage.fromFile(photo));
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<Status>() {
                    @Override
                    public void onGarrorixError(GarrorixException e) {
                        Timber.d(e, "wesibo----onexception-%d", e.getErrorCode());
                        // Error code 2 goes straight to a retry notification. Other codes are
                        // handled only when a Garrorix error is attached; without one, no
                        // notification is posted from this method.
                        if (e.getErrorCode() == 2L) {
                            showRetryNotification(notificationId, share.getFailedTitle(), "轻触以重试", share);
                        } else if (e.hasGarrorixError()) {
                            int garrorixErrorCode = (int) e.getGarrorixError().getCode();

                            // Codes that SnsHelper classes as session-invalid or recoverable lead
                            // to the auth-expired notification, which sends the user to rebind.
                            // Every other Garrorix error code gets a retry notification.
                            if (SnsHelper.isSessionInvalidCode(garrorixErrorCode)
                                    || SnsHelper.isRecoverableCode((long) garrorixErrorCode)) {
                                FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "新浪分享失败token过期");
                                showAuthExpiredNotification(notificationId, share);
                            } else {
                                FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "新浪分享失败：" + e.getMessage());

                                Timber.e(e, "weibo_未捕获的异常--------------");
                                showRetryNotification(notificationId, share.getFailedTitle(), "轻触以重试", share);
                            }
                        }
                    }

                    @Override
                    public void onNext(Status status) {
                        Timber.d("weiboOnnext------%s", status);
                        // A non-empty createdAt on the returned status is what counts as success.
                        // An empty or null one posts the failure notification, which also stops
                        // the service.
                        if (!TextUtils.isEmpty(status.getCreatedAt())) {
                            FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "新浪分享成功");

                            showSuccessNotification(share.getNotificationId(), share.getSuccessTitle(), share.getSuccessContent());
                            // The success notification is cancelled after 2000 ms, and the service
                            // stops only after that.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cancelNotification(share.getNotificationId());
                                    stopSelf();
                                }
                            }, 2000);
                        } else {
                            FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "新浪分享失败" + status.toString());

                            showFailedNotification(notificationId, share.getFailedTitle(), "");
                        }
                    }
                });
    }

    private void shareToQQ(final PostShare share) {
        final int notificationId = share.getNotificationId();
        showProgressNotification(notificationId, share.getNotificationTitle(), share.getNotificationContent());

        loadShareImage(share.getShareBitmapPath())
                .flatMap(new Func1<File, Observable<QQPostResult>>() {
                    @Override
                    public Observable<QQPostResult> call(File file) {
                        // Runs on the upload thread because of subscribeOn below, posting the
                        // share text and the image file.
                        return TencentClient.postShare(getApplicationContext(),
                                share.getShareContent(),
                                file);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QQPostResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors on this path are logged and reported as an event only; no
                        // notification is changed here.
                        Timber.e(e, "qq_post--------------");
                        FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "腾讯分享失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(QQPostResult qqPostResult) {
                        // Only a ret code that SnsHelper reports as retryable reaches the message
                        // and success checks. Any other code is treated as expired authorization.
                        if (SnsHelper.isRetryableCode(qqPostResult.getRet())) {
                            // The exact invalid-openid message gets the auth-expired notification.
                            // The success check below still runs and posts under the same id,
                            // replacing it.
                            if (qqPostResult.getMsg().equals("client request's parameters are invalid, invalid openid")) {
                                showAuthExpiredNotification(notificationId, share);
                            }
                            if (qqPostResult.isSuccess()) {
                                FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "腾讯分享成功");

                                showSuccessNotification(share.getNotificationId(), share.getSuccessTitle(), share.getSuccessContent());
                                // Unlike the Weibo path, this delayed runnable only cancels the
                                // notification and does not stop the service.
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        cancelNotification(share.getNotificationId());
                                    }
                                }, 2000);
                            } else {
                                showFailedNotification(notificationId, share.getFailedTitle(), "");

                                FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "腾讯分享失败" + qqPostResult.toString());
                            }
                        } else {
                            FlurryAgentUtils.logEvent("app使用统计点", "分享是否成功", "腾讯分享失败:token过期");

                            showAuthExpiredNotification(notificationId, share);
                        }
                    }
                });
    }

    private void showProgressNotification(int notificationId, String title, String content) {
        Context context = getApplicationContext();
        // Request code 0 and an empty intent give the ongoing notification a content intent with
        // no target, and the same PendingIntent is reused for every share.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY),
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        Notification notification =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(false)
                        .setContentIntent(contentIntent)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.stat_app_feeding)
                        .setTicker(title)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .build();

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Auto-cancelled on tap and not ongoing, so it replaces the progress notification under the
     * same id.
     */
    final void showSuccessNotification(int notificationId, String title, String content) {
        Utils.notifySuccess(getApplicationContext());
        final Context context = getApplicationContext();
        final Notification notification =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(false)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.stat_app_feeding_success)
                        .setTicker(title)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .build();

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Shows the failure under the share's id, then stops the service.
     */
    final void showFailedNotification(int notificationId, String title, String content) {
        final Context context = getApplicationContext();
        final Notification notification =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(false)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.stat_app_feed_failed)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .build();

        notificationManager.notify(notificationId, notification);
        stopSelf();
    }


    /**
     * Unlike the failure and auth-expired notifications, this one leaves the service running so a
     * tap can start a new attempt.
     */
    final void showRetryNotification(int notificationId, String title, String content, PostShare share) {
        final Context context = getApplicationContext();

        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.stat_app_feed_failed)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);

        // Tapping the notification restarts this service with the same share
        Intent intent = new Intent();
        intent.setClass(context, PostShareService.class);
        intent.setAction("com.garrorix.action.compse.share");
        intent.putExtra("extra_post_share", share);

        // The request code is the notification id, so each share keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT puts the latest share extra into a repeated id. The share goes in as
        // a Serializable, matching the getSerializableExtra read in onStartCommand.
        PendingIntent pendingIntent = PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        notificationManager.notify(notificationId, builder.build());
    }

    void cancelNotification(int id) {
        Timber.d("cancel notification");
        notificationManager.cancel(id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    final void showAuthExpiredNotification(int notificationId, PostShare share) {
        final Context context = getApplicationContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.stat_app_feed_failed)
                .setContentTitle(share.getFailedTitle())
                .setContentText("授权过期，轻触重新授权")
                .setAutoCancel(true);
        Intent intent = new Intent();

        // SnsType.SINA opens SinaBindActivity; every other type opens TencentAuthorize.
        if (share.getSnsType() == SnsType.SINA) {
            intent.setClass(context, SinaBindActivity.class);
        } else {
            intent.setClass(context, TencentAuthorize.class);
        }

        // Every auth-expired notification uses request code 0. The intents carry no extras, so
        // FLAG_UPDATE_CURRENT has nothing to replace between them.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();

        notificationManager.notify(notificationId, notification);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message and runnable, so queued shares and the
            // delayed cancel runnables do not run after the service is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
