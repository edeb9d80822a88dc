/*
 * Gson model of one page of ranking lists, holding the lists and the cursor for the next page,
 * which is 0 when the field is absent.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 榜单列表json解析model
 */
public class GarrorixRankinglistListResult {

    @SerializedName("next_cursor")
    private int nextCursor;

    @SerializedName("result")
    private List<GarrorixRankinglist> garrorixRankinglists;

    public int getNextCursor() {
        return nextCursor;
    }

    public List<GarrorixRankinglist> getGarrorixRankinglists() {
        return garrorixRankinglists;
    }
}
