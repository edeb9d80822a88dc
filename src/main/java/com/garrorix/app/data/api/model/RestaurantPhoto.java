/*
 * Describes a photo from a restaurant feed as Gson reads it: the poster's id, name and avatar, the
 * feed id and type, the text, the creation time and the image address. It can also be built from
 * an image address alone. getImageUri turns imageUrl into an Android Uri, whether it holds a web
 * address or a local file path.
 */
package com.garrorix.app.data.api.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class RestaurantPhoto implements Serializable {

    @SerializedName("avatar_image_url")
    private String avatarImageUrl;
    @SerializedName("content")
    private String content;
    @SerializedName("feed_id")
    private long feedId;
    @SerializedName("feed_type")
    private int feedType;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("create_at")
    private long createAt;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Null yields null, and a value starting with http is parsed as is. Any other non-empty value,
     * such as photos/a.jpg, goes through Uri.fromFile as a file path.
     */
    public Uri getImageUri() {
        // This first value is kept only when imageUrl is null or empty; otherwise the branch below
        // replaces it.
        Uri imageUri = imageUrl == null ? null : Uri.parse(imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
                imageUri = Uri.parse(imageUrl);
            } else {
                imageUri = Uri.fromFile(new File(imageUrl));
            }
        }
        return imageUri;
    }

    public RestaurantPhoto() {
    }

    /**
     * Builds a photo from an image address alone, leaving the ids, type and time at 0 and the
     * other strings null.
     */
    public RestaurantPhoto(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "RestaurantPhoto{" +
                "avatarImageUrl='" + avatarImageUrl + '\'' +
                ", content='" + content + '\'' +
                ", feedId=" + feedId +
                ", feedType=" + feedType +
                ", imageUrl='" + imageUrl + '\'' +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", createAt=" + createAt +
                '}';
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    public void setAvatarImageUrl(String avatarImageUrl) {
        this.avatarImageUrl = avatarImageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
