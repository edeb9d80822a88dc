/*
 * Wraps one page of restaurant photos parsed by Gson: the response's result array becomes a list
 * of RestaurantPhoto items held under the field garrorixRankinglists, next to the next and
 * previous cursor integers the server returns; the class only stores them.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GarrorixRestaurantAlbumListResult implements Serializable {

    /**
     * Despite the field name, each element is a RestaurantPhoto from the result array; it stays
     * null if result is absent.
     */
    @SerializedName("result")
    List<RestaurantPhoto> garrorixRankinglists;

    /**
     * Both cursors default to 0 when their keys are missing from the response.
     */
    @SerializedName("next_cursor")
    int nextCursor;

    @SerializedName("previous_cursor")
    int previousCursor;

    @Override
    public String toString() {
        return "GarrorixRestaurantAlbumListResult{" +
                "garrorixRankinglists=" + garrorixRankinglists +
                ", nextCursor=" + nextCursor +
                ", previousCursor=" + previousCursor +
                '}';
    }

    public List<RestaurantPhoto> getGarrorixRankinglists() {
        return garrorixRankinglists;
    }

    public void setGarrorixRankinglists(List<RestaurantPhoto> garrorixRankinglists) {
        this.garrorixRankinglists = garrorixRankinglists;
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
