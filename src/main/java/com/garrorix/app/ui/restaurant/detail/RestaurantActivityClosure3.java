/*
 * Click listener that restarts loading, with resetViews called before loadData so the views are
 * reset before the data is loaded again.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.view.View;

class RestaurantActivityClosure3
    implements View.OnClickListener
{

    RestaurantActivityClosure3(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.resetViews();
        activity.loadData();
    }

    final RestaurantActivity activity;
}
