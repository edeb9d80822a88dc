/*
 * City button: opens the city picker.
 */
package com.garrorix.app.ui.explore;

import android.view.View;

class ExploreRestaurantFragmentClosure8 implements View.OnClickListener {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure8(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // All the work is in the fragment's openCityPicker; the clicked view is not used, so any
        // view can carry this listener.
        fragment.openCityPicker();
    }
}
