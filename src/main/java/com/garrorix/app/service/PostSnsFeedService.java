/*
 * Background intent service that posts a text-and-image summary of a newly published feed to the
 * SNS networks the user picked. onHandleIntent reads two serialized feeds from the intent extras.
 * When the post belongs to an activity, it first fetches that activity so its tag can appear in
 * the text, and every path then reaches shareToSns. shareToSns builds one text with buildContent
 * and, for each selected network, runs an Rx chain that renders a share bitmap and uploads it with
 * that text. The activityTag field carries state from the activity lookup into buildShareText, so
 * it must be set before the text is built.
 */
package com.garrorix.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.RBShareBitmapUtils;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.EmptyObserver;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.api.service.weibo.Status;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.api.service.tencent.QQPostResult;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.utils.ShareUrlHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * 分享到sns feed流， 发微博，发qq说说
 */
public class PostSnsFeedService extends IntentService {

    @Inject
    UserManager userManager;
    @Inject
    UserService userService;
    @Inject
    Picasso picasso;
    @Inject
    UserActivityService userActivityService;

    /**
     * Tag of the activity the post belongs to; it is reset for each intent and read by
     * buildShareText, where a null or empty value leaves the tag out.
     */
    String activityTag;

    public PostSnsFeedService() {
        super("PostSnsFeedService");
    }

    @Override public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before any onHandleIntent call reads the injected fields.
        GarrorixApp.get(this).inject(this);
    }

    @Override protected void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // Both extras are required; an intent missing either one is ignored.
        if (bundle != null && bundle.containsKey("extra_feed") && bundle.containsKey("extra_post_feed")) {
            final PostFeed postFeed = (PostFeed) intent.getSerializableExtra("extra_post_feed");
            final GarrorixFeed garrorixFeed = (GarrorixFeed) intent.getSerializableExtra("extra_feed");

            // There is nothing to share without both feeds or with an empty network list.
            if (postFeed == null || garrorixFeed == null || GarrorixCollections.isEmpty(postFeed.getSnsLists())) {
                return;
            }

            // Cleared so a tag from an earlier intent handled by this same service instance does
            // not appear in this post's text.
            activityTag = null;
            //如果feed所属活动且活动ID有效
            if (postFeed.getActivityType() == 2 && postFeed.getActivityId() > 0) {
                // Only activity type 2 with a positive id triggers the lookup; if the lookup
                // fails, the post is still shared, just without the tag.
                userActivityService.getActivityDetail(postFeed.getActivityId())
                        .subscribe(new RetrofitObserver() {
                            @Override public void onNext(Object result) {
                                onActivityLoaded((UserActivity) result);
                            }

                            @Override public void onGarrorixError(GarrorixException e) {
                                shareToSns(postFeed, garrorixFeed);
                            }

                            public void onActivityLoaded(UserActivity userActivity) {
                                activityTag = userActivity.getTag();
                                shareToSns(postFeed, garrorixFeed);
                            }
                        });
            } else { // 普通的发布流程
                shareToSns(postFeed, garrorixFeed);
            }
        }
    }

    private void shareToSns(PostFeed postFeed, GarrorixFeed garrorixFeed) {
        Timber.d("### start create sns feed ####");
        String content = buildContent(garrorixFeed, postFeed);
        // Networks are matched by index, and types other than Sina and QQ are skipped; a list that
        // holds the same type twice posts twice.
        for (SnsType snsType : postFeed.getSnsLists()) {
            if (snsType.getIndex() == SnsType.SINA.getIndex()) {
                shareToWeibo(postFeed, content);
            } else if (snsType.getIndex() == SnsType.QQ.getIndex()) {
                shareToQq(postFeed, content);
            }
        }
    }

    private void shareToWeibo(PostFeed postFeed, final String text) {
        Timber.d("### start create weibo feed ####");

        // The Weibo client authenticates with the Sina token kept in the SNS preferences.
        final WeiboClient.WeiboService service = WeiboClient.createService(GarrorixApp.get(getApplicationContext()),
                SnsPreferencesHelper.getInstance(getApplicationContext()).getSinaToken());

        Observable.just(postFeed).map(new Func1<PostFeed, Bitmap>() {
            @Override public Bitmap call(PostFeed feed) {
                return renderBitmap(feed);
            }

            public Bitmap renderBitmap(PostFeed postFeed) {
                return RBShareBitmapUtils.createPostFeedBitmap(getApplicationContext(), userService, postFeed,
                        userManager.getCachedUser(), picasso);
            }
        }).flatMap(new Func1<Bitmap, Observable<Status>>() {
            @Override public Observable<Status> call(Bitmap bitmap) {
                return postStatus(bitmap);
            }

            public Observable<Status> postStatus(Bitmap bitmap) {
               // The current time in milliseconds is used as the uploaded image's name.
               return service.uploadStatus(text, UploadImage.fromBitmapNamed(bitmap, String.valueOf(System.currentTimeMillis())));
            }
        }).subscribe(new EmptyObserver());
    }


    private void shareToQq(PostFeed postFeed, final String text) {
        Timber.d("### start create qq feed ####");
        Observable.just(postFeed).map(new Func1<PostFeed, Bitmap>() {
            @Override public Bitmap call(PostFeed feed) {
                return renderBitmap(feed);
            }

            public Bitmap renderBitmap(PostFeed feed) {
                return RBShareBitmapUtils.createPostFeedBitmap(getApplicationContext(), userService, feed,
                        userManager.getCachedUser(), picasso);
            }
        }).flatMap(new Func1<Bitmap, Observable<QQPostResult>>() {
            @Override public Observable<QQPostResult> call(Bitmap bitmap) {
                return postToTencent(bitmap);
            }

            public Observable<QQPostResult> postToTencent(Bitmap bitmap) {
                return TencentClient.postImageFeed(getApplicationContext(), text, bitmap);
            }
        }).subscribe(new EmptyObserver());
    }

    private String buildContent(GarrorixFeed garrorixFeed, PostFeed postFeed) {
        // Measures the text built with empty content, meaning everything except the feed body,
        // including activityTag if it is set. Example: with 60 such characters and a 100-character
        // body, the total of 160 exceeds 140, so the body is cut to 140-4-60 = 76 characters and
        // followed by the 4-character "... ", giving 140 in total.
        int length = buildShareText(garrorixFeed, postFeed,"").length();

        if ((postFeed.getFeedContent().length() + length) > 140) {
            return buildShareText(garrorixFeed, postFeed, postFeed.getFeedContent().substring(0, (140 - 4 - length)) + "... ");
        } else {
            // A body that fits is kept whole; for example, 60 + 80 = 140 is not over the limit.
            return buildShareText(garrorixFeed, postFeed, postFeed.getFeedContent());
        }
    }

    private String buildShareText(GarrorixFeed garrorixFeed, PostFeed postFeed, String content) {
        StringBuffer shareBuffer = new StringBuffer();
        // Layout: a fixed prefix, a verb that depends on whether the feed type is RECOMMEND, the
        // restaurant name between # marks, the content, an optional #tag#, and the feed URL.
        shareBuffer.append("我刚刚在 @食记 ");
        if(postFeed.getFeedType() == FeedType.RECOMMEND) {
            shareBuffer.append("推荐了#");
        } else {
            shareBuffer.append("吐槽了#");
        }

        shareBuffer .append(postFeed.getRestaurant().getRestaurantName())
                .append("#:")
                .append(content)
                .append(" ");

        if(!TextUtils.isEmpty(activityTag)){
            shareBuffer.append("#").append(activityTag).append("# ");
        }
        // The URL is always the last part and is built from the published feed's id.
        shareBuffer.append(ShareUrlHelper.feedUrl(garrorixFeed.getFeedId()));
        return shareBuffer.toString();
    }
}
