package com.garrorix.app.ui.restaurant.detail;

import android.view.View;

/**
 * Click listener that forwards every click to RestaurantMainView.share(), whichever view was
 * clicked.
 */
class RestaurantMainView$3
    implements android.view.View.OnClickListener
{

    RestaurantMainView$3(RestaurantMainView restaurantMainView)
    {
        mainView = restaurantMainView;
    }

    public void onClick(View view)
    {
        mainView.share();
    }

    final RestaurantMainView mainView;
}
