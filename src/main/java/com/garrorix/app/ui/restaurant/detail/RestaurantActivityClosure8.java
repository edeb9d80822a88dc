/*
 * Collect-button listener that turns a favorite or unfavorite tap into local state. For a
 * logged-in user it sets the matching in-progress flag, updates the restaurant's favorited value
 * and saves it through restaurantRepository; otherwise it returns the button to the restaurant's
 * stored favorited value.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.ui.custom.CollectButton;

class RestaurantActivityClosure8
    implements CollectButton.CollectOnclickLinster
{

    RestaurantActivityClosure8(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onDisfavorite()
    {
        // activity.restaurant must be non-null in both branches, since each reads or writes it.
        if (activity.userManager.isLoggedIn())
        {
            activity.setDisfavoring(true);
            activity.restaurant.setFavorited(false);
            activity.restaurantRepository.save(activity.restaurant);
            return;
        } else
        {
            activity.updateFavoriteState(activity.restaurant.isFavorited());
            return;
        }
    }

    @Override
    public void onFavorite()
    {
        if (activity.userManager.isLoggedIn())
        {
            activity.setFavoring(true);
            activity.restaurant.setFavorited(true);
            activity.restaurantRepository.save(activity.restaurant);
            return;
        } else
        {
            activity.updateFavoriteState(activity.restaurant.isFavorited());
            return;
        }
    }

    final RestaurantActivity activity;
}
