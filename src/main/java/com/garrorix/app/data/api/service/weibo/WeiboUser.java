/*
 * Gson target for a Weibo user JSON object, with each field bound to its API key by
 * SerializedName; absent keys stay null or 0. It is nested in Status and listed in WeiboUsers.
 * userId, screenName and avatarLarge have no getters and are read only by toString.
 */
package com.garrorix.app.data.api.service.weibo;

import com.google.gson.annotations.SerializedName;

/**
 * weibo user
 */
public class WeiboUser {

  @SerializedName("id")
  private long userId;

  @SerializedName("screen_name")
  private String screenName;

  @SerializedName("profile_url")
  private String profileUrl;

  @SerializedName("name")
  private String name;

  @SerializedName("location")
  private String location;

  @SerializedName("avatar_large")
  private String avatarLarge;

  // 高清头像
  @SerializedName("avatar_hd")
  private String avatarHd;

  @SerializedName("profile_image_url")
  private String profileImageUrl;

  @SerializedName("gender")
  private String gender;

  @Override
  public String toString() {
    // The labels differ from the field names, for example url for profileUrl and avatarHD for
    // avatarHd, so search logs by these labels.
    return "WeiboUser{" +
        "userId=" + userId +
        ", sreenName='" + screenName + '\'' +
        ", url='" + profileUrl + '\'' +
        ", name='" + name + '\'' +
        ", location='" + location + '\'' +
        ", avatarLarge='" + avatarLarge + '\'' +
        ", avatarHD='" + avatarHd + '\'' +
        ", profileImageUrl='" + profileImageUrl + '\'' +
        ", gender='" + gender + '\'' +
        '}';
  }

  public String getProfileUrl() {
    return profileUrl;
  }

  public String getAvatarHd() {
    return avatarHd;
  }

  public String getGender() {
    return gender;
  }

  public String getName() {
    return name;
  }

  public String getLocation() {
    return location;
  }

  public String getProfileImageUrl() {
    return profileImageUrl;
  }
}
