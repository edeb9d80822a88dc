/*
 * Serializable category entry that Gson maps from category and category_id; the getters and
 * setters pass values through unchanged, with no defaults beyond Java's null and 0.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryInfo implements Serializable{
    @SerializedName("category")
    String category;

    @SerializedName("category_id")
    int categoryId;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
