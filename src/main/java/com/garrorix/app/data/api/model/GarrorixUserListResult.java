/*
 * Holds one page of users parsed by Gson: the result array becomes a list of GarrorixUser, next to
 * next and previous cursors and a total count. Only the next cursor and the list have getters.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户列表json解析model
 */

public class GarrorixUserListResult {

    @SerializedName("next_cursor")
    private int nextCursor;

    @SerializedName("previous_cursor")
    private int previousCursor;

    /**
     * Read from total_count; toString prints it under the label count.
     */
    @SerializedName("total_count")
    private int totalCount;

    /**
     * Null when the result key is absent.
     */
    @SerializedName("result")
    private List<GarrorixUser> garrorixUsers;

    public int getNextCursor() {
        return nextCursor;
    }

    public List<GarrorixUser> getGarrorixUsers() {
        return garrorixUsers;
    }


    @Override
    public String toString() {
        return "GarrorixUserListResult{" +
                "nextCursor=" + nextCursor +
                ", previousCursor=" + previousCursor +
                ", count=" + totalCount +
                ", result=" + garrorixUsers +
                '}';
    }
}
