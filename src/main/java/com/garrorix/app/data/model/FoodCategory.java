/*
 * Serializable Gson model of one food category; the JSON key category_name is bound to
 * categoryName and category_id is bound to foodId.
 */
package com.garrorix.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Food category
 */
public class FoodCategory implements Serializable {

  @SerializedName("category_name") private String categoryName;

  /**
   * This holds the JSON category_id value and stays 0 when the key is absent.
   */
  @SerializedName("category_id") private int foodId;

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public int getFoodId() {
    return foodId;
  }

  public void setFoodId(int foodId) {
    this.foodId = foodId;
  }

  @Override
  public String toString() {
    return "FoodCategory{"
        + "categoryName='"
        + categoryName
        + '\''
        + ", foodId="
        + foodId
        + '}';
  }
}
