/*
 * Caches the city areas of the current city (key built by MetaDataCacheHelper), which the restaurant
 * list's filters read later.
 */
package com.garrorix.app.ui.explore;

import com.garrorix.app.data.api.model.GarrorixCityArea;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.cache.MetaDataCacheHelper;

import java.util.List;

/**
 * Subscriber for the city-area request. On success it writes the list to the fragment's cache; on
 * failure it does nothing.
 */
class ExploreRestaurantFragmentClosure11 extends RetrofitObserver<List<GarrorixCityArea>> {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure11(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<GarrorixCityArea> data) {
        // The key combines "cityarea", the fragment's cityId and the user id, so each city and
        // user gets its own entry.
        String key = MetaDataCacheHelper.buildCacheKey("cityarea", fragment.cityId, fragment.userManager.getUserId());
        // The element type is passed explicitly because List generics are erased at runtime, and
        // the cache needs it to read the list back.
        fragment.cacheManager.put(key, data, new ExploreRestaurantFragmentClosure11x1(this).getType());
    }

    /**
     * Failures are dropped; nothing is written, so the cache keeps whatever it held.
     */
    @Override
    public void onGarrorixError(GarrorixException e) {
    }
}
