/*
 * Calls to QQ's open API with the QQ account bound in SnsPreferencesHelper: the profile, a post
 * with a picture and a share. The endpoint is the system property garrorix.qq.endpoint (default
 * QQ's graph host). authorize stands in for the QQ SDK's sign-in: account and password give an
 * access token and openid.
 */
package com.garrorix.app.data.api.service.tencent;

import android.content.Context;
import android.graphics.Bitmap;

import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.UploadImage;
import com.google.gson.JsonObject;

import java.io.File;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Only static methods, and each one builds a fresh service through createService.
 */
public final class TencentClient {

    /**
     * Paths are relative to the endpoint that createService reads. Every method returns an
     * Observable, so a request goes out only on subscription.
     */
    interface TencentService {

        /**
         * The reply stays an untyped JsonObject, which the caller reads by key.
         */
        @FormUrlEncoded
        @POST("/oauth2/access_token")
        Observable<JsonObject> accessToken(@Field("account") String account, @Field("password") String password);

        @GET("/user/get_user_info")
        Observable<QQUser> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

        /**
         * Posts a picture with text; addShare below sends the same shape but names the text part
         * comment.
         */
        @Multipart
        @POST("/t/add_pic_t")
        Observable<QQPostResult> addPicture(@Part("access_token") String accessToken, @Part("openid") String openId,
                @Part("content") String content, @Part("pic") UploadImage picture);

        @Multipart
        @POST("/share/add_share")
        Observable<QQPostResult> addShare(@Part("access_token") String accessToken, @Part("openid") String openId,
                @Part("comment") String comment, @Part("pic") UploadImage picture);
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private TencentClient() {
    }

    /**
     * Builds a new RestAdapter on every call, so the endpoint property is read again each time and
     * a change takes effect on the next call. LogLevel.NONE keeps requests and responses,
     * including the token and password, out of the log.
     */
    private static TencentService createService() {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("garrorix.qq.endpoint", "https://graph.qq.com"))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setErrorHandler(new ErrorHandler() {
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        // Every failure, HTTP or network, reaches subscribers' onError as whatever
                        // GarrorixException.create builds from the RetrofitError, not as the raw
                        // Retrofit error.
                        return GarrorixException.create(cause);
                    }
                }).build().create(TencentService.class);
    }

    /**
     * Emits {"access_token", "openid", "expires_in"} on the main thread.
     */
    public static Observable<JsonObject> authorize(String account, String password) {
        // The request still runs on Retrofit's background executor; only delivery moves to the
        // main thread.
        return createService().accessToken(account, password).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The bound account's profile, delivered on the main thread.
     */
    public static Observable<QQUser> getQQUserInfo(Context context) {
        SnsPreferencesHelper helper = SnsPreferencesHelper.getInstance(context);
        // The token and uid are read from preferences when this method is called, not at
        // subscription. The stored uid is sent as openid.
        return createService().getUserInfo(helper.getQqToken(), helper.getQqUid())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<QQPostResult> postImageFeed(Context context, String content, Bitmap bitmap) {
        SnsPreferencesHelper helper = SnsPreferencesHelper.getInstance(context);
        // Neither this method nor the two below call observeOn, so results arrive on a background
        // thread and callers must switch threads before touching views.
        return createService().addPicture(helper.getQqToken(), helper.getQqUid(), content,
                UploadImage.fromBitmapNamed(bitmap, "pic.jpg"));
    }

    public static Observable<QQPostResult> postWithImage(Context context, String content, File image) {
        SnsPreferencesHelper helper = SnsPreferencesHelper.getInstance(context);
        // The same endpoint as postImageFeed, but the picture comes from a file instead of a
        // Bitmap.
        return createService().addPicture(helper.getQqToken(), helper.getQqUid(), content, UploadImage.fromFile(image));
    }

    public static Observable<QQPostResult> postShare(Context context, String content, File image) {
        SnsPreferencesHelper helper = SnsPreferencesHelper.getInstance(context);
        // Uses the share endpoint; content is sent as the comment part.
        return createService().addShare(helper.getQqToken(), helper.getQqUid(), content, UploadImage.fromFile(image));
    }
}
