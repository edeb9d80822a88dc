/*
 * Describes one label attached to a restaurant, parsed by Gson from JSON with its text, source,
 * link, id, name and a numeric type. Five constants name the known type codes, and each is*
 * predicate compares tagType with one of them, so callers branch on the predicates instead of raw
 * numbers.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 饭馆数据中别名为tag的model
 */

public class GarrorixRestaurantTag implements Serializable {
    /**
     * Type codes compared against tagType by the predicates below; the numbers must match the
     * values the server sends in tag_type.
     */
    public static final int MEDIA = 1;
    public static final int CELEBRITY = 2;
    public static final int CREDIT_CARD = 3;
    public static final int GROUP = 4;
    public static final int TOMATOES = 5;

    @SerializedName("content")
    String content;

    @SerializedName("refer_url")
    String referUrl;

    @SerializedName("source")
    String source;

    @SerializedName("tag_id")
    int tagId;

    @SerializedName("tag_name")
    String tagName;

    /**
     * Defaults to 0 when tag_type is missing, which matches none of the constants, so every is*
     * predicate then returns false.
     */
    @SerializedName("tag_type")
    int tagType;


    /**
     * Exactly one predicate is true for a tagType of 1 to 5; for example tagType 3 makes only
     * isCreditCard true, and any value outside that range makes all five false.
     */
    public boolean isMedia() {
        return tagType == MEDIA;
    }

    public boolean isCelebrity() {
        return tagType == CELEBRITY;
    }

    public boolean isCreditCard() {
        return tagType == CREDIT_CARD;
    }

    public boolean isGroup() {
        return tagType == GROUP;
    }

    public boolean isTomatoes() {
        return tagType == TOMATOES;
    }

    @Override
    public String toString() {
        return "GarrorixRestaurantTag{" +
                "content='" + content + '\'' +
                ", referUrl='" + referUrl + '\'' +
                ", source='" + source + '\'' +
                ", tagId=" + tagId +
                ", tagName='" + tagName + '\'' +
                ", tagYype=" + tagType +
                '}';
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReferUrl() {
        return referUrl;
    }

    public void setReferUrl(String referUrl) {
        this.referUrl = referUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
