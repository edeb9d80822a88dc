/*
 * Holds one entry of a hot-search list, parsed by Gson: an int type, a content string and optional
 * restaurant, category and area info objects. Only type has an explicit key; the other four fields
 * have no annotation, so Gson binds them by their field names.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchHot implements Serializable{

    /**
     * Nothing in this class checks type against which of the info objects is set; callers decide
     * which getter to read.
     */
    @SerializedName("type")
    int type;

    /**
     * Without SerializedName these map to the JSON keys content, restaurantInfo, categoryInfo and
     * areaInfo exactly as spelled, and stay null when absent.
     */
    private String content;
    private RestaurantInfo restaurantInfo;
    private CategoryInfo categoryInfo;
    private AreaInfo areaInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RestaurantInfo getRestaurantInfo() {
        return restaurantInfo;
    }

    public void setRestaurantInfo(RestaurantInfo restaurantInfo) {
        this.restaurantInfo = restaurantInfo;
    }

    public CategoryInfo getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(CategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    @Override
    public String toString() {
        return "SearchHot{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", restaurantInfo=" + restaurantInfo +
                ", categoryInfo=" + categoryInfo +
                ", areaInfo=" + areaInfo +
                '}';
    }
}
