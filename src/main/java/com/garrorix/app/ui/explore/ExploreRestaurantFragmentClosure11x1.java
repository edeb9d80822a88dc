/*
 * Gives a Gson TypeToken for a list of GarrorixCityArea and keeps a reference to the observer it
 * was made for.
 */
package com.garrorix.app.ui.explore;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.data.api.model.GarrorixCityArea;

import java.util.List;

class ExploreRestaurantFragmentClosure11x1 extends TypeToken<List<GarrorixCityArea>> {
    final ExploreRestaurantFragmentClosure11 outerObserver;

    ExploreRestaurantFragmentClosure11x1(ExploreRestaurantFragmentClosure11 outerObserver) {
        this.outerObserver = outerObserver;
    }
}
