/*
 * Gson model of a token grant holding an access token, a user id and an expire_in value. Only the
 * token and the user id have getters, and toString prints expire_in under the label expireTime.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class OpenPlatFormConfirmResult {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("expire_in")
    private long expireIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "OpenPlatFormConfirmResult{" + "accessToken='" + accessToken + '\'' + ", userId=" + userId
                + ", expireTime=" + expireIn + '}';
    }
}
