/*
 * Sizes and loads the small static map image for the restaurant address once the address container
 * has been laid out, using the container's height as the side of a square.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.GarrorixApp;

class RestaurantMainView$2$1
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    RestaurantMainView$2$1(RestaurantMainView$2 task)
    {
        parent = task;
    }

    public void onGlobalLayout()
    {
        // Removing itself first makes this run only for the first layout pass.
        parent.mainView.addressContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int height = parent.mainView.addressContainer.getHeight();
        int size = height;
        // Fall back to 40dp when the container has not been measured yet
        if (height == 0)
            size = (int)(40F * GarrorixApp.get(parent.mainView.getContext()).getDensity());
        // The address goes into the URL twice, once as the map center and once as the marker. With
        // density 2.0 and an unmeasured container, size is 80, so 80 by 80 is passed along with
        // mapImageView.
        parent.mainView.picasso.load((new StringBuilder("http://maps.googleapis.com/maps/api/staticmap?center=")).append(parent.address).append("&zoom=14&size=120x120&sensor=false&markers=color:red%7Clabel:%7C").append(parent.address).toString()).resize(size, size).centerCrop().into(parent.mainView.mapImageView);
    }

    final RestaurantMainView$2 parent;
}
