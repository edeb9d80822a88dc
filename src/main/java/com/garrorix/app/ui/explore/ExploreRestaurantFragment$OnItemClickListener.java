/*
 * Tap on a completion: a restaurant opens its page; a category or an area searches its name within
 * that category or business area; a plain word is searched as typed.
 */
package com.garrorix.app.ui.explore;

import android.view.View;
import android.widget.AdapterView;

import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.api.model.SearchHot;

class ExploreRestaurantFragment$OnItemClickListener implements AdapterView.OnItemClickListener {
    final ExploreRestaurantFragment fragment;

    ExploreRestaurantFragment$OnItemClickListener(ExploreRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchHot item = (SearchHot) parent.getAdapter().getItem(position);
        if (item.getType() == 2 && item.getRestaurantInfo() != null) {
            ToActivities.openRestaurant(fragment.getActivity(), item.getRestaurantInfo().getRestaurantId());
        } else if (item.getType() == 3 && item.getCategoryInfo() != null) {
            fragment.searchKeyword(item.getCategoryInfo().getCategory(), -1, item.getCategoryInfo().getCategoryId());
        } else if (item.getType() == 4 && item.getAreaInfo() != null) {
            fragment.searchKeyword(item.getAreaInfo().getArea(), item.getAreaInfo().getAreaId(), -1);
        } else {
            fragment.searchKeyword(item.getContent(), -1, -1);
        }
    }
}
