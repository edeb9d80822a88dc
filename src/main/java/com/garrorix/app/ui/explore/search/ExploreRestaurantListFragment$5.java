/*
 * Observer for the city-area request: a delivered list replaces the contents of the fragment's
 * cityAreas and the area popup is rebuilt. An error carrying the service's own error disables the
 * area text view.
 */
package com.garrorix.app.ui.explore.search;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixCityArea;

import java.util.List;

class ExploreRestaurantListFragment$5 extends RetrofitObserver
{
    final ExploreRestaurantListFragment fragment;

    ExploreRestaurantListFragment$5(ExploreRestaurantListFragment exploreRestaurantListFragment)
    {
        super();
        fragment = exploreRestaurantListFragment;
    }

    @Override
    public void onNext(Object areas)
    {
        updateCityAreas((List)areas);
    }

    @Override
    public void onGarrorixError(GarrorixException garrorixException)
    {
        if (garrorixException.hasGarrorixError())
        {
            fragment.areaTextView.setEnabled(false);
        }
    }

    public void updateCityAreas(List<GarrorixCityArea> list)
    {
        if (list != null)
        {
            fragment.cityAreas.clear();
            fragment.cityAreas.addAll(list);
        }
        // Runs even when the list is null, so the popup is redrawn from whatever cityAreas already
        // held.
        fragment.updateAreaPopItems();
    }
}
