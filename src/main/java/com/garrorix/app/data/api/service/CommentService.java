/*
 * Declares the Retrofit endpoints that list, create and delete comments on a target. Each returns
 * an RxJava Observable that makes the request when subscribed.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixComment;

import java.util.List;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

import rx.Observable;

public interface CommentService {

    /**
     * The caller builds the whole query from the map, including any paging and target keys.
     */
    @GET("/2/comment/list.json")
    Observable<List<GarrorixComment>> listComments(@QueryMap Map<String, String> params);

    /**
     * repliedCommentId is a boxed Long so it can be null for a top-level comment; Retrofit then
     * leaves reply_comment_id out of the form.
     */
    @FormUrlEncoded
    @POST("/2/comment/create.json")
    Observable<GarrorixComment> createComment(@Field("target_id") long targetId, @Field("content") String content, @Field("reply_comment_id") Long repliedCommentId);

    @FormUrlEncoded
    @POST("/2/comment/destory.json")
    Observable<CommonResult> destroyComment(@Field("target_id") long targetId, @Field("comment_id") long commentId);
}
