/*
 * Observer for the food-category request: a non-empty list replaces the fragment's foodCategories
 * and rebuilds the food popup. Errors change nothing.
 */
package com.garrorix.app.ui.explore.search;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.model.FoodCategory;

import java.util.List;

class ExploreRestaurantListFragment$7 extends RetrofitObserver
{
    final ExploreRestaurantListFragment fragment;

    ExploreRestaurantListFragment$7(ExploreRestaurantListFragment exploreRestaurantListFragment)
    {
        super();
        fragment = exploreRestaurantListFragment;
    }

    @Override
    public void onNext(Object categories)
    {
        updateFoodCategories((List)categories);
    }

    @Override
    public void onGarrorixError(GarrorixException garrorixException)
    {
        if (garrorixException.hasGarrorixError())
        {
        }
    }

    public void updateFoodCategories(List<FoodCategory> list)
    {
        // Unlike the area observers, a null or empty result is skipped entirely, so the earlier
        // categories and popup stay as they were.
        if (list != null && list.size() > 0)
        {
            fragment.foodCategories.clear();
            fragment.foodCategories.addAll(list);
            fragment.updateFoodPopItems();
        }
    }
}
