/*
 * Type of the cached search history ("key_search_history"), read again on every resume.
 */
package com.garrorix.app.ui.explore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExploreRestaurantFragmentClosure3 extends TypeToken<List<String>> {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure3(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }
}
