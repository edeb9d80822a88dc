/*
 * Carries the result of a third-party sign-in parsed by Gson: open_id and open_token land in uid
 * and token, sns_type is converted to a SnsType, and is_garrorix becomes the garrorix flag.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.data.model.enums.SnsType;

import java.io.Serializable;

/**
 * 第三方登陆结果json解析
 */


public class SnsResult implements Serializable {
    /**
     * Bound to open_id; the field name uid differs from the JSON key.
     */
    @SerializedName("open_id")
    String uid;

    @SerializedName("open_token")
    String token;

    @SerializedName("sns_type")
    SnsType snsType;

    /**
     * Defaults to false when is_garrorix is missing from the response.
     */
    @SerializedName("is_garrorix")
    boolean garrorix;

    public boolean isGarrorix() {
        return garrorix;
    }

    public void setGarrorix(boolean garrorix) {
        this.garrorix = garrorix;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SnsType getSnsType() {
        return snsType;
    }

    public void setSnsType(SnsType snsType) {
        this.snsType = snsType;
    }
}
