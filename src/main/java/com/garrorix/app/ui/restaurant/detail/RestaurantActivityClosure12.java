/*
 * Runnable that only calls animateHeader on the activity, so that call can be handed to anything
 * that runs a Runnable.
 */
package com.garrorix.app.ui.restaurant.detail;

class RestaurantActivityClosure12
    implements Runnable
{

    RestaurantActivityClosure12(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void run()
    {
        activity.animateHeader();
    }

    final RestaurantActivity activity;
}
