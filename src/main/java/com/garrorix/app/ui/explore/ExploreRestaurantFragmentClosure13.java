/*
 * Caches the food categories of the current city (key built by MetaDataCacheHelper), which the restaurant
 * list's filters read later.
 */
package com.garrorix.app.ui.explore;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.data.model.FoodCategory;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.cache.MetaDataCacheHelper;

import java.util.List;

/**
 * Subscriber for the food-category request. It stores the result per city and user and ignores
 * errors.
 */
class ExploreRestaurantFragmentClosure13 extends RetrofitObserver<List<FoodCategory>> {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure13(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FoodCategory> data) {
        // The "foodcategory" prefix plus the fragment's cityId and user id give one entry per city
        // and user.
        String key = MetaDataCacheHelper.buildCacheKey("foodcategory", fragment.cityId, fragment.userManager.getUserId());
        // The anonymous TypeToken keeps the generic List<FoodCategory> type, which erasure drops.
        // The cache needs it to read the list back.
        fragment.cacheManager.put(key, data, new TypeToken<List<FoodCategory>>() {
        }.getType());
    }

    /**
     * A failed request leaves the cache untouched.
     */
    @Override
    public void onGarrorixError(GarrorixException e) {
    }
}
