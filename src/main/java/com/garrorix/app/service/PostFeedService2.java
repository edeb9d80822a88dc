/*
 * Posts a feed and its images in stages. It makes sure there are at least as many server-issued
 * image ids as images, pairs each image with an id by position, uploads every pair to the image
 * host, and submits the feed with those ids once all of the current uploads have finished. It then
 * hands the created feed to PostSnsFeedService. Three intent actions drive it: posting,
 * prefetching ids (which also registers on the bus so UploadImagesEvent can start uploads early),
 * and uploading a given image list. Upload bookkeeping lives in imageIds, postFeed and three
 * UploadItem lists, and reset clears all of it after success or failure.
 */
package com.garrorix.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.events.UploadImagesEvent;
import com.garrorix.app.core.qualifier.AccessToken;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.model.upyun.PostImageResult;
import com.garrorix.app.data.api.model.upyun.UpyunInfo;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.UpyunService;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.utils.NetworkUtils;
import com.garrorix.app.utils.UpyunUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.Endpoint;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * post recommend feed: 1. get imageIds from server 2. upload images to upyun 3. send feed to server 4. send feed to sns
 */
public class PostFeedService2 extends AbstractPostService<GarrorixFeed> {

    /**
     * Put into every upload policy built by UploadObservable.
     */
    @Inject
    @AccessToken
    String accessToken;

    /**
     * Its URL is the prefix for the notify or return path in each upload policy.
     */
    @Inject
    Endpoint endpoint;

    @Inject
    FeedService feedService;

    @Inject
    UpyunService upyunService;

    /**
     * Supplies the bucket, the signing token, the sync flag and the callback paths used by
     * UploadObservable.
     */
    @Inject
    UpyunInfo upyunInfo;

    @Inject
    Bus bus;

    /**
     * Keeps bus register and unregister paired, so neither runs twice for one registration.
     */
    private boolean busRegistered;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields, which every other method here relies on.
        GarrorixApp.get(this).inject((Object) this);
    }

    @Override
    public void onDestroy() {
        if (busRegistered) {
            bus.unregister(this);
            busRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    protected void handleIntent(Intent intent) {
        if ("com.garrorix.app.action.post.garrorix.feed".equals(intent.getAction())) {
            // A missing extra leaves postFeed null, and startPost then reports a failure.
            postFeed = (PostFeed) intent.getSerializableExtra("extra_post_feed");
            startPost();
        } else if ("com.garrorix.app.action.fetch.image.ids".equals(intent.getAction())) {
            if (!busRegistered) {
                // Registering before the fetch means a later UploadImagesEvent reaches
                // onUploadImagesEvent and can start uploads before the post itself arrives.
                bus.register(this);
                busRegistered = true;
            }
            fetchImageIds();
        } else if ("com.garrorix.app.action.upload.images".equals(intent.getAction())) {
            // Pairs the images with whatever ids are held now; with fewer ids than images,
            // createUploadItems returns an empty list and nothing uploads.
            uploadItems(createUploadItems(intent.<LocalImage>getParcelableArrayListExtra("images"), imageIds));
        }
    }

    /**
     * Built by setupNotifications for the feed being posted.
     */
    private Notification progressNotification;
    private Notification successNotification;
    private Notification failedNotification;

    /**
     * Server-issued ids, where index i belongs to image i; a fetch replaces the whole list.
     */
    List<Long> imageIds = GarrorixCollections.newArrayList();
    /**
     * Pending means started but not finished, finished means uploaded, and current means the items
     * of the feed being posted; membership checks use UploadItem.equals.
     */
    private List<UploadItem> pendingUploads = GarrorixCollections.newArrayList();
    private List<UploadItem> finishedUploads = GarrorixCollections.newArrayList();
    private List<UploadItem> currentUploads = GarrorixCollections.newArrayList();

    /**
     * Set only when an upload fails while a post is running.
     */
    Throwable uploadError = null;
    private PostFeed postFeed;

    private void startPost() {
        // A null feed skips the notifications and ends in the failure path.
        if (postFeed == null) {
            onPostFailed(new Exception("post feed is null"));
            return;
        }
        setupNotifications();
        showProgressNotification(progressNotification);

        final ArrayList<LocalImage> uploadImags = postFeed.getUploadImags();
        int feedSize = GarrorixCollections.isEmpty(uploadImags) ? 0 : uploadImags.size();
        int imageIdSize = GarrorixCollections.isEmpty(imageIds) ? 0 : imageIds.size();
        // For example, 3 images and 2 prefetched ids trigger a fetch, while 3 images and 5 ids
        // reuse the first 3 ids already held.
        if (feedSize > imageIdSize) {
            //fetch imageIds from server
            feedService.listFeedIds()
                    .retry(5)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<List<Long>>() {
                        @Override
                        public void onGarrorixError(GarrorixException exception) {
                            // Only the cause of the service exception is kept.
                            onPostFailed(new Exception("wrong image ids", exception.getCause()));
                        }

                        @Override
                        public void onNext(List<Long> ids) {
                            // The fetched ids replace the old ones, so images pair against the new
                            // list.
                            imageIds = ids;
                            uploadPendingImages(uploadImags, imageIds);
                        }
                    });
        } else {
            uploadPendingImages(uploadImags, imageIds);
        }
    }

    private void uploadPendingImages(List<LocalImage> uploadImages, List<Long> ids) {
        // An empty result for a non-empty image list means there were fewer ids than images.
        currentUploads = createUploadItems(uploadImages, ids);
        if (GarrorixCollections.isNotEmpty(uploadImages) && currentUploads.isEmpty()) {
            onPostFailed(new Exception("wrong image ids"));
            return;
        }
        // If every item was already uploaded, for example through a prefetch event, the feed is
        // submitted at once. An empty currentUploads also passes containsAll, so a feed without
        // images goes straight to submitFeed.
        if (finishedUploads.containsAll(currentUploads)) {
            submitFeed(collectImageIds());
        } else {
            uploadItems(currentUploads);
        }
    }

    private List<Long> collectImageIds() {
        // Returns the first N ids in image order, where N is the image count, or an empty list
        // when nothing has been uploaded. For example, 2 images with ids [7, 8, 9] give [7, 8].
        List<Long> ids = GarrorixCollections.newArrayList();
        if (GarrorixCollections.isEmpty(finishedUploads)) {
            return ids;
        }
        ArrayList<LocalImage> uploadImags = postFeed.getUploadImags();
        for (int i = 0; i < uploadImags.size(); i++) {
            ids.add(imageIds.get(i));
        }
        return ids;
    }

    private void submitFeed(List<Long> ids) {
        // Logs an analytics event split by feed type before creating the feed.
        if (postFeed.getFeedType() == FeedType.RECOMMEND) {
            FlurryAgentUtils.logEvent("app使用统计点", "用户发布点评分布", "推荐");
        } else {
            FlurryAgentUtils.logEvent("app使用统计点", "用户发布点评分布", "吐槽");
        }
        feedService.createFeedWithImageIds(PostFeed.toMap(postFeed, ids))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    private void fetchImageIds() {
        // Prefetch only: an error is just logged, and a null result keeps the ids already held.
        feedService.listFeedIds()
                .retry(5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<Long>>() {
                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        Timber.e(exception, "fetch image ids failed");
                    }

                    @Override
                    public void onNext(List<Long> ids) {
                        if (ids != null) {
                            imageIds = ids;
                        }
                    }
                });
    }

    private void uploadItem(final UploadItem item) {
        if (item == null) {
            return;
        }

        // Skips items that are already uploading or done, so a post and an earlier prefetch event
        // never upload the same image and id twice.
        if (pendingUploads.contains(item) || finishedUploads.contains(item)) {
            return;
        }

        // Added before subscribing, so a repeated call for an equal item returns early.
        pendingUploads.add(item);

        // The flatMap builds and sends the upload on a new thread. retry(5) resubscribes up to
        // five more times before onError runs.
        Observable.just(item)
                .flatMap(new UploadObservable(getApplicationContext(), upyunService, upyunInfo, endpoint.getUrl(), accessToken))
                .subscribeOn(Schedulers.newThread())
                .retry(5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostImageResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dropping the item from pending lets a later call upload it again. The
                        // failure is only reported while a post is in progress; for a prefetch
                        // upload it is ignored.
                        pendingUploads.remove(item);
                        if (postFeed != null) {
                            uploadError = e;
                            onPostFailed(new Exception("upload image failed", uploadError));
                        }
                    }

                    @Override
                    public void onNext(PostImageResult imageResult) {
                        onItemUploaded(item);
                    }
                });
    }

    private void uploadItems(List<UploadItem> items) {
        if (GarrorixCollections.isEmpty(items)) {
            return;
        }
        for (UploadItem item : items) {
            uploadItem(item);
        }
    }

    private void onItemUploaded(UploadItem item) {
        // Recorded as finished even when no post is running, so a later post can skip this upload.
        finishedUploads.add(item);
        pendingUploads.remove(item);

        if (postFeed == null) {//the whole publish already stopped
            return;
        }

        if (uploadError == null) {
            // The feed is submitted once finishedUploads covers every current item; with 3 current
            // items, the third completion triggers it.
            if (finishedUploads.containsAll(currentUploads)) {
                //all finished

                //submit feed and finished
                submitFeed(collectImageIds());
            } else {
                if (pendingUploads.size() == 0) {
                }
            }
        } else {
            // Reached when an earlier upload failed during this post.
            onPostFailed(new Exception("upload image failed", uploadError));
        }
    }

    @Override
    protected void onPostSucceeded(GarrorixFeed garrorixFeed) {
        // Runs before reset, because reset nulls postFeed, which startSnsService and buildReport
        // both read.
        showSuccessNotification(successNotification);

        startSnsService(garrorixFeed, postFeed);

        FlurryAgentUtils.logEvent("app使用统计点", "发送点评", buildReport(true));
        reset();
    }

    @Override
    protected void onPostFailed(Throwable throwable) {
        // buildReport runs before reset for the same reason, reading postFeed while it is still
        // set.
        showFailedNotification(failedNotification);
        FlurryAgentUtils.logEvent("app使用统计点", "发送点评", buildReport(false));
        reset();
    }

    private void reset() {
        // Clearing state lets the next post start from scratch, and unregistering stops prefetch
        // events until the next fetch action.
        postFeed = null;
        imageIds.clear();
        finishedUploads.clear();
        pendingUploads.clear();
        currentUploads.clear();
        uploadError = null;
        if (busRegistered) {
            bus.unregister(this);
            busRegistered = false;
        }
    }

    @Subscribe
    public void onUploadImagesEvent(UploadImagesEvent event) {
        // Uploads images posted on the bus, pairing them by position with the ids held now.
        if (GarrorixCollections.isNotEmpty(event.images)) {
            uploadItems(createUploadItems(event.images, imageIds));
        }

    }

    private void startSnsService(GarrorixFeed garrorixFeed, PostFeed postFeed) {
        // The SNS step needs both the created feed and the original request.
        if (garrorixFeed != null && postFeed != null) {
            Intent snsService = new Intent(this, PostSnsFeedService.class);
            snsService.putExtra("extra_post_feed", postFeed);
            snsService.putExtra("extra_feed", garrorixFeed);
            startService(snsService);
        }
    }

    //-------------------------------------------------------------------
    //
    // notifications
    //
    //-------------------------------------------------------------------


    private void setupNotifications() {
        // The same id serves as the notification id and as the PendingIntent request code, so each
        // feed gets its own PendingIntent.
        setNotificationId(postFeed.notificationID());
        progressNotification = buildNotification(
                postFeed.getNotificationTitle(),
                postFeed.getNotificationContent(),
                false, true,
                R.drawable.ic_notification,
                postFeed.getNotificationTitle());

        successNotification = buildNotification(
                postFeed.getSuccessTitle(),
                postFeed.getSuccessContent(),
                true, false,
                R.drawable.ic_notification_success,
                postFeed.getSuccessTitle()
        );

        // The failure notification reopens PostFeedActivity carrying the same PostFeed.
        Intent intent = new Intent(this, PostFeedActivity.class);
        intent.putExtra("extra_post_feed", postFeed);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                postFeed.notificationID(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

        failedNotification = buildNotificationWithIntent(
                postFeed.getFailedTitle(),
                postFeed.getFailedContent(),
                true, false,
                R.drawable.ic_notification_fail,
                postFeed.getNotificationTitle(),
                pendingIntent
        );
    }

    //-------------------------------------------------------------------
    //
    // utils
    //
    //-------------------------------------------------------------------


    private static List<UploadItem> createUploadItems(List<LocalImage> uploadImages, List<Long> ids) {
        // Pairs image i with ids.get(i). For example, images [a, b] with ids [10, 11, 12] give (a,
        // 10) and (b, 11). The result is empty when there are no images or fewer ids than images.
        List<UploadItem> items = GarrorixCollections.newArrayList();
        if (uploadImages == null || uploadImages.size() == 0) {
            return items;
        }
        int uploadSize = uploadImages.size();
        if (uploadSize > ids.size()) {//something wrong
            return items;
        }

        int i = 0;
        for (LocalImage image : uploadImages) {
            UploadItem item = new UploadItem();
            item.imageId = ids.get(i);
            item.localImage = image;
            items.add(item);
            i++;
        }
        return items;
    }


    private String buildReport(boolean success) {
        // The report holds a success or failure label, the image count and the network type. Each
        // lookup has its own try, so one failing read still yields a report.
        StringBuffer buffer = new StringBuffer();
        if (success) {
            buffer.append("成功");
        } else {
            buffer.append("失败");
        }
        try {
            buffer.append("    图:").append(postFeed.getUploadImags() == null ? 0 : postFeed.getUploadImags().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            buffer.append("    网络状态:").append(NetworkUtils.getNetworkType2(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    //-------------------------------------------------------------------
    //
    // internal
    //
    //-------------------------------------------------------------------

    static class UploadObservable implements Func1<UploadItem, Observable<PostImageResult>> {

        /**
         * These fields back the Func1 that turns one UploadItem into a signed upload request; the
         * bucket is read once, at construction.
         */
        private final Context context;
        private final UpyunService upyunService;
        private final UpyunInfo upyunInfo;
        private final String bucket;
        private final String endpointUrl;
        private final String accessToken;

        public UploadObservable(Context context, UpyunService upyunService, UpyunInfo upyunInfo, String endpointUrl, String accessToken) {
            this.context = context;
            this.upyunService = upyunService;
            this.upyunInfo = upyunInfo;
            this.bucket = upyunInfo.getBucket();
            this.endpointUrl = endpointUrl;
            this.accessToken = accessToken;
        }

        @Override
        public Observable<PostImageResult> call(UploadItem item) {
            // Expiry in epoch seconds: the current time in seconds, narrowed to int, plus 60000.
            long expiration = (int) (System.currentTimeMillis() / 1000) + 60000L;
            // The storage key is built from the id, so imageId 42 gives "/feed/42".
            String keyString = "/feed/" + item.imageId;
            String notifyUrl = null;
            String returnUrl = null;
            // Async mode sets only the notify URL and sync mode sets only the return URL; the
            // other stays null.
            if (!upyunInfo.isSync()) {
                notifyUrl = endpointUrl + upyunInfo.getNotifyUrl();
            } else {
                returnUrl = endpointUrl + upyunInfo.getReturnUrl();
            }

            String policyString = UpyunUtils.buildPolicy(keyString, expiration, bucket, notifyUrl, returnUrl, accessToken);
            // The policy string is signed with the token from upyunInfo.
            String signature = UpyunUtils.sign(policyString, upyunInfo.getToken());

            // The bitmap is loaded with its rotation applied and named after the image id. This
            // runs inside call, on the thread chosen by subscribeOn.
            UploadImage uploadImage = UploadImage.fromBitmapNamed(ImageUtils.loadRotatedBitmap(context, item.localImage), String.valueOf(item.imageId));

            return upyunService.uploadImage(bucket, policyString, signature, uploadImage);
        }
    }

    /**
     * Items are equal only when their ids match and both have equal non-null local images. The
     * contains, remove and containsAll checks on the upload lists depend on this.
     */
    private static class UploadItem {
        public LocalImage localImage;
        public long imageId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            UploadItem other = (UploadItem) obj;
            if (imageId != other.imageId) {
                return false;
            }
            if (localImage == null || other.localImage == null) {
                return false;
            } else if (!localImage.equals(other.localImage)) {
                return false;
            }
            return true;
        }
    }


}
