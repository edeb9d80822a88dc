/*
 * Touch on the search field: shows its cursor and lets the field handle the touch itself.
 */
package com.garrorix.app.ui.explore;

import android.view.MotionEvent;
import android.view.View;

class ExploreRestaurantFragmentClosure4 implements View.OnTouchListener {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure4(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.autoCompleteTextView.setCursorVisible(true);
        return false;
    }
}
