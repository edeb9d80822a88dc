/*
 * Declares Retrofit endpoints to search, create, show, edit, delete and page through ranking
 * lists, plus a paged list of a user's favorite ranking lists.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistListResult;
import com.garrorix.app.data.api.model.UploadImage;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

import rx.Observable;

public interface RankingListService {
    /**
     * Search is a form POST with the term in the word field, not a GET query.
     */
    @FormUrlEncoded
    @POST("/2/rankinglist/search.json")
    Observable<List<GarrorixRankinglist>> searchRankingLists(@Field("word") String query);

    /**
     * Multipart so the cover image can go as the pic part; ranking_list_objects carries all
     * entries as one string that the caller encodes.
     */
    @Multipart
    @POST("/2/rankinglist/create.json")
    Observable<GarrorixRankinglist> createRankingList(@Part("name") String title, @Part("content") String content, @Part("ranking_list_objects") String ranks, @Part("pic") UploadImage coverImage, @Part("type") String type);

    @GET("/2/rankinglist/show.json")
    Observable<GarrorixRankinglist> showRankingList(@Query("ranking_list_id") long rankingListId, @Query("latitude") double lat, @Query("longitude") double lng);

    @FormUrlEncoded
    @POST("/2/rankinglist/destory.json")
    Observable<CommonResult> destroyRankingList(@Field("ranking_list_id") long rankingListId);

    /**
     * Sends the list id as a multipart part and sends no name or type part, unlike
     * createRankingList.
     */
    @Multipart
    @POST("/2/rankinglist/edit.json")
    Observable<GarrorixRankinglist> editRankingList(@Part("ranking_list_id") long rankingListId, @Part("content") String content, @Part("ranking_list_objects") String rankingListObjects, @Part("pic") UploadImage coverImage);

    /**
     * Paged by the int cursor, which is always sent because it is a primitive; cookbookType is
     * passed through as the type filter.
     */
    @GET("/2/rankinglist/list.json")
    Observable<GarrorixRankinglistListResult> listRankingLists(@Query("user_id") long userId, @Query("type") String cookbookType, @Query("cursor") int cursor);

    @GET("/2/favorites/rankinglist/list.json")
    Observable<GarrorixRankinglistListResult> listFavoriteRankingLists(@Query("user_id") long userId, @Query("cursor") int cursor);
}
