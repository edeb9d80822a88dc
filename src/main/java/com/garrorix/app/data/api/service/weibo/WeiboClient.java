/*
 * Declares the Weibo REST calls as a Retrofit interface and builds a proxy for it. Each call
 * returns an RxJava Observable, so nothing is sent until something subscribes. createService binds
 * one access token to every request through the header interceptor. It also routes every failed
 * call through GarrorixException, so subscribers get that exception in onError rather than a raw
 * RetrofitError.
 */
package com.garrorix.app.data.api.service.weibo;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.api.ApiHeaders;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.UploadImage;
import com.google.gson.JsonObject;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RestAdapter.LogLevel;
import retrofit.RetrofitError;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

import rx.Observable;

public class WeiboClient {

  /**
   * Weibo service on RestAdapter
   */
  public interface WeiboService {

    @GET("/users/show.json")
    Observable<WeiboUser> showUser(@Query("uid") long uid);

    /**
     * uid is a String here but a long in showUser. cursor selects the page, and it has the same
     * int type as next_cursor in the WeiboUsers reply.
     */
    @GET("/friendships/friends.json")
    Observable<WeiboUsers> getFriends(@Query("uid") String uid,
        @Query("count") int count,
        @Query("cursor") int cursor);

    @Multipart
    @POST("/statuses/upload.json")
    Observable<Status> uploadStatus(@Part("status") String status, @Part("pic") UploadImage image);

    /**
     * Stands in for the Weibo SDK's sign-in: account and password give {"access_token", "uid"}.
     */
    @FormUrlEncoded
    @POST("/oauth2/access_token")
    Observable<JsonObject> accessToken(@Field("account") String account, @Field("password") String password);
  }

  /**
   * create weibo service
   */
  public static WeiboService createService(GarrorixApp app, String accessToken) {
    // The token is fixed for the life of the returned service, so a new token needs a new call to
    // createService.
    ApiHeaders headers = new ApiHeaders(accessToken, null);
    // Logging is off, so requests and responses are not logged. The base URL comes from the
    // garrorix.weibo.endpoint system property when it is set, and from the public Weibo API base
    // otherwise.
    return new RestAdapter.Builder()
        .setEndpoint(System.getProperty("garrorix.weibo.endpoint", "https://api.weibo.com/2"))
        .setLogLevel(LogLevel.NONE)
        .setRequestInterceptor(headers)
        .setErrorHandler(new ErrorHandler() {
          @Override
          public Throwable handleError(RetrofitError cause) {
            // Whatever GarrorixException.create returns replaces the RetrofitError as the error
            // the caller receives.
            return GarrorixException.create(cause);
          }
        }).build().create(WeiboService.class);
  }
}
