/*
 * Plain data holder for the upload configuration that getUpyunInfo returns, filled by Gson. Fields
 * with SerializedName map server keys that differ from the Java names, such as api_secret and the
 * hyphenated notify-url and return-url. token and bucket are matched by their own names. Setters
 * let code change values after parsing. toString prints only four fields and leaves out token and
 * bucket.
 */
package com.garrorix.app.data.api.model.upyun;

import com.google.gson.annotations.SerializedName;

public class UpyunInfo {
    private String token;
    private String bucket;
    @SerializedName("api_secret")
    private String apiSecret;
    @SerializedName("notify-url")
    private String notifyUrl;
    @SerializedName("return-url")
    private String returnUrl;
    @SerializedName("is_sync")
    private boolean sync;

    public String getToken() {
        return token;
    }

    public void setToken(String mToken) {
        this.token = mToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String mBucket) {
        this.bucket = mBucket;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public void setApiSecret(String mApiSecret) {
        this.apiSecret = mApiSecret;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String mNotifyUrl) {
        this.notifyUrl = mNotifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String mReturnUrl) {
        this.returnUrl = mReturnUrl;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean mSync) {
        this.sync = mSync;
    }

    @Override
    public String toString() {
        return "UpyunInfo{" +
                "apiSecret='" + apiSecret + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", returnUrl='" + returnUrl + '\'' +
                ", isSync=" + sync +
                '}';
    }
}
