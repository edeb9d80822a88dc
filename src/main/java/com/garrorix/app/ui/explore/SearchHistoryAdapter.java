/*
 * Drop-down of past search words for an AutoCompleteTextView (the people search keeps its words
 * in the cache; the last entry is the "clear history" row). Each row is the given layout, whose
 * root is a TextView.
 */
package com.garrorix.app.ui.explore;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class SearchHistoryAdapter extends ArrayAdapter<String> {

    public SearchHistoryAdapter(Context context, int layoutRes, List<String> words) {
        super(context, layoutRes, words);
    }
}
