/*
 * Shares a feed, ranking list, restaurant or activity page to Sina Weibo, Tencent Weibo, WeChat
 * friend or timeline, or any app that accepts a send intent. Each entry point first makes sure a
 * bitmap is ready: the WeChat paths need a small thumbnail, while the Weibo and intent paths need
 * a full share image. runWhenBitmapReady reuses a cached bitmap or builds one on a worker thread
 * and then calls back on the main thread. Both bitmaps, the temp file path and the progress dialog
 * are instance fields, so one helper should stay tied to one shared item.
 */
package com.garrorix.app.ui.feed.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.garrorix.app.R;
import com.garrorix.app.core.RBShareBitmapUtils;
import com.garrorix.app.core.thirdparty.ThirdPartyConstant;
import com.garrorix.app.core.thirdparty.UtilWeiXin;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.ShareUtils;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.core.thirdparty.sns.TencentAuthorize;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment.CommonDialogBuild;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.utils.ImageHelper;
import com.garrorix.app.utils.ShareUrlHelper;
import com.garrorix.app.utils.TempFileUtils;
import com.garrorix.app.utils.Utils;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ShareHelper
{
    /**
     * Used only when composing the full feed or ranking list image; the thumbnail and activity
     * loads go through Picasso.with instead.
     */
    private Picasso picasso;
    Activity activity;
    private UserService userService;
    /**
     * Set by prepareBitmapAsync and dismissed from its callbacks; it stays null if there is no
     * activity or if showing it fails.
     */
    ProgressDialogCommonFragment progressDialog = null;
    /**
     * Cached WeChat thumbnail; it stays null when the item has no usable image, and each WeChat
     * share then tries to load it again.
     */
    Bitmap thumbBitmap;
    /**
     * Cached full share image; it stays null for REST, so every Weibo or intent share of a
     * restaurant goes through the async step again.
     */
    Bitmap shareImage;
    /**
     * feedId and listId stay 0 unless the matching constructor set them, and they are sent as they
     * are to ShareUtils.
     */
    long feedId;
    long listId;
    String title;
    String description;
    private BaseGarrorixFeed feed;
    private GarrorixRankinglist rankinglist;
    GarrorixRestaurant restaurant;
    private String tempFilePath;

    /**
     * Decides which id, image source and page link each share path uses.
     */
    ShareType shareType;

    /**
     * For FEED sharing; the feed must be set because the image steps read its image URLs.
     */
    public ShareHelper(long feedId, Activity activity, ShareType shareType,
            String description, String title, BaseGarrorixFeed feed, UserService userService,
            Picasso picasso)
    {
        this.feedId = feedId;
        this.activity = activity;
        this.shareType = shareType;
        this.description = description;
        this.title = title;
        this.feed = feed;
        this.userService = userService;
        this.picasso=picasso;
    }
    /**
     * For List sharing; unlike the feed constructor, this one takes title before description.
     */
    public ShareHelper(long listId, Activity activity, ShareType shareType,
            String title, String description, GarrorixRankinglist rankinglist, UserService userService,
            Picasso picasso)
    {
        this.listId = listId;
        this.activity = activity;
        this.shareType = shareType;
        this.title = title;
        this.description = description;
        this.rankinglist = rankinglist;
        this.userService = userService;
        this.picasso=picasso;
    }
    /**
     * Sets no feed, list or restaurant, so it only suits ACTIVITY, whose images come from bundled
     * drawables.
     */
    public ShareHelper(Activity activity, ShareType shareType,
            String description, String title, Picasso picasso)
    {
        this.activity = activity;
        this.shareType = shareType;
        this.description = description;
        this.title = title;
        this.picasso=picasso;
    }
    /**
     * For REST sharing; restaurant must not be null because every REST path reads its id or
     * photos.
     */
    public ShareHelper(Activity activity, ShareType shareType,String description, String title,
            GarrorixRestaurant restaurant, Picasso picasso)
    {
        this.activity = activity;
        this.shareType = shareType;
        this.description = description;
        this.title = title;
        this.restaurant=restaurant;
        this.picasso=picasso;
    }

    /**
     * Shares to the target at this position of the share list: Sina Weibo, Tencent Weibo, WeChat
     * friend, WeChat timeline, other apps.
     */
    public void share(int position)
    {
        // Any position other than 0 to 4 does nothing.
        switch (position)
        {
            case 0:
                shareToSns(SnsType.SINA);
                break;
            case 1:
                shareToSns(SnsType.QQ);
                break;
            case 2:
                // When WeChat is missing, isWeixinInstalled has already shown a dialog, so nothing
                // more is done here.
                if (isWeixinInstalled())
                {
                    shareToWeixinFriend();
                }
                break;
            case 3:
                if (isWeixinInstalled())
                {
                    shareToWeixinTimeline();
                }
                break;
            case 4:
                shareByIntent();
                break;
            default:
                break;
        }
    }

    public void shareToSns(final SnsType snsType)
    {
        // Uses the full share image (thumb false), which prepareBitmap also writes to the temp
        // file that is passed on below.
        runWhenBitmapReady(new finishInitBitmapLinster()
        {

            @Override
            public void onBitmapReady()
            {
                boolean isAuth = false;
                if (snsType == SnsType.SINA)
                {
                    isAuth = SnsPreferencesHelper
                            .getInstance(activity.getApplicationContext()).isSinaBound();
                }
                else
                {
                    isAuth = SnsPreferencesHelper
                            .getInstance(activity.getApplicationContext()).isQqBound();
                }

                // When bound, the text and the temp image file go to ShareUtils; when not, the
                // user is sent to bind or authorize, and the share is not resumed here afterwards.
                if (isAuth)
                {
                    ShareUtils.startSendShare(activity.getApplicationContext(),
                            snsType, feedId, listId,description, getTempFilePath());
                }
                else
                {
                    if (snsType == SnsType.SINA)
                    {
                        activity.startActivity(new Intent(activity,
                                SinaBindActivity.class));
                    }
                    else
                    {
                        // Tencent authorization starts for a result with request code 0.
                        activity.startActivityForResult(new Intent(
                                activity, TencentAuthorize.class), 0);
                    }
                }
            }
        }, false);
    }

    public void shareToWeixinFriend()
    {
        runWhenBitmapReady(new finishInitBitmapLinster()
        {
            @Override
            public void onBitmapReady()
            {
                // Creates and registers a WeChat API object on every call instead of keeping one.
                IWXAPI api = WXAPIFactory.createWXAPI(activity
                        .getApplicationContext(), ThirdPartyConstant.getWeiXinAppId(),
                        false);
                api.registerApp(ThirdPartyConstant.getWeiXinAppId());
                WXWebpageObject webpage = new WXWebpageObject();

                // Picks the page link from the share type; for REST, restaurant must be non-null.
                String actionUrl=null;
                if(shareType==ShareType.FEED)
                {
                    actionUrl=ShareUrlHelper.feedUrl(feedId);
                }
                else if(shareType==ShareType.List)
                {
                    actionUrl=ShareUrlHelper.rankingListUrl(listId);
                }
                else if(shareType==ShareType.REST)
                {
                    actionUrl=ShareUrlHelper.restaurantUrl(restaurant.getRestaurantId());
                }
                else if (shareType == ShareType.ACTIVITY) {
                    actionUrl="http://www.tastyhub.example/activity/active.html?from=groupmessage&isappinstalled=0#rd";
                }
                
                webpage.webpageUrl = actionUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.mediaObject = webpage;
                msg.title = title;
                msg.description = description;
                // The encoded PNG is checked with integer division: 33 * 1024 bytes gives 33 and
                // aborts with a toast, while 32 * 1024 + 1023 bytes still gives 32 and passes.
                if (thumbBitmap != null)
                {
                    msg.thumbData = UtilWeiXin.bitmapToPngBytes(thumbBitmap, false);
                    if (msg.thumbData.length / 1024 > 32)
                    {
                        Toast.makeText(activity.getApplicationContext(),
                                "图片过大了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else
                {
                    // With no thumbnail, the message goes out without a preview image.
                    msg.thumbData = null;
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A timestamped transaction string sets this request apart from earlier ones.
                req.transaction = Utils.appendTimestamp("webpage");
                req.message = msg;
	            // Scene 0 sends to a single chat; shareToWeixinTimeline uses 1 for the timeline.
	            req.scene = 0;
                api.sendReq(req);
            }
        } , true);
    }

    /**
     * Same as shareToWeixinFriend apart from the title and scene, and it sets no description on
     * the message.
     */
    public void shareToWeixinTimeline()
    {
        runWhenBitmapReady(new finishInitBitmapLinster()
        {
            @Override
            public void onBitmapReady()
            {
                IWXAPI api = WXAPIFactory.createWXAPI(activity
                        .getApplicationContext(), ThirdPartyConstant.getWeiXinAppId(),
                        false);
                api.registerApp(ThirdPartyConstant.getWeiXinAppId());
                WXWebpageObject webpage = new WXWebpageObject();
                
                String actionUrl=null;
                if(shareType==ShareType.FEED)
                {
                    actionUrl=ShareUrlHelper.feedUrl(feedId);
                }
                else if(shareType==ShareType.List)
                {
                    actionUrl=ShareUrlHelper.rankingListUrl(listId);
                }
                else if(shareType==ShareType.REST)
                {
                    actionUrl=ShareUrlHelper.restaurantUrl(restaurant.getRestaurantId());
                }
                else if (shareType == ShareType.ACTIVITY) {
                    actionUrl="http://www.tastyhub.example/activity/active.html?from=groupmessage&isappinstalled=0#rd";
                }
                
                webpage.webpageUrl = actionUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.mediaObject = webpage;

					// ACTIVITY uses a fixed title instead of the title passed to the constructor.
					if (shareType == ShareType.ACTIVITY) {
						msg.title = "一秒钟教你吃到寿司之神";
					} else {
						msg.title = title;
					}

                if (thumbBitmap != null)
                {
                    msg.thumbData = UtilWeiXin.bitmapToPngBytes(thumbBitmap, false);
                    // Same 32 KB limit as the friend share, using the same integer-division check.
                    if (msg.thumbData.length / 1024 > 32)
                    {
                        Toast.makeText(activity.getApplicationContext(),
                                "图片过大了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else
                {
                    msg.thumbData = null;
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = Utils.appendTimestamp("webpage");
                req.message = msg;
				req.scene = 1;
                api.sendReq(req);
            }
        }, true);
    }

    /**
     * Asks the package manager for the WeChat package; NameNotFoundException means it is missing,
     * and a type 3 dialog tells the user before false is returned.
     */
    public boolean isWeixinInstalled()
    {
        try
        {
            activity.getApplicationContext().getPackageManager()
                    .getPackageInfo( "com.tencent.mm", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            CommonDialogBuild builder = new CommonDialogBuild(activity);
            builder.setType(3).setTitle(R.string.check_wx_result_not_install_title)
                    .setMessage(R.string.check_wx_result_not_install_message).show();
            return false;
        }
    }
    /**
     * Shows a progress dialog on the calling thread, runs prepareBitmap on a new thread, then
     * dismisses the dialog and calls the listener on the main thread. On error the dialog is
     * dismissed and the error logged, and the listener is not called, so that share does not go
     * ahead.
     */
    private void prepareBitmapAsync(final finishInitBitmapLinster listener,
            final boolean thumb)
    {
        final ShareHelper helper=this;
        if (activity != null)
        {
            try
            {
                // A failure to show the dialog is only printed, so preparation still runs without
                // it.
                progressDialog = ProgressDialogCommonFragment.show(
                        activity, "正在生成图片请稍后...");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // The subscriber emits a single null item once prepareBitmap returns; the item only
        // signals that the work has finished.
        Observable.create(new Observable.OnSubscribe(){

            @Override
            public void call(Object t)
            {
                callPrepareBitmap((Subscriber) t);
            }

            public void callPrepareBitmap(Subscriber<? super Object> subscriber)
            {
                helper.prepareBitmap(thumb);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Object>() {

                    @Override
                    public void call(Object t) {
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }
                        listener.onBitmapReady();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable e) {
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }
                        Timber.e(e, "prepareBitmap");
                    }
                });
    }

    /**
     * Runs off the main thread, as Picasso's synchronous get requires. With thumb true it fills
     * thumbBitmap; with thumb false it fills shareImage and writes it to the temp file. Early
     * returns leave the bitmap null, and the caller's listener still runs.
     */
    private void prepareBitmap(boolean thumb)
    {
        if (thumb)
        {
            String imageUrl = null;
            if (shareType== ShareType.FEED)
            {
                List<String> imageUrls = feed.getImageUrls();
                // A feed with no images leaves thumbBitmap null, so the WeChat message goes
                // without a thumbnail.
                if (imageUrls != null && imageUrls.size() > 0)
                {
                    imageUrl = imageUrls.get(0);
                }
                else
                {
                    return;
                }
            }
            else if (shareType== ShareType.List)
            {
                imageUrl = rankinglist.getImageUrl();
            }
            else if (shareType== ShareType.REST)
            {
                try{
                    // Any exception here, such as a null or empty photo list, skips the thumbnail.
                    imageUrl = restaurant.getRestaurantPhotos().get(0).getImageUrl();
                }catch(Exception e){
                    e.printStackTrace();
                    return;
                }
            }
            else if (shareType == ShareType.ACTIVITY) {
				try {
					// ACTIVITY loads a bundled drawable at full size and returns before the URL
					// resizing below.
					thumbBitmap = Picasso
							.with(activity.getApplicationContext())
							.load(R.drawable.zenmeeat).get();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					Timber.e(e, "loading_pic");
					return;
				}
			}
            try
            {
                // Requests the 100-size variant of the image URL; a null or empty URL (for example
                // a list with no image) leaves thumbBitmap null.
                if (!TextUtils.isEmpty(imageUrl))
                {
                    String thumbUrl = ImageHelper.getSizedImageUrl(imageUrl,
                            ImageSizeType.IMAGE_SIZE_100);
                    thumbBitmap = Picasso
                            .with(activity.getApplicationContext()).load(thumbUrl).get();
                }
            }
            catch (IOException e)
            {
                // A failed download only prints the trace, so sharing continues without a
                // thumbnail.
                e.printStackTrace();
            }
        }
        else
        {
            if (shareType== ShareType.FEED)
            {
                // FEED and List build a composed share image through RBShareBitmapUtils, which is
                // saved to the temp file after the branches.
                shareImage = RBShareBitmapUtils.createBaseFeedBitmap(
                        activity.getApplicationContext(), userService, feed,picasso);
            }
            else if (shareType== ShareType.List)
            {
                shareImage = RBShareBitmapUtils.createRankinglistBitmap(
                        activity.getApplicationContext(), userService, rankinglist,picasso);
            }
            else if (shareType == ShareType.ACTIVITY) {
				try {
					shareImage = Picasso
							.with(activity.getApplicationContext())
							.load(R.drawable.share_img).get();
					// Creates the temp file path before saving so the save and the later Weibo
					// share use the same file.
					getTempFilePath();
					ImageUtils.saveBitmap(shareImage, new File(getTempFilePath()));
					// Waits 500 ms after saving before returning, and so before the listener runs.
					Thread.sleep(500);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return;
			}
            else
            {
                // REST has no full share image, so shareImage stays null and the intent share
                // falls back to text.
                return;
            }
            // Saved so shareToSns can hand ShareUtils a file path instead of a bitmap.
            ImageUtils.saveBitmap(shareImage, new File(getTempFilePath()));
        }
    }

    /**
     * Calls the listener at once if the needed bitmap is cached, otherwise after async
     * preparation; thumb chooses which cache is checked and filled.
     */
    private void runWhenBitmapReady(final finishInitBitmapLinster listener,
            final boolean thumb)
    {
        if (thumb)
        {
            if (thumbBitmap == null)
            {
                prepareBitmapAsync(listener, thumb);
            }
            else
            {
                listener.onBitmapReady();
            }
        }
        else
        {
            if (shareImage == null)
            {
                prepareBitmapAsync(listener, thumb);
            }
            else
            {
                listener.onBitmapReady();
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent whose text is the description followed by the page link,
     * attaches the share image when there is one, and opens a chooser.
     */
    public void shareByIntent()
    {
        runWhenBitmapReady( new finishInitBitmapLinster(){
            @Override
            public void onBitmapReady()
            {
                // Each link is joined directly after the description; only ACTIVITY adds a colon
                // between them.
                String actionUrl=null;
                if(shareType==ShareType.FEED)
                {
                    actionUrl=description+ShareUrlHelper.feedUrl(feedId);
                }
                else if(shareType==ShareType.List)
                {
                    actionUrl=description+ShareUrlHelper.rankingListUrl(listId);
                }
                else if(shareType==ShareType.REST)
                {
                    actionUrl=description+ShareUrlHelper.restaurantUrl(restaurant.getRestaurantId());
                }
                else if (shareType == ShareType.ACTIVITY) {
                    actionUrl = description+"：http://www.tastyhub.example/activity/active.html?from=groupmessage&isappinstalled=0#rd";
                }
                
                final Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
                i.putExtra(android.content.Intent.EXTRA_TEXT, actionUrl);

                if (shareImage != null)
                {
                    // Writes to a fixed file name in the public Downloads folder, so each intent
                    // share overwrites the previous image.
                    File f = new File(
                            Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            "RB_IMG_TEMP_DOWNLOAD" + ".jpg");// 待保存的缓存文件名
                    if (ImageUtils.saveBitmap(shareImage, f) != null)
                    {
                        i.putExtra(
                                Intent.EXTRA_STREAM,
                                Uri.parse("file://" + f.getAbsolutePath()));
                    }
                    i.setType("image/*");
                }
                else
                {
                    i.putExtra("sms_body", actionUrl);
                    i.setType("text/*");
                }
                // The chooser gets an empty title.
                activity.startActivity(Intent.createChooser(i, ""));
            }
        }, false);
    }
    /**
     * Creates the temp file once and caches its path; if creation throws, the path stays empty,
     * null is returned, and the next call tries again.
     */
    public String getTempFilePath(){
        if (TextUtils.isEmpty(tempFilePath)){
            try {
                tempFilePath = TempFileUtils.createTempFile(activity
                        .getApplicationContext()).getAbsolutePath();
            }
            catch (IOException e) {
                e.printStackTrace();
                Timber.e(e,"creattempfile----");
            }
        }
        return tempFilePath;
    }

    /**
     * Chooses the id, link and image source used by every share path.
     */
    public static enum ShareType{
        FEED,List,REST,ACTIVITY
    }
    /**
     * Callback run on the main thread once the needed bitmap has been prepared or found in the
     * cache.
     */
    public interface finishInitBitmapLinster
    {
        public void onBitmapReady();
    }
}
