/*
 * Declares the Retrofit endpoint that logs which search result a user opened.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.PostModel;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface StatistLogService {

    @FormUrlEncoded
    @POST("/2/statistics/log.json")
    Observable<PostModel> log(@Field("user_id") long userId, @Field("restaurant_id") long restaurantId,
                              @Field("position") long position, @Field("label") String label);
}
