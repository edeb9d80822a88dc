/*
 * Serializable Gson model of one deal image: its URL from img_url, caption text from text and a
 * special_show flag, each with a plain getter and setter.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnjoyDealImage implements Serializable{
    @SerializedName("img_url")
    private String imageUrl;

    @SerializedName("text")
    private String imageContent;

    /**
     * Reads as false when the JSON has no special_show key.
     */
    @SerializedName("special_show")
    private boolean special;

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageContent() {
        return imageContent;
    }

    public void setImageContent(String imageContent) {
        this.imageContent = imageContent;
    }

    @Override
    public String toString() {
        return "EnjoyDealImage{"+
                "imageUrl='"+imageUrl+'\''+
                ", imageContent='"+imageContent+'\''+
                ", special="+special+
                '}';
    }
}
