/*
 * Type of the cached hot keywords ("search_hot_key"), read when the explore screen is created.
 */
package com.garrorix.app.ui.explore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExploreRestaurantFragmentClosure2 extends TypeToken<List<String>> {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure2(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }
}
