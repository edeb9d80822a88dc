/*
 * Gson target for one page of the friends list: the users on that page, the cursor for the next
 * page, and the total count the server reports.
 */
package com.garrorix.app.data.api.service.weibo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 微博用户（返回结果）
 */
public class WeiboUsers {

  /**
   * This is null when the reply has no users key.
   */
  @SerializedName("users")
  private List<WeiboUser> users;

  @SerializedName("next_cursor")
  private int nextCursor; // 好友列表下一个起始点

  @SerializedName("total_number")
  private int totalNumber;

  public int getTotalNumber() {
    return totalNumber;
  }

  @Override
  public String toString() {
    return "WeiboUsers{" +
        "users=" + users +
        ", nextCursor=" + nextCursor +
        ", totalNumber=" + totalNumber +
        '}';
  }

  public List<WeiboUser> getUsers() {
    return users;
  }

  public int getNextCursor() {
    return nextCursor;
  }
}
