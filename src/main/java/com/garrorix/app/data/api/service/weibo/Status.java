/*
 * Gson fills this class from a Weibo status JSON object, one field per key through the
 * SerializedName annotations. Missing keys leave Java defaults of null, false or 0. A repost nests
 * its source post as another Status. Only the creation time has a getter; the other fields are
 * read only through toString.
 */
package com.garrorix.app.data.api.service.weibo;

import com.google.gson.annotations.SerializedName;

/**
 * 微博状态（微博内容）实体
 */
public class Status{

  @SerializedName("created_at")
  private String createdAt;

  @SerializedName("id")
  private long statusId;

  @SerializedName("text")
  private String content;

  @SerializedName("source")
  private String source;

  @SerializedName("favorited")
  private boolean favorited;

  @SerializedName("truncated")
  private boolean truncated;

  @SerializedName("thumbnail_pic")
  private String thumbnailPic;

  @SerializedName("bmiddle_pic")
  private String bmiddlePic;

  @SerializedName("original_pic")
  private String originalPic;

  @SerializedName("reposts_count")
  private int repostsCount;

  @SerializedName("comments_count")
  private int commentsCount;

  @SerializedName("attitudes_count")
  private int attitudesCount;

  @SerializedName("user")
  private WeiboUser user;

  /**
   * This has the same type as the enclosing class, so a repost carries its source post here. It is
   * null when the JSON has no retweeted_status key.
   */
  @SerializedName("retweeted_status")
  private Status retweetedStatus;

  @Override
  public String toString() {
    // This recurses into user and retweetedStatus, so printing a repost also prints the whole
    // nested post.
    return "Status{" +
        "createAt='" + createdAt + '\'' +
        ", id=" + statusId +
        ", content='" + content + '\'' +
        ", source='" + source + '\'' +
        ", isFavorited=" + favorited +
        ", isTruncated=" + truncated +
        ", thumbnailPic='" + thumbnailPic + '\'' +
        ", bmiddlePic='" + bmiddlePic + '\'' +
        ", originalPic='" + originalPic + '\'' +
        ", repostsCount=" + repostsCount +
        ", commentsCount=" + commentsCount +
        ", attitudesCount=" + attitudesCount +
        ", user=" + user +
        ", retweetedStatus=" + retweetedStatus +
        '}';
  }

  public String getCreatedAt() {
    return createdAt;
  }
}
