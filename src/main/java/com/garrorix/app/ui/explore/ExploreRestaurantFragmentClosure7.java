/*
 * Search button: searches the typed word like the keyboard's search action.
 */
package com.garrorix.app.ui.explore;

import android.text.TextUtils;
import android.view.View;

import com.garrorix.app.utils.KeyboardUtil;

class ExploreRestaurantFragmentClosure7 implements View.OnClickListener {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragmentClosure7(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The raw text is used without trimming, so only a truly empty field is ignored; text made
        // only of spaces is still searched.
        String searchKey = fragment.autoCompleteTextView.getText().toString();
        if (!TextUtils.isEmpty(searchKey)) {
            // 6 and the two -1 values are passed to openSearchResults as they stand; the keyboard
            // is hidden only when a search actually starts.
            fragment.openSearchResults(searchKey, 6, -1, -1);
            KeyboardUtil.hideKeyboard(fragment.autoCompleteTextView);
        }
    }
}
