/*
 * Popular search words of a newly picked city: they replace the hot keywords row.
 */
package com.garrorix.app.ui.explore;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;

import java.util.ArrayList;
import java.util.List;

class ExploreRestaurantFragmentClosure9 extends RetrofitObserver<List<String>> {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure9(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> words) {
        // The answer is copied into a new list, so later changes to the received list don't reach
        // the row; a null answer becomes an empty list, which clears the row.
        fragment.hotKeywords = words == null ? new ArrayList<String>() : new ArrayList<String>(words);
        fragment.adapter.setHotKeywords(fragment.hotKeywords);
    }

    /**
     * On failure the previous keywords stay shown.
     */
    @Override
    public void onGarrorixError(GarrorixException e) {
    }
}
