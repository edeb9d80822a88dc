/*
 * Loads restaurants in the background: the loader framework calls loadData, which forwards to
 * loadRestaurants, which asks the owning fragment's fetchRestaurants for the list. All fetching
 * logic therefore lives in that fragment.
 */
package com.garrorix.app.ui.explore.search;

import android.content.Context;

import com.garrorix.app.core.loader.ThrowableLoader;
import com.garrorix.app.data.api.model.GarrorixRestaurant;

import java.util.List;

class ExploreRestaurantListFragment$4 extends ThrowableLoader
{
    final ExploreRestaurantListFragment fragment;

    ExploreRestaurantListFragment$4(ExploreRestaurantListFragment exploreRestaurantListFragment, Context context)
    {
        super(context);
        fragment = exploreRestaurantListFragment;
    }

    @Override
    public Object loadData()
    {
        return loadRestaurants();
    }

    public List<GarrorixRestaurant> loadRestaurants()
    {
        return fragment.fetchRestaurants();
    }
}
