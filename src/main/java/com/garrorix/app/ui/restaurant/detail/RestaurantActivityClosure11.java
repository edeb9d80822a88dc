/*
 * Layout listener that copies the measured height of feedCollectButtonLayout into
 * collectLayoutHeight and then calls updateHeaderLayout, so the header is recomputed with that
 * height; nothing here unregisters it.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.view.ViewTreeObserver;

class RestaurantActivityClosure11
    implements ViewTreeObserver.OnGlobalLayoutListener
{

    RestaurantActivityClosure11(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onGlobalLayout()
    {
        activity.collectLayoutHeight = activity.feedCollectButtonLayout.getHeight();
        activity.updateHeaderLayout();
    }

    final RestaurantActivity activity;
}
