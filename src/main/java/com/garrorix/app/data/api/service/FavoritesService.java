/*
 * Declares form-encoded POST endpoints that add or remove restaurant favorites, ranking-list
 * favorites and likes, each returning an Observable of CommonResult. Several methods share a path.
 * createRestaurantFavoriteFromFeed and addRestaurantFavorite both post to the restaurant create
 * path, and only the first adds feed_id. destroyRestaurantFavorite and removeRestaurantFavorite
 * send identical requests.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface FavoritesService {
    @FormUrlEncoded
    @POST("/2/favorites/restaurant/destory.json")
    Observable<CommonResult> destroyRestaurantFavorite(@Field("restaurant_id") long restaurantId);

    @FormUrlEncoded
    @POST("/2/favorites/restaurant/create.json")
    Observable<CommonResult> createRestaurantFavoriteFromFeed(@Field("restaurant_id") long restaurantId, @Field("feed_id") long feedId);

    /**
     * restaurantIds is one string, not a list, so the caller builds the combined value and
     * Retrofit sends it unchanged as a single form field.
     */
    @FormUrlEncoded
    @POST("/2/favorites/restaurant/destroy_batch.json")
    Observable<CommonResult> destroyRestaurantFavoritesBatch(@Field("restaurant_id") String restaurantIds);

    @FormUrlEncoded
    @POST("/2/favorites/restaurant/create.json")
    Observable<CommonResult> addRestaurantFavorite(@Field("restaurant_id") long restaurantId);

    @FormUrlEncoded
    @POST("/2/favorites/restaurant/destory.json")
    Observable<CommonResult> removeRestaurantFavorite(@Field("restaurant_id") long restaurantId);

    @FormUrlEncoded
    @POST("/2/favorites/rankinglist/create.json")
    Observable<CommonResult> createRankingListFavorite(@Field("ranking_list_id") long rankingListId);

    @FormUrlEncoded
    @POST("/2/favorites/rankinglist/destory.json")
    Observable<CommonResult> destroyRankingListFavorite(@Field("ranking_list_id") long rankingListId);

    @FormUrlEncoded
    @POST("/2/like/create.json")
    Observable<CommonResult> createLike(@Field("target_id") long targetId);

    @FormUrlEncoded
    @POST("/2/like/destroy.json")
    Observable<CommonResult> destroyLike(@Field("target_id") long targetId);
}
