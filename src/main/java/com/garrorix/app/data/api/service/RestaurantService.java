/*
 * Declares Retrofit endpoints for restaurant data. They cover recommendations, search and
 * autocomplete, base and feed info, tags, albums, friend and non-friend timelines, and evaluated
 * and favorite lists, plus reporting and creating restaurants. Most methods return an Observable
 * that runs when subscribed. searchRestaurants and listFavoriteRestaurants return their result
 * type directly. Retrofit therefore runs those two synchronously on the calling thread, and
 * Android rejects that network use on the main thread.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.EnjoyProduct;
import com.garrorix.app.data.api.model.RestaurantFeedInfoResult;
import com.garrorix.app.data.api.model.GarrorixBanners;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixRestaurantAlbumListResult;
import com.garrorix.app.data.api.model.GarrorixRestaurantListResult;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;
import com.garrorix.app.data.api.model.SearchHot;

import java.util.List;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

public interface RestaurantService {

    /**
     * The longitude key here is long, not lng as in other endpoints, and the city goes as ct_id.
     */
    @GET("/3/restaurant/recommend.json")
    Observable<GarrorixBanners> recommendRestaurants(@Query("lat") double lat, @Query("long") double lng, @Query("uid") String uid, @Query("ct_id") int ctId);

    /**
     * Uses the search path without a .json suffix, like searchPopularWords.
     */
    @GET("/2/prometheus/search/autocomplete")
    Observable<List<SearchHot>> autocompleteRestaurantSearch(@Query("q") String query, @Query("city_id") long cityId);

    @GET("/2/restaurant/enjoy_product_summary_list.json")
    Observable<List<EnjoyProduct>> listEnjoyProductSummaries(@Query("restaurant_id") long restaurantId);

    /**
     * sinceId and maxId are boxed Longs; a null one is omitted, so callers can bound the page from
     * either side or not at all.
     */
    @GET("/2/restaurant/not_friend_time_line.json")
    Observable<List<GarrorixFeed>> listNotFriendTimeline(@Query("restaurant_id") long id, @Query("since_id") Long sinceId, @Query("max_id") Long maxId);

    /**
     * Blocking form: it returns the parsed result or throws RetrofitError on failure, on the
     * caller's thread.
     */
    @GET("/3/restaurant/search.json")
    GarrorixRestaurantListResult searchRestaurants(@QueryMap Map<String, String> queryParams);

    /**
     * Same path and query map as searchRestaurants, but asynchronous through an Observable.
     */
    @GET("/3/restaurant/search.json")
    Observable<GarrorixRestaurantListResult> searchRestaurantsAsync(@QueryMap Map<String, String> queryParams);

    @GET("/2/restaurant/tags.json")
    Observable<List<GarrorixRestaurantTag>> listRestaurantTags(@Query("restaurant_id") long restaurantId);

    @GET("/2/restaurant/base_info.json")
    Observable<GarrorixRestaurant> getRestaurantBaseInfo(@Query("restaurant_id") long restaurantId);

    @GET("/2/restaurant/feed_info.json")
    Observable<RestaurantFeedInfoResult> getRestaurantFeedInfo(@Query("restaurant_id") long restaurantId);

    /**
     * Pages the friends' feeds with the same since_id and max_id scheme as listNotFriendTimeline.
     */
    @GET("/2/restaurant/friend_time_line.json")
    Observable<List<GarrorixFeed>> listFriendTimeline(@Query("restaurant_id") long restaurantId, @Query("since_id") Long sinceFeedId, @Query("max_id") Long maxFeedId);

    /**
     * Paged by cursor and count, both always sent because they are primitives.
     */
    @GET("/2/restaurant/album.json")
    Observable<GarrorixRestaurantAlbumListResult> listRestaurantAlbums(@Query("restaurant_id") long restaurantId, @Query("cursor") int cursor, @Query("count") int count);

    @GET("/2/restaurant/evaluated.json")
    Observable<List<GarrorixRestaurant>> listEvaluatedRestaurants(@Query("city_id") int cityId);

    /**
     * Blocking like searchRestaurants; sort_type is an int code chosen by the caller, and both
     * coordinates are always sent.
     */
    @GET("/2/favorites/restaurant/list.json")
    GarrorixRestaurantListResult listFavoriteRestaurants(@Query("user_id") long userId, @Query("latitude") double lat, @Query("longitude") double lng, @Query("cursor") int cursor, @Query("sort_type") int sortType);

    /**
     * Form-encoded POST; a null message is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/2/restaurant/report.json")
    Observable<CommonResult> reportRestaurant(@Field("restaurant_id") long restaurantId, @Field("message") String message);

    /**
     * Creates a restaurant from city, name, category, coordinates and address and returns the
     * record the server sends back.
     */
    @FormUrlEncoded
    @POST("/2/restaurant/create.json")
    Observable<GarrorixRestaurant> createRestaurant(@Field("city_id") int cityId, @Field("restaurant_name") String name, @Field("category_id") int categoryId, @Field("latitude") double latitude, @Field("longitude") double longitude, @Field("address") String address);
}
