/*
 * Gson target for the login response, holding the access token, an expiry value, whether the user
 * already existed and the user id. Only the token and the id have getters; the other two fields
 * show up only in toString.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户登录后回传结果
 */
public class AccessTokenResult {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("expire_in")
    private long expireTime;

    @SerializedName("user_exist")
    private boolean existUser;

    @SerializedName("user_id")
    private long userId;

    public String getAccessToken() {
        return accessToken;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "AccessTokenResult{" +
                "accessToken='" + accessToken + '\'' +
                ", expireTime=" + expireTime +
                ", existUser=" + existUser +
                ", userId=" + userId +
                '}';
    }
}
