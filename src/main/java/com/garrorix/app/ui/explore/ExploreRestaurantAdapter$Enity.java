/*
 * Holds one row's data: an image resource id and a title string resource id.
 */
package com.garrorix.app.ui.explore;

public class ExploreRestaurantAdapter$Enity {
    int imageRes;
    int title;

    public int getTitleRes() {
        return title;
    }

    public void setTitleRes(int title) {
        this.title = title;
    }
}
