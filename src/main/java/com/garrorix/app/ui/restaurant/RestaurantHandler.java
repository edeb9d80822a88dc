/*
 * Static helpers for showing a restaurant: a map marker icon, a recommend percentage and a rating
 * label.
 */
package com.garrorix.app.ui.restaurant;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixRestaurant;

public class RestaurantHandler {
    /**
     * The tag is not read; every call returns the same default marker.
     */
    public static int getMarkerIcon(int tag) {
        int resId = R.drawable.ic_map_mark; // 餐馆标记，默认

        return resId;
    }

    /**
     * 获取推荐百分比，向下取整
     */
    public static int getRecommendPercent(GarrorixRestaurant garrorixRestaurant) {
        int totalCount = garrorixRestaurant.getDebunkFeedCount() + garrorixRestaurant.getRecommendFeedCount();
        int percent = 0;
        if (totalCount > 0) {
            // For example, 2 recommend and 1 debunk give 66.67, floored to 66; a restaurant with
            // no feeds stays at 0.
            percent = (int) Math.floor(100 * ((float) garrorixRestaurant.getRecommendFeedCount() / (float) totalCount));
            if (percent <= 0) {
                percent = 0;
            }
        }
        return percent;
    }

    public static String getHighRatingLabel() {
        return "点评四星以上";
    }
}
