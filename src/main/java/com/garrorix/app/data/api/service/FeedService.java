/*
 * Declares Retrofit endpoints for feeds: three timelines that take query maps built by the caller,
 * a single-feed lookup, deletion, the id list and two ways to create a feed.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixFeed;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.MultipartTypedOutput;

import rx.Observable;

public interface FeedService {

    @GET("/2/feed/user_time_line.json")
    Observable<List<GarrorixFeed>> listUserTimeline(@QueryMap Map<String, String> params);

    @GET("/2/feed/home_time_line.json")
    Observable<List<GarrorixFeed>> listHomeTimeline(@QueryMap Map<String, String> params);

    @GET("/2/feed/public_time_line.json")
    Observable<List<GarrorixFeed>> listPublicTimeline(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/2/feed/destory.json")
    Observable<CommonResult> destroyFeed(@Field("feed_id") long feedId);

    /**
     * Images go in as id values inside the form map rather than as file bodies, unlike createFeed;
     * the caller supplies every field.
     */
    @FormUrlEncoded
    @POST("/2/feed/create_with_image_ids.json")
    Observable<GarrorixFeed> createFeedWithImageIds(@FieldMap Map<String, String> feedParams);

    @GET("/2/feed/ids.json")
    Observable<List<Long>> listFeedIds();

    /**
     * Takes a prebuilt multipart body, so the caller assembles the text parts and image parts,
     * such as UploadImage instances, itself.
     */
    @POST("/2/feed/create.json")
    Observable<GarrorixFeed> createFeed(@Body MultipartTypedOutput input);

    @GET("/2/feed/show.json")
    Observable<GarrorixFeed> showFeed(@Query("feed_id") long feedId);
}
