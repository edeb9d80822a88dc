/*
 * Type of the cached search history, written empty when the history is cleared.
 */
package com.garrorix.app.ui.explore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExploreRestaurantFragmentClosure14 extends TypeToken<List<String>> {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure14(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }
}
