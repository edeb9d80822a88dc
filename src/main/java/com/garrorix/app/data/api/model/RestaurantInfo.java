/*
 * Holds a short restaurant summary as Gson reads it: category, id, name, image and average price,
 * each exposed through a getter and setter.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantInfo implements Serializable {

    @SerializedName("category")
    String category;

    @SerializedName("restaurant_id")
    long restaurantId;

    /**
     * The JSON key is name, while the field and accessors use restaurantName.
     */
    @SerializedName("name")
    String restaurantName;

    /**
     * image is kept as a plain string; nothing here converts it to a Uri.
     */
    @SerializedName("image")
    String image;

    /**
     * avg_price is kept as the String the server sends, with no number parsing. Callers that need
     * a number must parse it themselves and handle null.
     */
    @SerializedName("avg_price")
    String price;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "RestaurantInfo{" +
                "category='" + category + '\'' +
                ", restaurantId=" + restaurantId +
                ", restaurantName='" + restaurantName + '\'' +
                ", image='" + image + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
