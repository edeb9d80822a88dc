/*
 * Deferred task that, when run, registers a one-shot layout listener on the address container and
 * hands it the address string to use for the map image.
 */
package com.garrorix.app.ui.restaurant.detail;

class RestaurantMainView$2
    implements Runnable
{

    RestaurantMainView$2(RestaurantMainView restaurantMainView, String address)
    {
        mainView = restaurantMainView;
        this.address = address;
    }

    public void run()
    {
        mainView.addressContainer.getViewTreeObserver().addOnGlobalLayoutListener(new RestaurantMainView$2$1(this));
    }

    final RestaurantMainView mainView;
    final String address;
}
