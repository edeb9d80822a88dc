/*
 * Wraps one page of restaurants parsed by Gson: the result array becomes a list of
 * GarrorixRestaurant objects, and the next and previous cursor integers are kept as the server
 * sent them. Nothing here fetches pages; callers read the cursors and list through the accessors.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 饭馆列表的返回结果模型
 */

public class GarrorixRestaurantListResult implements Serializable {

    /**
     * Null when the response has no result key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("result")
    List<GarrorixRestaurant> garrorixRestaurantList;

    /**
     * Missing cursor keys leave the int default of 0.
     */
    @SerializedName("next_cursor")
    int nextCursor;

    @SerializedName("previous_cursor")
    int previousCursor;


    public List<GarrorixRestaurant> getGarrorixRestaurantList() {
        return garrorixRestaurantList;
    }

    @Override
    public String toString() {
        return "GarrorixRestaurantListResult{" +
                "garrorixRestaurantList=" + garrorixRestaurantList +
                ", nextCursor=" + nextCursor +
                ", previousCursor=" + previousCursor +
                '}';
    }

    public void setGarrorixRestaurantList(List<GarrorixRestaurant> garrorixRestaurantList) {
        this.garrorixRestaurantList = garrorixRestaurantList;
    }

    public int getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(int nextCursor) {
        this.nextCursor = nextCursor;
    }

    public int getPreviousCursor() {
        return previousCursor;
    }

    public void setPreviousCursor(int previousCursor) {
        this.previousCursor = previousCursor;
    }
}
