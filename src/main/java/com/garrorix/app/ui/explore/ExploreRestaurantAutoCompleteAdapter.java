/*
 * Rows of the search completions: the restaurant, category or area name, or the plain word.
 */
package com.garrorix.app.ui.explore;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.SearchHot;

import java.util.List;

/**
 * Each row is a single TextView. Its text is chosen from the SearchHot's type, with the plain
 * content as the fallback.
 */
public class ExploreRestaurantAutoCompleteAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held as given. getCount reads its size on every call, so a null list throws.
     */
    private final List<SearchHot> items;

    public ExploreRestaurantAutoCompleteAdapter(Activity activity, List<SearchHot> items) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchHot getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position; no item-level id is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_explore_auto_complete must itself be a TextView, or the cast throws.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_explore_auto_complete, parent, false));
        view.setText(getText(getItem(position)));
        return view;
    }

    /**
     * Types 2, 3 and 4 read the restaurant, category and area info, matching the completion click
     * handling. Any other type, or a matching type whose info is null, falls back to getContent.
     * For example, type 3 with no category info shows the raw content.
     */
    private static String getText(SearchHot item) {
        if (item.getType() == 2 && item.getRestaurantInfo() != null) {
            return item.getRestaurantInfo().getRestaurantName();
        }
        if (item.getType() == 3 && item.getCategoryInfo() != null) {
            return item.getCategoryInfo().getCategory();
        }
        if (item.getType() == 4 && item.getAreaInfo() != null) {
            return item.getAreaInfo().getArea();
        }
        return item.getContent();
    }
}
