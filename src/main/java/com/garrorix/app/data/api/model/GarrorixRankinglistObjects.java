/*
 * Model of one restaurant entry in a ranking list, read from JSON by Gson and passable either as a
 * Parcelable or as a Serializable. The parcel form writes the text, the index and the restaurant
 * id as plain values, and the restaurant itself through Java serialization.
 */
package com.garrorix.app.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 榜单中的一家餐厅: its place on the list and why it is there.
 */
public class GarrorixRankinglistObjects implements Parcelable, Serializable {

    @SerializedName("content")
    String content;

    @SerializedName("index")
    int index;

    @SerializedName("restaurant_id")
    long restaurantId;

    @SerializedName("restaurant")
    GarrorixRestaurant garrorixRestaurant;

    /**
     * Public no-argument constructor, used by CREATOR to build an empty object before filling its
     * fields.
     */
    public GarrorixRankinglistObjects() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public GarrorixRestaurant getGarrorixRestaurant() {
        return garrorixRestaurant;
    }

    public void setGarrorixRestaurant(GarrorixRestaurant garrorixRestaurant) {
        this.garrorixRestaurant = garrorixRestaurant;
    }

    @Override
    public int describeContents() {
        // 0, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(index);
        dest.writeLong(restaurantId);
        // The restaurant is written with Java serialization rather than as a Parcelable, and read
        // back with a cast in createFromParcel.
        dest.writeSerializable(garrorixRestaurant);
    }

    public static final Creator<GarrorixRankinglistObjects> CREATOR = new Creator<GarrorixRankinglistObjects>() {
        @Override
        public GarrorixRankinglistObjects createFromParcel(Parcel in) {
            GarrorixRankinglistObjects object = new GarrorixRankinglistObjects();
            // Reads must follow the write order in writeToParcel (content, index, restaurant id,
            // restaurant); changing one method needs the same change in the other.
            object.content = in.readString();
            object.index = in.readInt();
            object.restaurantId = in.readLong();
            object.garrorixRestaurant = (GarrorixRestaurant) in.readSerializable();
            return object;
        }

        @Override
        public GarrorixRankinglistObjects[] newArray(int size) {
            return new GarrorixRankinglistObjects[size];
        }
    };
}
