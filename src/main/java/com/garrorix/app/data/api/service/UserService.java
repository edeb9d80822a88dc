/*
 * Declares Retrofit endpoints for users: profiles, following and fans, friends, recommended, top
 * and searched users, the points ranking and profile updates.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixPointRankResult;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.model.GarrorixUserListResult;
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

/**
 * Several methods share a path. show.json is offered both deferred and blocking, and
 * recommend.json and update.json each back two methods with different parameter sets.
 */
public interface UserService {

    /**
     * The deferred counterpart of getUserInfoNow; the request runs when the Observable is
     * subscribed.
     */
    @GET("/2/user/show.json")
    Observable<GarrorixUser> getUserInfo(@Query("user_id") long userId);

    /**
     * Blocks the calling thread; only for callers that already run off the main thread.
     */
    @GET("/2/user/show.json")
    GarrorixUser getUserInfoNow(@Query("user_id") long userId);

    @FormUrlEncoded
    @POST("/2/friendships/create.json")
    Observable<CommonResult> followUser(@Field("user_id") long userId);

    /**
     * Undoes followUser, keyed by the same user_id field.
     */
    @FormUrlEncoded
    @POST("/2/friendships/destory.json")
    Observable<CommonResult> unfollowUser(@Field("user_id") long userId);

    /**
     * All ids travel in one user_ids string, so the caller joins them; the separator is not fixed
     * here.
     */
    @FormUrlEncoded
    @POST("/2/friendships/batch_create.json")
    Observable<CommonResult> batchFollow(@Field("user_ids") String userIds);

    /**
     * cityId is an Integer so it can be null, and Retrofit leaves a null field out of the body.
     */
    @FormUrlEncoded
    @POST("/2/friendships/create_by_tags.json")
    Observable<CommonResult> followUsersByTags(@Field("tags") String tags, @Field("city_id") Integer cityId);

    @GET("/2/friendships/friends.json")
    Observable<GarrorixUserListResult> getFollowings(@Query("user_id") long userId, @Query("cursor") int cursor, @Query("count") int count);

    /**
     * Unlike getFollowings and getFriends, this sends no count, so the page size is left to the
     * server.
     */
    @GET("/2/friendships/followers.json")
    Observable<GarrorixUserListResult> getFollowers(@Query("user_id") long userId, @Query("cursor") int cursor);

    /**
     * Shares its name with the no-argument getFriends below, which calls a different path and
     * returns a plain list.
     */
    @GET("/2/friendships/bilateral.json")
    Observable<GarrorixUserListResult> getFriends(@Query("user_id") long userId, @Query("cursor") int cursor, @Query("count") int count);

    /**
     * The current user's friends on the bound Weibo or QQ account who already use the service.
     */
    @GET("/2/sns/friends.json")
    Observable<List<GarrorixUser>> getFriends();

    @GET("/2/user/recommend.json")
    Observable<List<GarrorixUser>> getRecommendUsers(@Query("tags") String tags, @Query("city_id") int cityId, @Query("count") int count, @Query("cursor") int cursor);

    /**
     * Sends no query parameters at all, unlike the overload above.
     */
    @GET("/2/user/recommend.json")
    Observable<List<GarrorixUser>> getRecommendUsers();

    @GET("/2/user/top.json")
    Observable<List<GarrorixUser>> getTopUsers(@Query("city_id") int cityId, @Query("count") int count);

    /**
     * The search term is sent as the q query parameter.
     */
    @GET("/2/user/search.json")
    Observable<List<GarrorixUser>> searchUsers(@Query("q") String nickName);

    @GET("/2/user/point_rank.json")
    Observable<GarrorixPointRankResult> getPointRank(@Query("user_id") long userId);

    /**
     * Both update methods post to update.json, and a null cityId is left out. This one sends no
     * nick_name.
     */
    @FormUrlEncoded
    @POST("/2/user/update.json")
    Observable<GarrorixUser> updateGenderCity(@Field("gender") String gender, @Field("city_id") Integer cityId);

    @FormUrlEncoded
    @POST("/2/user/update.json")
    Observable<GarrorixUser> updateNickGenderCity(@Field("nick_name") String nickName, @Field("gender") String gender, @Field("city_id") Integer cityId);

    /**
     * A multipart upload under the part name pic, the same name updateProfileImage uses on its own
     * path.
     */
    @Multipart
    @POST("/2/user/update_avatar.json")
    Observable<CommonResult> updateAvatar(@Part("pic") UploadImage avatar);

    @Multipart
    @POST("/2/user/update_profile_image.json")
    Observable<CommonResult> updateProfileImage(@Part("pic") UploadImage cover);

    /**
     * The boolean is written as the text true or false in the form body.
     */
    @FormUrlEncoded
    @POST("/2/user/update_verify.json")
    Observable<CommonResult> updateVerifyInfo(@Field("verified") boolean verified, @Field("user_id") long userId, @Field("verified_reason") String reason);
}
