/*
 * Typing in the search field: a non-empty text asks the server for completions in the chosen city
 * and shows them in place of the explore list; an empty text brings the explore list back.
 */
package com.garrorix.app.ui.explore;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.SearchHot;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Registered on the search field; all the work happens in afterTextChanged, once per edit.
 */
class ExploreRestaurantFragmentClosure5 implements TextWatcher {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure5(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so a field holding only spaces counts as empty and shows the
        // explore list again; for example "  pizza " queries "pizza".
        final String text = s.toString().trim();
        if (TextUtils.isEmpty(text)) {
            showCompletions(false);
            return;
        }
        // Each edit starts its own request, and its results are delivered on the main thread
        // because they touch views.
        fragment.restaurantService.autocompleteRestaurantSearch(text, fragment.cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<SearchHot>>() {
                    @Override
                    public void onNext(List<SearchHot> completions) {
                        // Drops the answer if the fragment is detached, its list is gone, or the
                        // field now holds other text; for example, completions for "pi" that
                        // arrive after the user has typed "piz" are ignored, so only the latest
                        // text's completions are shown.
                        if (fragment.getActivity() == null || fragment.autoCompleteListView == null
                                || !text.equals(fragment.autoCompleteTextView.getText().toString().trim())) {
                            return;
                        }
                        // The list is refilled in place before the adapter is notified; a null or
                        // empty answer leaves it empty, which hides the completion list.
                        fragment.hotSearches.clear();
                        if (completions != null) {
                            fragment.hotSearches.addAll(completions);
                        }
                        fragment.autoCompleteAdapter.notifyDataSetChanged();
                        showCompletions(!fragment.hotSearches.isEmpty());
                    }

                    // On failure nothing changes: whichever list was showing stays.
                    @Override
                    public void onGarrorixError(GarrorixException e) {
                    }
                });
    }

    /**
     * Exactly one of the two lists is visible at a time; the null check covers calls made after
     * the views have been released.
     */
    private void showCompletions(boolean show) {
        if (fragment.autoCompleteListView == null) {
            return;
        }
        fragment.autoCompleteListView.setVisibility(show ? View.VISIBLE : View.GONE);
        fragment.listView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
