/*
 * Gson-serialized request item that copies content, index and restaurant id from a
 * GarrorixRankinglistObjects, written under the JSON keys content, index and restaurant_id.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class PostRankinglistItem {
    @SerializedName("content")
    String content;
    @SerializedName("index")
    int index;
    @SerializedName("restaurant_id")
    long restaurantId;

    public PostRankinglistItem(GarrorixRankinglistObjects object) {
        this.content = object.getContent();
        this.index = object.getIndex();
        this.restaurantId = object.getRestaurantId();
    }
}
