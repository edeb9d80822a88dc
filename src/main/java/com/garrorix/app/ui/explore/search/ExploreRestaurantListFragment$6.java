/*
 * Observer for the secondary area request: a delivered list replaces the fragment's hotAreas and
 * rebuilds the same area popup that the city-area observer refreshes.
 */
package com.garrorix.app.ui.explore.search;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixCityArea;

import java.util.List;

class ExploreRestaurantListFragment$6 extends RetrofitObserver
{
    final ExploreRestaurantListFragment fragment;

    ExploreRestaurantListFragment$6(ExploreRestaurantListFragment exploreRestaurantListFragment)
    {
        super();
        fragment = exploreRestaurantListFragment;
    }

    @Override
    public void onNext(Object areas)
    {
        updateSecondaryAreas((List)areas);
    }

    @Override
    public void onGarrorixError(GarrorixException garrorixException)
    {
        // Both branches leave hotAreas untouched, so after an error the popup keeps its earlier
        // hot areas.
        if (garrorixException.hasGarrorixError())
        {
        }
    }

    public void updateSecondaryAreas(List<GarrorixCityArea> list)
    {
        if (list != null)
        {
            fragment.hotAreas.clear();
            fragment.hotAreas.addAll(list);
        }
        // Called for a null list too, so the popup still refreshes from the existing hotAreas.
        fragment.updateAreaPopItems();
    }
}
