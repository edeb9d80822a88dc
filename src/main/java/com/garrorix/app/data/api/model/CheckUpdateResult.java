package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 版本更新信息: code is the newest version code.
 */
public class CheckUpdateResult {

    @SerializedName("code")
    String code;

    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;

    @SerializedName("url")
    String url;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
