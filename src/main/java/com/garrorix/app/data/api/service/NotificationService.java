/*
 * Declares Retrofit endpoints for the unread notification count and its reset, the notification
 * list, and reading and updating the push-feature setting.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.NotificationCount;
import com.garrorix.app.data.api.model.PushFeatureResult;
import com.garrorix.app.data.api.model.GarrorixNotification;

import java.util.List;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface NotificationService {

    @GET("/2/notification/unread_count.json")
    Observable<NotificationCount> getUnreadCount();

    /**
     * A POST with no parameters: an empty form, as a POST must carry a body.
     */
    @FormUrlEncoded
    @POST("/2/notification/reset_unread_count.json")
    Observable<CommonResult> resetUnreadCount(@FieldMap Map<String, String> none);

    /**
     * sinceId and maxId are boxed, so either may be null and is then omitted; a caller can send
     * either bound, both or neither.
     */
    @GET("/2/notification/list.json")
    Observable<List<GarrorixNotification>> listNotifications(@Query("since_id") Long sinceId, @Query("max_id") Long maxId);

    @GET("/2/setting/show_push_feature.json")
    Observable<PushFeatureResult> showPushFeature();

    @FormUrlEncoded
    @POST("/2/setting/update_push_feature.json")
    Observable<CommonResult> updatePushFeature(@Field("feature") int feature);


}
