/*
 * Started service that posts a feed, with or without images. handleIntent accepts only the
 * post-feed action: it keeps the PostFeed from the intent, builds the uploading, success and
 * failed notifications, and starts the upload. A post without images is created at once. With
 * images, the service first fetches a list of ids, uploads each image to Upyun under one id, and
 * creates the feed with those ids once every upload has succeeded. The service subscribes itself
 * to the final create call, and its overrides of onPostSucceeded and onPostFailed show the
 * matching notification; a success also hands the result to PostSnsFeedService.
 */
package com.garrorix.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.qualifier.AccessToken;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.model.upyun.PostImageResult;
import com.garrorix.app.data.api.model.upyun.UpyunInfo;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.UpyunService;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.utils.UpyunUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.Endpoint;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CreateFeedService extends AbstractPostService<GarrorixFeed>
{

    @Inject
    FeedService feedService;

    @Inject
    Endpoint endpoint;

    @AccessToken
    @Inject
    String accessToken;

    @Inject
    UpyunInfo upyunInfo;

    @Inject
    UpyunService upyunService;

    /**
     * The feed being posted, set for each accepted intent and read later by the image upload, the
     * feed submission and the notification builders.
     */
    PostFeed postFeed;
    private Notification uploadingNotification;
    private Notification successNotification;
    Notification failedNotification;
    /**
     * Set only on the image path, when uploadAllImages starts; onPostSucceeded measures elapsed
     * time from it.
     */
    private long startNanos;

    @Override
    public void onCreate()
    {
        super.onCreate();
        GarrorixApp.get(this).inject(this);
    }

    @Override
    protected void handleIntent(Intent intent)
    {
        String action = intent.getAction();
        // TextUtils.equals accepts a null action, which then fails the comparison, so the intent
        // is ignored.
        if (!TextUtils.equals(action, "com.garrorix.app.action.post.feed"))
        {
            return;
        }
        postFeed = (PostFeed) intent.getSerializableExtra("extra_post_feed");
        // If the extra is missing, no notification is built and no request is made.
        if (postFeed != null)
        {
            createNotifications();
            startUpload(postFeed);
        }
    }

    private void startUpload(PostFeed post)
    {
        int imageSize;
        // A null image list counts as zero images and takes the text-only path.
        if (post.getUploadImags() == null)
        {
            imageSize = 0;
        }
        else
        {
            imageSize = post.getUploadImags().size();
        }

        showProgressNotification(uploadingNotification);

        if (imageSize > 0)
        {
            uploadAllImages(imageSize);
        }
        else
        {
            // The request map is built with null in place of the id list, since there are no
            // uploaded images.
            feedService.createFeedWithImageIds(PostFeed.toMap(post, null))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }
    }

    private void uploadAllImages(int imageCount)
    {
        startNanos = System.nanoTime();
        // The returned id list is flattened, cut to imageCount items and collected again, so 5 ids
        // for 3 images keep the first 3; if fewer ids come back, the shorter list makes
        // uploadImages return without uploading.
        feedService.listFeedIds()
                .flatMap(new Func1<List<Long>, Observable<Long>>()
                {
                    @Override
                    public Observable<Long> call(List<Long> longs)
                    {
                        return toObservable(longs);
                    }

                    public Observable<Long> toObservable(List<Long> longs)
                    {
                        return Observable.from(longs);
                    }
                })
                .take(imageCount)
                .toList()
                .subscribeOn(Schedulers.newThread())
                .subscribe(new RetrofitObserver<List<Long>>()
                {
                    @Override
                    public void onNext(List<Long> uploadedIds)
                    {
                        handleUploadedIds(uploadedIds);
                    }

                    public void handleUploadedIds(List<Long> uploadedIds)
                    {
                        uploadImages(uploadedIds);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException e)
                    {
                        CreateFeedService.this.onPostFailed(e);
                        CreateFeedService.this.showFailedNotification(failedNotification);
                    }
                });
    }

    private void uploadImages(final List<Long> uploadedIds)
    {
        // Returns without uploading or creating the feed when either list is empty or their sizes
        // differ; this path shows no failure notification.
        if (GarrorixCollections.isEmpty(uploadedIds) || GarrorixCollections.isEmpty(postFeed.getUploadImags())
                || (uploadedIds.size() != postFeed.getUploadImags().size()))
        {
            return;
        }

        List<Observable<PostImageResult>> postImageObservables = GarrorixCollections.newArrayList();

        int i = 0;
        // The counter i pairs each id with the image at the same position in the post's upload
        // list.
        for (Long localNanos : uploadedIds)
        {
            // The bucket from upyunInfo is passed as the first argument, which uploadImage names
            // policySign.
            postImageObservables.add(uploadImage(upyunInfo.getBucket(), localNanos, i));
            i++;
        }

        // merge runs all uploads at once and completes only after each one has completed, so
        // results can arrive in any order.
        Observable.merge(postImageObservables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostImageResult>()
                {
                    private boolean uploadFailed;

                    public void checkUploadResult(PostImageResult result)
                    {
                        // Any code above 200 marks the batch as failed, but only once: with codes
                        // 200, 403 and 500 a single failure is reported, and onCompleted then
                        // skips the submit.
                        if (result.getCode() > 200 && !uploadFailed)
                        {
                            uploadFailed = true;
                            onError(new Exception(result.getMessage()));
                        }
                    }

                    @Override
                    public void onCompleted()
                    {
                        // The feed is created only if no result reported failure; by the Rx
                        // contract, an error from any upload goes to onError and onCompleted is
                        // not called.
                        if (!uploadFailed)
                            submitFeed(uploadedIds);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Timber.d(e, "upload image to Upyun failed");
                        CreateFeedService.this.showFailedNotification(failedNotification);
                    }

                    @Override
                    public void onNext(PostImageResult result)
                    {
                        checkUploadResult(result);
                    }
                });
    }

    private Observable<PostImageResult> uploadImage(final String policySign, final long localNanos, final int index)
    {
        return Observable.just(index).flatMap(new Func1<Integer, Observable<? extends PostImageResult>>()
        {
            @Override
            public Observable<? extends PostImageResult> call(Integer imageIndex)
            {
                return uploadImageAsync(imageIndex);
            }

            public Observable<? extends PostImageResult> uploadImageAsync(Integer imageIndex)
            {
                logThreadInfo();
                // Seconds since the epoch, cut to an int; the expiry adds 60,000 to it, so 1,000
                // becomes 61,000, which is sixty thousand seconds later.
                int uploaded_at = (int) (System.currentTimeMillis() / 1000);
                long et = uploaded_at + 60 * 1000L;
                String savePath = "/feed/" + localNanos;

                String pgy = null;
                String ycn = null;

                // Sync is set to true just before the check, so the else branch is the one that
                // runs: pgy stays null and ycn is the endpoint URL plus the return URL.
                upyunInfo.setSync(true);

                if (!upyunInfo.isSync())
                {
                    pgy = endpoint.getUrl() + upyunInfo.getNotifyUrl();
                }
                else
                {
                    ycn = endpoint.getUrl() + upyunInfo.getReturnUrl();
                }

                // The policy is built from the save path "/feed/<id>", the expiry, the bucket, the
                // callback URL and the access token, and is then signed with the Upyun token.
                String policy = UpyunUtils.buildPolicy(savePath, et, policySign, pgy, ycn, accessToken);
                String sign = UpyunUtils.sign(policy, upyunInfo.getToken());

                // The bitmap is loaded inside the flatMap, so decoding runs on the new thread
                // subscribed below and not on the caller's thread.
                Bitmap bitmapToUpload = ImageUtils.loadRotatedBitmap(getApplicationContext(), postFeed.getUploadImags().get(index));

                return upyunService
                        .uploadImage(policySign, policy, sign, UploadImage.fromBitmapNamed(bitmapToUpload, String.valueOf(localNanos)))
                        .retry(5);
            }
        }).subscribeOn(Schedulers.newThread());
    }


    private void submitFeed(List<Long> uploadedIds)
    {
        feedService.createFeedWithImageIds(PostFeed.toMap(postFeed, uploadedIds))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    /**
     * Logs the current thread's name, id and priority; each upload calls it to show which thread
     * runs it.
     */
    final void logThreadInfo()
    {
        Thread thread = Thread.currentThread();
        long threadId = thread.getId();
        String threadName = thread.getName();
        long threadPriority = thread.getPriority();
        Timber.d("-------\nThread Name:%s, id:%s, priority:%s\n------", threadName, String.valueOf(threadId), String.valueOf(threadPriority));
    }

    @Override
    protected void onPostSucceeded(GarrorixFeed garrorixFeed)
    {
        showSuccessNotification(successNotification);
        long endNanos = System.nanoTime();
        // The elapsed time is converted from nanoseconds to milliseconds, so 2,500,000,000 ns is
        // logged as 2500ms.
        long timeItTook = TimeUnit.NANOSECONDS.toMillis(endNanos - startNanos);
        Timber.i("#### upload images took %sms", timeItTook);

        sendResultService(garrorixFeed, postFeed);
    }

    @Override
    protected void onPostFailed(Throwable e)
    {
        showFailedNotification(failedNotification);
    }

    private void sendResultService(GarrorixFeed garrorixFeed, PostFeed post)
    {
        // If either value is null, no follow-up service is started.
        if (garrorixFeed == null || post == null)
        {
            return;
        }
        // The follow-up service receives both the posted input and the created feed as extras.
        Intent intent = new Intent(this, PostSnsFeedService.class);
        intent.putExtra("extra_post_feed", post);
        intent.putExtra("extra_feed", garrorixFeed);
        startService(intent);
    }

    private void createNotifications()
    {
        // The post's notification id is passed to the superclass before any notification is built.
        int notificationId = postFeed.notificationID();
        setNotificationId(notificationId);


        uploadingNotification = buildNotification(
                postFeed.getNotificationTitle(),
                postFeed.getNotificationContent(),
                false, true,
                R.drawable.ic_status_bar_uploading_2,
                postFeed.getNotificationTitle());

        successNotification = buildNotification(
                postFeed.getSuccessTitle(),
                postFeed.getSuccessContent(),
                true, false,
                R.drawable.ic_status_bar_notification_small_icon,
                postFeed.getSuccessTitle());


        Intent intent = new Intent(this, PostFeedActivity.class);
        intent.putExtra("extra_post_feed", postFeed);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent for request code 0, so this one
        // carries the current post; FLAG_ONE_SHOT lets it be used once.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);

        // Tapping the failed notification opens PostFeedActivity with the post that failed.
        failedNotification = buildNotificationWithIntent(
                postFeed.getFailedTitle(),
                postFeed.getFailedContent(),
                true, false,
                R.drawable.ic_status_bar_notification_failed,
                postFeed.getNotificationTitle(),
                pendingIntent);

    }
}
