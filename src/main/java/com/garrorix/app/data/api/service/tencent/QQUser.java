/*
 * A QQ user's profile as QQ's get_user_info returns it; ret is 0 on success, otherwise an error
 * code.
 */
package com.garrorix.app.data.api.service.tencent;

import com.google.gson.annotations.SerializedName;

public class QQUser {

    @SerializedName("ret")
    int ret;

    @SerializedName("nickname")
    String nickName;

    @SerializedName("gender")
    String gender;

    @SerializedName("figureurl_qq_2")
    String avatarUrl;

    public int getRet() {
        return ret;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
