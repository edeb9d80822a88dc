/*
 * Runnable that carries an ImageLoadedEvent to the activity's imageLoaded, setting animating to
 * true first so the flag is already set while imageLoaded runs.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.ui.feed.event.ImageLoadedEvent;

class RestaurantActivityClosure2
    implements Runnable
{

    RestaurantActivityClosure2(RestaurantActivity restaurantactivity, ImageLoadedEvent imageloadedevent)
    {
        super();
        activity = restaurantactivity;
        event = imageloadedevent;
    }

    @Override
    public void run()
    {
        activity.animating = true;
        activity.imageLoaded(event);
    }

    final RestaurantActivity activity;
    final ImageLoadedEvent event;
}
