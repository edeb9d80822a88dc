/*
 * Holds one user's entry in an activity leaderboard as Gson reads it from JSON. Each snake_case
 * key named in @SerializedName maps onto a field, and plain getters and setters expose the fields.
 * Being Serializable, an entry can be passed whole between components.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 参与活动的用户排行Bean类
 */
public class GarrorixActivityLeaderboard implements Serializable {

    @SerializedName("user_id")
    private long userId;

    @SerializedName("point")
    private int point;

    /**
     * Rank is kept as the server sends it; nothing here derives it from point or checks that ranks
     * are unique or ordered.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("avatar_image_url")
    private String avatarImageUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    public void setAvatarImageUrl(String avatarImageUrl) {
        this.avatarImageUrl = avatarImageUrl;
    }

    @Override
    public String toString() {
        // Debug text only; a missing nickName or avatar URL shows as 'null' inside the quotes.
        return "GarrorixActivityLeaderboard{" +
                "userId=" + userId +
                ", point=" + point +
                ", rank=" + rank +
                ", nickName='" + nickName + '\'' +
                ", avatarImageUrl='" + avatarImageUrl + '\'' +
                '}';
    }
}
