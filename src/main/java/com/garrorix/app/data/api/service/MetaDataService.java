/*
 * Declares Retrofit endpoints for reference data. They cover city areas and hot areas, food
 * categories, the update check, upload configuration, popular search words, online state, metadata
 * names and location correction. A cooperation trigger is also here. Each call returns an
 * Observable that makes the request when subscribed.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonMetaDataName;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.EnjoyOnlineResult;
import com.garrorix.app.data.api.model.FixLocationResult;
import com.garrorix.app.data.api.model.GarrorixCityArea;
import com.garrorix.app.data.api.model.UpdataResult;
import com.garrorix.app.data.api.model.upyun.UpyunInfoResult;
import com.garrorix.app.data.model.FoodCategory;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface MetaDataService {

    /**
     * The boxed Integer and Double parameters may be null, and Retrofit then drops that query
     * parameter, so a caller can send a city, a position or both.
     */
    @GET("/2/metadata/city_area.json")
    Observable<List<GarrorixCityArea>> listCityAreas(@Query("city_id") Integer cityId, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    @GET("/2/metadata/city_hot_area.json")
    Observable<List<GarrorixCityArea>> listCityHotAreas(@Query("city_id") Integer cityId, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    @GET("/2/metadata/android/check_update.json")
    Observable<UpdataResult> checkUpdate();

    /**
     * Shares its path with listCityFoodCategoriesByLocation; this form sends only city_id.
     */
    @GET("/2/metadata/city_food_category.json")
    Observable<List<FoodCategory>> listCityFoodCategories(@Query("city_id") Integer cityId);

    @GET("/2/metadata/city_food_category.json")
    Observable<List<FoodCategory>> listCityFoodCategoriesByLocation(@Query("city_id") Integer cityId, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * Returns the envelope; the configuration itself is read through getUpyunInfo() on the result.
     */
    @GET("/2/upyun/info.json")
    Observable<UpyunInfoResult> getUpyunInfo();

    /**
     * Sends device identifiers as form fields; any null value is left out of the form.
     */
    @FormUrlEncoded
    @POST("/2/cooperate/trigger.json")
    Observable<CommonResult> triggerCooperate(@Field("cooperate_id") String cooperateId, @Field("device_token") String deviceToken, @Field("mac") String mac, @Field("imei") String imei);

    /**
     * Unlike most paths here, this one has no .json suffix and is requested exactly as written.
     */
    @GET("/2/prometheus/search/popular/word")
    Observable<List<String>> searchPopularWords(@Query("city_id") long cityId);

    @GET("/2/metadata/enjoy_online_state.json")
    Observable<EnjoyOnlineResult> getEnjoyOnlineState();

    @GET("/2/metadata/name.json")
    Observable<CommonMetaDataName> getMetaDataName(@Query("id") int id, @Query("type") int type);

    /**
     * Primitive doubles are always sent, so both coordinates are required.
     */
    @GET("/2/metadata/geo_fix.json")
    Observable<FixLocationResult> geoFixLocation(@Query("latitude") double lat, @Query("longitude") double lng);
}
