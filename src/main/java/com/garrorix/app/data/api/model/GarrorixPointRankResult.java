/*
 * Gson model of the points ranking reply: the current user's index and points, plus a list of
 * entries, each with a user's id, nickname, points and avatar URL.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 积分排行: the user's friends by points, and the user's own place and points.
 */
public class GarrorixPointRankResult {

    @SerializedName("index")
    int index;

    @SerializedName("point")
    long point;

    /**
     * Null when the reply has no list field, since Gson then leaves it unset.
     */
    @SerializedName("list")
    List<PointRankObject> list;

    public int getIndex() {
        return index;
    }

    public long getPoint() {
        return point;
    }

    public List<PointRankObject> getList() {
        return list;
    }

    /**
     * Static, so Gson can build it without an outer instance.
     */
    public static class PointRankObject {

        @SerializedName("user_id")
        long userId;

        @SerializedName("nick_name")
        String userName;

        @SerializedName("point")
        long point;

        @SerializedName("avatar_image_url")
        String userAvatarUrl;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public long getPoint() {
            return point;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }
    }
}
