/*
 * Type of the cached search history, read and written when a searched word is saved.
 */
package com.garrorix.app.ui.explore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExploreRestaurantFragmentClosure6 extends TypeToken<List<String>> {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure6(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }
}
