/*
 * Declares Retrofit endpoints for events: the city's event list, an event's detail, timeline,
 * feeds and leaderboard, the cities with a local food event, and the sign-up, order and payment calls of paid events.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixActivityLeaderboard;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.model.enums.OrderState;
import com.garrorix.app.ui.personaltailor.model.BaseUserActivity;
import com.garrorix.app.ui.personaltailor.model.OrderResult;
import com.garrorix.app.ui.personaltailor.model.SignResult;
import com.garrorix.app.ui.personaltailor.model.UserActivity;

import java.util.List;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Each method maps to one request against the adapter's endpoint. The Observable methods send
 * nothing until subscribed, and they emit off the main thread unless the caller adds observeOn.
 */
public interface UserActivityService {

    /**
     * Each map entry becomes a query parameter as given, so the caller chooses the city, paging
     * and any other filters. An empty map fetches the list with no parameters.
     */
    @GET("/2/activity/list.json")
    Observable<List<UserActivity>> getUserActivities(@QueryMap Map<String, String> params);

    @GET("/2/activity/show.json")
    Observable<UserActivity> getActivityDetail(@Query("activity_id") long activityId);

    @GET("/2/activity/time_line.json")
    Observable<List<GarrorixFeed>> getActivityTimeline(@QueryMap Map<String, String> params);

    /**
     * The same map-driven query as the timeline, on a different path.
     */
    @GET("/2/activity/feeds.json")
    Observable<List<GarrorixFeed>> getActivityFeeds(@QueryMap Map<String, String> params);

    /**
     * Both values are sent as they are; nothing here bounds count.
     */
    @GET("/2/activity/leaderboard.json")
    Observable<List<GarrorixActivityLeaderboard>> getLeaderboardTop(@Query("activity_id") long activityId, @Query("count") int count);

    @GET("/2/activity/city_list.json")
    Observable<List<BaseUserActivity>> getActivityCityList();

    /**
     * Form-encoded, so the phone number goes in the request body, not the URL.
     */
    @FormUrlEncoded
    @POST("/2/activity/verify_code.json")
    Observable<CommonResult> sendVerifyCode(@Field("mobile_phone") String mobilePhone);

    /**
     * Returns the same OrderResult type as getOrderInfo and getOrderResult; all five fields travel
     * in one form body.
     */
    @FormUrlEncoded
    @POST("/2/activity/sign_up.json")
    Observable<OrderResult> signUp(@Field("activity_id") long activityId, @Field("num") int num,
                                   @Field("mobile_phone") String mobilePhone, @Field("code") String code,
                                   @Field("user_name") String userName);

    /**
     * Cancels by order id, not by activity id.
     */
    @FormUrlEncoded
    @POST("/2/activity/cancel.json")
    Observable<CommonResult> cancelSignUp(@Field("order_id") long orderId);

    @GET("/2/order/show.json")
    Observable<OrderResult> getOrderInfo(@Query("order_id") long orderId);

    @GET("/2/order/user_activity.json")
    Observable<OrderResult> getOrderResult(@Query("user_activity_id") long userActivityId);

    /**
     * order_info is sent as one opaque string next to the order id; the caller sets its format.
     */
    @FormUrlEncoded
    @POST("/2/order/sign.json")
    Observable<SignResult> getSignContent(@Field("order_info") String orderInfo, @Field("order_id") long orderId);

    /**
     * The body is converted straight into the OrderState enum rather than into a wrapper result.
     */
    @GET("/2/order/state.json")
    Observable<OrderState> getOrderState(@Query("order_id") long orderId);
}
