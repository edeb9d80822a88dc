/*
 * Posts a feed in the background and reports the result through status-bar notifications.
 * onStartCommand takes a PostFeed from the post_feed action intent, and publishFeed shows an
 * ongoing notification and uploads the multipart body through FeedService.createFeed on a new
 * thread. PostFeedObserver receives the outcome on the main thread. On success a notification
 * shows briefly, and the feed is shared to each chosen SNS platform with a rendered image and text
 * from buildShareText. On failure a notification that reopens PostFeedActivity replaces the upload
 * one and the service stops.
 */
package com.garrorix.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.RBShareBitmapUtils;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.analytics.PostImageError;
import com.garrorix.app.core.analytics.TrackerHelper;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.api.service.tencent.QQPostResult;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.api.service.weibo.Status;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.utils.NetworkUtils;
import com.garrorix.app.utils.ShareUrlHelper;
import com.garrorix.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.mime.MultipartTypedOutput;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Deprecated
public class PostFeedService extends Service {

    /**
     * Filled by GarrorixApp's injector in onCreate, so they are null until then. They are
     * package-visible so the adapter in this package can assign them.
     */
    @Inject UserManager userManager;
    @Inject FeedService feedService;
    @Inject UserService userService;
    @Inject TrackerHelper trackerHelper;
    @Inject GoogleAnalytics analytics;
    @Inject Picasso picasso;

    private NotificationManager notificationManager;
    /**
     * Built on the thread that creates the service, which is the main thread for an Android
     * Service, so delayed tasks posted here run there.
     */
    private Handler handler = new Handler();
    PostImageError imageError = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        GarrorixApp.get(this).inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one with another action, starts no upload.
        if (intent != null && intent.getAction().equals("com.garrorix.activity.action.post_feed")) {
            PostFeed feed = (PostFeed) intent.getSerializableExtra("extra_post_feed");
            if (feed != null) {
                publishFeed(feed);
            } else {
                Timber.e("PostFeed from intent is null.");
            }
        }
        // If the process is killed, the system does not recreate the service to resume, so an
        // upload in progress is lost.
        return START_NOT_STICKY;
    }

    private void publishFeed(PostFeed feed) {

        // Success and failure notifications reuse feed.notificationID(), so each replaces this
        // uploading notification in place instead of adding a new one.
        showUploadingNotification(feed.notificationID(), feed.getNotificationTitle(), feed.getNotificationContent());

        // The elapsed time is logged in onCompleted, e.g. a difference of 1_500_000_000 ns prints
        // as 1500 ms.
        final long startTime = System.nanoTime();

        // The observer is created before subscribing so the upload step can store the image error
        // record on it for onError to report.
        final PostFeedObserver observer = new PostFeedObserver(feed, startTime);
        Observable.just(feed).flatMap(new Func1<PostFeed, Observable<GarrorixFeed>>() {
            @Override
            public Observable<GarrorixFeed> call(PostFeed postFeed) {
                // Runs on the new thread chosen by subscribeOn, so building the multipart body
                // happens off the main thread; its length goes into the error record.
                MultipartTypedOutput typedOutput = postFeed.toTypedOutput(getApplicationContext());
                observer.imageError = buildImageError(postFeed, typedOutput.length());
                return feedService.createFeed(typedOutput);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        // analytics
        if (feed.getFeedType() == FeedType.RECOMMEND) {
            // Sent as soon as the upload is subscribed, before its result is known; feed types
            // other than RECOMMEND and DEBUNK send no event.
            trackerHelper.sendEvent(R.string.recommend_category, R.string.recommend_action);
        } else if (feed.getFeedType() == FeedType.DEBUNK) {
            trackerHelper.sendEvent(R.string.recommend_category, R.string.debunk_action);
        }
    }

    private void prepareImageError(PostFeed feed, long upLength) {
        imageError = buildImageError(feed, upLength);
    }

    private PostImageError buildImageError(PostFeed feed, long upLength) {
        // The count is 0 when GarrorixCollections.isEmpty reports the upload list empty, otherwise
        // it is the list size.
        int imageSize = GarrorixCollections.isEmpty(feed.getUploadImags()) ? 0 : feed.getUploadImags().size();
        return new PostImageError(getApplicationContext(), feed.getFailedTitle(), imageSize, upLength);
    }

    private void showUploadingNotification(int notificationID, String title, String content) {
        Context context = getApplicationContext();
        // Ongoing and not auto-cancelled, so the user cannot swipe the notification away while the
        // upload runs.
        Notification notification = new NotificationCompat.Builder(context)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_status_bar_uploading_2)
                .setTicker(title)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
        notificationManager.notify(notificationID, notification);
    }

    private void showSuccessNotification(int notificationID, String title, String content) {
        Utils.notifySuccess(getApplicationContext());
        Context context = getApplicationContext();
        // setAutoCancel is called twice and the later true wins, so tapping dismisses this
        // notification, and setOngoing(false) lets the user swipe it away.
        Notification notification = new NotificationCompat.Builder(context)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_status_bar_notification_small_icon)
                .setTicker(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
        notificationManager.notify(notificationID, notification);
    }

    private void showFailedNotification(int notificationID, PostFeed postFeed) {
        String title = postFeed.getFailedTitle();
        String content = postFeed.getFailedContent();

        Context context = getApplicationContext();
        // The same PostFeed goes back to PostFeedActivity under the same extra key that
        // onStartCommand reads.
        Intent intent = new Intent(this, PostFeedActivity.class);
        intent.putExtra("extra_post_feed", postFeed);
        // Using notificationID as the request code keeps the PendingIntents of different posts
        // apart. FLAG_UPDATE_CURRENT refreshes the extras for a reused ID, and FLAG_ONE_SHOT
        // allows only one launch.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

        Notification notification = new NotificationCompat.Builder(context)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(content)
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_status_bar_notification_failed)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();

        notificationManager.notify(notificationID, notification);
        // stopSelf with no start id stops the service whatever other start requests it has taken.
        stopSelf();
    }

    private void cancelNotification(int notificationID) {
        Timber.d("cancel notification");
        notificationManager.cancel(notificationID);
    }

    /**
     * 处理发布结果：显示通知，并将点评同步到选中的平台
     */
    private void onPublishResult(GarrorixFeed feed, PostFeed postFeed, final int notificationID) {

        // A null result from the server is handled like an upload failure.
        if (feed == null) {
            Timber.d("publish feed failed.");
            showFailedNotification(notificationID, postFeed);
        } else {
            // success
            if (postFeed.getFeedType() == FeedType.RECOMMEND) {
                FlurryAgentUtils.logEvent("app使用统计点","用户发布点评分布","推荐");
            } else {
                FlurryAgentUtils.logEvent("app使用统计点","用户发布点评分布","吐槽");
            }

            showSuccessNotification(notificationID, postFeed.getSuccessTitle(), postFeed.getSuccessContent());
            // Posted to the main-thread handler, so the success notification is removed 2000 ms
            // after it appears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancelNotification(notificationID);
                }
            }, 2000);

            //发布点评到其他同步平台
            if(postFeed.getSnsLists() == null || postFeed.getSnsLists().size() <= 0) {
                return;
            }
            // Built once and used by every platform in the loop.
            final String shareText = buildShareText(feed, postFeed);

            for (int i = 0, n = postFeed.getSnsLists().size(); i < n; i++) {
                // SINA goes through WeiboClient and every other SnsType through TencentClient.
                // Each platform calls prepareShareImage separately, so the share bitmap is
                // rendered and saved once per platform.
                if (postFeed.getSnsLists().get(i) == SnsType.SINA) {
                    prepareShareImage(postFeed).flatMap(new Func1<File, Observable<Status>>() {
                        @Override
                        public Observable<Status> call(File file) {
                            // The Sina token is read from SnsPreferencesHelper when the share runs
                            // on the worker thread.
                            return WeiboClient.createService(GarrorixApp.get(getApplicationContext()),
                                    SnsPreferencesHelper.getInstance(getApplicationContext()).getSinaToken())
                                    .uploadStatus(shareText, UploadImage.fromFile(file));
                        }
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RetrofitObserver<Status>() {
                                @Override
                                public void onNext(Status status) {

                                }

                                @Override
                                public void onGarrorixError(GarrorixException e) {

                                }
                            });
                } else {
                    prepareShareImage(postFeed).flatMap(new Func1<File, Observable<QQPostResult>>() {
                        @Override
                        public Observable<QQPostResult> call(File shareImage) {
                            return TencentClient.postWithImage(getApplicationContext(), shareText, shareImage);
                        }
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RetrofitObserver<QQPostResult>() {
                        @Override
                        public void onNext(QQPostResult qqPostResult) {

                        }

                        @Override
                        public void onGarrorixError(GarrorixException e) {

                        }
                    });

                }
            }
        }
    }

    private Observable<File> prepareShareImage(final PostFeed postFeed){
        // Observable.create defers the work until subscription, so rendering runs on the
        // subscriber's subscribeOn thread rather than the caller's.
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    Bitmap shareBitmap = RBShareBitmapUtils.createPostFeedBitmap(getApplicationContext(), userService, postFeed, userManager.getCachedUser(), picasso);
                    File shareImage = ImageUtils.saveBitmap(shareBitmap);
                    subscriber.onNext(shareImage);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                } catch (OutOfMemoryError err){
                    Timber.e(err, "OutOfMemoryError %s", err.getCause());
                    subscriber.onError(err);
                }
            }
        });
    }

    private String buildShareText(GarrorixFeed feed, PostFeed postFeed){
        // The text is a feed-type prefix, the restaurant name between # marks, " :", the feed
        // content, a space and the feed's share URL. For example, restaurant "Noodle House" with
        // content "great" gives the prefix, then "#Noodle House# :great ", then the URL from
        // ShareUrlHelper.feedUrl.
        StringBuffer sb = new StringBuffer();
        sb.append("我刚刚在 @美味笔记 ");
        if (postFeed.getFeedType() == FeedType.RECOMMEND) {
            sb.append("推荐了#");
        } else {
            sb.append("吐槽了#");
        }
        sb.append(postFeed.getRestaurant().getRestaurantName())
                .append("# :")
                .append(postFeed.getFeedContent())
                .append(" ")
                .append(ShareUrlHelper.feedUrl(feed.getFeedId()));
        return sb.toString();
    }

    /**
     * One instance is created per publish; it carries the PostFeed for the result handlers, and
     * all its callbacks run on the main thread because of observeOn.
     */
    private class PostFeedObserver implements Observer<GarrorixFeed> {

        private PostFeed feed;

        private long startTime;

        /**
         * Volatile because the upload step writes it on the worker thread and onError reads it on
         * the main thread. It stays null if the failure happened before the body was built.
         */
        private volatile PostImageError imageError = null;

        private PostFeedObserver(PostFeed feed, long startTime) {
            this.feed = feed;
            this.startTime = startTime;
        }

        @Override
        public void onCompleted() {
            // Called only after a successful emission, so the logged time covers successful
            // uploads only.
            Timber.i("######upload images took %sms", TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime));
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "----->post feed failed");

            // flurry
            FlurryAgentUtils.logEvent("app使用统计点", "发送点评", buildResultSummary(false));

            // Failure shows the retry notification, which also stops the service, before the
            // analytics calls below.
            showFailedNotification(feed.notificationID(), feed);
            trackerHelper.sendEvent(R.string.recommend_category, R.string.action_post_feed_success);
            if (imageError != null) {
                trackerHelper.sendException(imageError.toString());
            }
            // Sends queued Google Analytics hits right away instead of waiting for the next
            // scheduled dispatch.
            analytics.dispatchLocalHits();
        }

        @Override
        public void onNext(GarrorixFeed garrorixFeed) {
            onFeedPublished(garrorixFeed);
        }

        public void onFeedPublished(GarrorixFeed feed) {

            // flurry
            FlurryAgentUtils.logEvent("app使用统计点", "发送点评", buildResultSummary(true));

            trackerHelper.sendEvent(R.string.recommend_category, R.string.action_post_feed_success);
            // Passes the server's GarrorixFeed together with this observer's original PostFeed,
            // whose notificationID ties the result to the uploading notification.
            onPublishResult(feed, this.feed, this.feed.notificationID());
            analytics.dispatchLocalHits();
        }

        private String buildResultSummary(boolean result) {
            StringBuffer resultSummary= new StringBuffer();
            if (result) {
                resultSummary.append("成功");
            } else {
                resultSummary.append("失败");
            }
            // The image count is 0 when the upload list is null, followed by the network type from
            // NetworkUtils.getNetworkType2.
            resultSummary.append("    图:").append(feed.getUploadImags() != null ? feed.getUploadImags().size() : 0);
            resultSummary.append("    网络状态:").append(NetworkUtils.getNetworkType2(getApplicationContext()));
            return resultSummary.toString();
        }
    }
}
