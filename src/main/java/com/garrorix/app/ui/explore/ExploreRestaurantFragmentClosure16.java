/*
 * End of the search-history removal: empties the history row and gives the recycled row view back
 * its look and size.
 */
package com.garrorix.app.ui.explore;

import android.animation.Animator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Only onAnimationEnd does any work; the start, cancel and repeat callbacks are empty.
 */
class ExploreRestaurantFragmentClosure16 implements Animator.AnimatorListener {
    final ExploreRestaurantFragment fragment;
    final ExploreRestaurantAdapter adapter;
    final View view;
    /**
     * Captured when the animation is built; layoutParams is written back to view on end, so it
     * must be that view's own params object.
     */
    final ViewGroup.LayoutParams layoutParams;

    ExploreRestaurantFragmentClosure16(ExploreRestaurantFragment fragment, ExploreRestaurantAdapter adapter, View view, ViewGroup.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A new empty list replaces the old one instead of clearing it, so anyone still holding
        // the previous list keeps its entries; the adapter is then pointed at the new list.
        fragment.searchHistory = new ArrayList<String>();
        adapter.setSearchHistory(fragment.searchHistory);
        // Restores full opacity and wrap-content height because the view will be recycled for
        // other rows; setLayoutParams is what makes the height change take effect in a new layout.
        view.setAlpha(1f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        // Ends the transient state last, once the view is restored, so the list may recycle it
        // again.
        ViewCompat.setHasTransientState(view, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
