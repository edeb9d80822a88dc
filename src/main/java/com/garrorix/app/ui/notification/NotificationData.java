/*
 * Gson-mapped payload of one notification. It is filled either from push JSON keys (open_id,
 * from_id, avatar_url, message) or field by field by NotificationFetcher. NotificationFactory uses
 * the fourth digit from the end of openId to pick the screen and the icon, fromUserId for the
 * summary text, avatarUrl for the large icon and message for the text.
 */
package com.garrorix.app.ui.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationData implements Serializable {

  /**
   * notification id
   */
  @SerializedName("open_id")
  private long openId;
  /**
   * notification from id
   */
  @SerializedName("from_id")
  private long fromUserId;
  /**
   * notification sender's avatar url
   */
  @SerializedName("avatar_url")
  private String avatarUrl;
  /**
   * notification message
   */
  @SerializedName("message")
  private String message;

  public long getOpenId() {
    return openId;
  }

  public void setOpenId(long openId) {
    this.openId = openId;
  }

  public long getFromUserId() {
    return fromUserId;
  }

  public void setFromUserId(long fromUserId) {
    this.fromUserId = fromUserId;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
