/*
 * Publishes a user ranking list that arrives in a start intent, with a notification that shows
 * progress and then the outcome. onStartCommand pulls the PostRankinglist extra, sends a type
 * event and calls postRankinglist. That method posts an ongoing notification, prepares the cover
 * and the JSON item payload, and subscribes PostRankinglistObserver to the upload. The observer
 * runs on the main thread and calls back into the service, where handlePublishResult or
 * showResultNotification replaces the progress notification under the same id. The service stops
 * itself once an outcome is shown.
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
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.analytics.TrackerHelper;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.PostRankinglist;
import com.garrorix.app.data.api.model.PostRankinglistItem;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.service.RankingListService;
import com.garrorix.app.ui.ranklist.UserRankListActivity;
import com.garrorix.app.utils.Utils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PostRankinglistService extends Service {

    /**
     * Filled by field injection during onCreate; package-private so the generated adapter can
     * assign it.
     */
    @Inject
    RankingListService rankingListService;
    @Inject
    TrackerHelper trackerHelper;
    @Inject
    GoogleAnalytics googleAnalytics;

    /**
     * Created during construction on the main thread, so the delayed runnable posted after a
     * successful publish runs there.
     */
    private Handler handler = new Handler();
    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, because onStartCommand always comes after onCreate and
        // already uses trackerHelper and rankingListService.
        GarrorixApp.get(this).inject(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null
                && intent.getAction().equals("com.garrorix.activity.action.post.rankinglist")) {
            // The list travels as a Parcelable extra; the same key is used when the failure
            // notification hands it back to UserRankListActivity.
            PostRankinglist postRankinglist = intent.getParcelableExtra("extra_post_rankinglist");

            if (postRankinglist != null) {
                postRankinglist(postRankinglist);

                // getThumbnail is read as a type code: "1" and "2" each send their own tracker
                // event, and any other value sends none. TextUtils.equals lets a null value simply
                // match neither.
                String type = postRankinglist.getThumbnail();
                if (TextUtils.equals(type, "1")) {
                    trackerHelper.sendEvent(
                            R.string.ga_category_user_ranklist,
                            R.string.ga_action_user_ranklist_type_primary);
                } else if (TextUtils.equals(type, "2")) {
                    trackerHelper.sendEvent(
                            R.string.ga_category_user_ranklist,
                            R.string.ga_action_user_ranklist_type_normal);
                }
            }
        }
        // If the process is killed, the system does not recreate the service to redeliver this
        // intent, so an interrupted upload is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void postRankinglist(PostRankinglist postRankinglist) {
        // The list's hashCode is the id for the progress, success and failure notifications, so
        // each one posts over the previous one. The observer recomputes it from the same object,
        // so the ids match only while that hash stays unchanged.
        final int notificationId = postRankinglist.hashCode();
        showProgressNotification(notificationId,
                postRankinglist.getPicture(),
                postRankinglist.getBanner());

        // A cover is attached only when getShareUrl gives a non-empty path to a file that exists;
        // otherwise null is sent.
        UploadImage cover = null;
        if (!TextUtils.isEmpty(postRankinglist.getShareUrl())) {
            File file = new File(postRankinglist.getShareUrl());
            if (file.exists()) {
                cover = UploadImage.fromFile(file);
            }
        }

        String objects = serializeItems(postRankinglist.getObjects());
        // An empty description is passed on as null rather than as an empty string.
        String desc = !TextUtils.isEmpty(postRankinglist.getDescription()) ? postRankinglist.getDescription() : null;

        // The upload runs on a new thread and its results arrive on the main thread, where the
        // observer works with notifications and the handler.
        rankingListService.createRankingList(
                postRankinglist.getTitle(), desc, objects, cover, postRankinglist.getThumbnail())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostRankinglistObserver(this, postRankinglist));
    }

    private void showProgressNotification(int notificationId, String title, String content) {
        final Context context = getApplicationContext();
        // Ongoing, not auto-cancelled and at max priority, so it stays until a later notification
        // with the same id replaces it or it is cancelled by id.
        final Notification notification =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(false)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.stat_app_feeding)
                        .setTicker(title)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .build();
        notificationManager.notify(notificationId, notification);
    }

    private void showSuccessNotification(int notificationId, String title, String content) {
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

    final void showResultNotification(int notificationId, PostRankinglist postRankinglist) {
        // Used both for a null result and for an upload error. It replaces the progress
        // notification under its id and stops the service after posting.
        String title = postRankinglist.getIcon();
        String content = postRankinglist.getShareContent();
        Context context = getApplicationContext();

        // Tapping the notification reopens the editor with the unsent list
        Intent intent = new Intent(this, UserRankListActivity.class);
        intent.putExtra("extra_post_rankinglist", postRankinglist);
        // The request code is the notification id, so different lists get separate PendingIntents.
        // FLAG_UPDATE_CURRENT refreshes the extra for a repeated id, and FLAG_ONE_SHOT lets the
        // intent fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        Notification notification =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(false)
                        .setContentTitle(title)
                        .setContentIntent(contentIntent)
                        .setContentText(content)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.stat_app_feed_failed)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .build();

        notificationManager.notify(notificationId, notification);
        stopSelf();
    }

    public static String serializeItems(List<GarrorixRankinglistObjects> objects) {
        // Returns null when GarrorixCollections.isEmpty reports the list empty. Otherwise it wraps
        // each object in a PostRankinglistItem and serializes the list with Gson, so two objects
        // give a JSON array of two elements.
        String content = null;
        if (!GarrorixCollections.isEmpty(objects)) {
            List<PostRankinglistItem> items = GarrorixCollections.newArrayList();
            for (GarrorixRankinglistObjects object : objects) {
                items.add(new PostRankinglistItem(object));
            }

            Gson gson = new Gson();
            content = gson.toJson(items);
        }

        return content;
    }

    void handlePublishResult(GarrorixRankinglist rankinglist,
                             PostRankinglist postRankinglist,
                             final int notificationId) {
        // A null result counts as a failed publish and goes to the same failure notification used
        // for errors.
        if (rankinglist == null) {
            Timber.d("publish feed failed.");
            showResultNotification(notificationId, postRankinglist);
        } else {
            showSuccessNotification(notificationId,
                    postRankinglist.getTagline(),
                    postRankinglist.getShareTitle());
            // Dismiss the success notification after a short delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 2000 ms after the success notification is posted; the service stops
                    // only after the notification is removed.
                    cancelNotification(notificationId);
                    stopSelf();
                }
            }, 2000);
        }
    }

    void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    /**
     * A static nested class that holds the service explicitly. It uses the raw Observer type, so
     * onNext must cast each item to GarrorixRankinglist.
     */
    private static class PostRankinglistObserver implements Observer {

        private PostRankinglist rankinglist;
        final PostRankinglistService service;

        public PostRankinglistObserver(PostRankinglistService service,
                                       PostRankinglist rankinglist) {
            this.service = service;
            this.rankinglist = rankinglist;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "post rankinglist failed");
            // Recomputes the id from the list's hashCode so the failure replaces the progress
            // notification. It then logs a failure event and dispatches the queued analytics hits
            // right away.
            service.showResultNotification(rankinglist.hashCode(), rankinglist);
            service.trackerHelper.sendEvent(
                    R.string.ga_category_user_ranklist,
                    R.string.ga_action_user_ranklist_failed
            );
            service.googleAnalytics.dispatchLocalHits();
        }

        @Override
        public void onNext(Object o) {
            // Any item that is not a GarrorixRankinglist fails this cast with a
            // ClassCastException.
            handleResult((GarrorixRankinglist) o);
        }

        public void handleResult(GarrorixRankinglist garrorixRankinglist) {
            // Hands over the result and the recomputed id first, then logs a tracker event and
            // pushes the queued hits without waiting for the next scheduled dispatch.
            service.handlePublishResult(garrorixRankinglist, rankinglist, rankinglist.hashCode());
            service.trackerHelper.sendEvent(
                    R.string.ga_category_user_ranklist,
                    R.string.ga_action_user_ranklist_succed
            );
            service.googleAnalytics.dispatchLocalHits();
        }
    }
}
