/*
 * Declares the Retrofit endpoint that logs which search result a user opened; the answer is how
 * often that restaurant has been opened from search.
 */
package com.garrorix.app.data.api.service;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface StatistLogService {

    @FormUrlEncoded
    @POST("/2/statistics/log.json")
    Observable<Integer> log(@Field("user_id") long userId, @Field("restaurant_id") long restaurantId,
                            @Field("position") long position, @Field("label") String label);
}
