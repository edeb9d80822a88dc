/*
 * Builds the explore entries in the order ExploreRestaurantFragment.openListByPosition handles
 * them: nearby restaurants, the local rank lists, my favorites, the city's hot restaurants,
 * celebrity picks and media picks.
 */
package com.garrorix.app.ui.explore;

import com.garrorix.app.R;

import java.util.ArrayList;
import java.util.List;

public final class ExploreRestListItemFactory {

    private ExploreRestListItemFactory() {
    }

    public static List<ExploreRestaurantAdapter$Enity> createItems() {
        List<ExploreRestaurantAdapter$Enity> items = new ArrayList<ExploreRestaurantAdapter$Enity>();
        items.add(createItem(R.drawable.ic_explore_nearby, R.string.explore_near_restaurant));
        items.add(createItem(R.drawable.ic_explore_local_list, R.string.explore_local_list));
        items.add(createItem(R.drawable.ic_explore_my_fav, R.string.explore_my_fav));
        items.add(createItem(R.drawable.ic_explore_city_hot, R.string.explore_city_hot));
        items.add(createItem(R.drawable.ic_explore_celebrity, R.string.explore_celebrity_recommend));
        items.add(createItem(R.drawable.ic_explore_media, R.string.explore_media_recommend));
        return items;
    }

    private static ExploreRestaurantAdapter$Enity createItem(int imageRes, int titleRes) {
        ExploreRestaurantAdapter$Enity item = new ExploreRestaurantAdapter$Enity();
        item.imageRes = imageRes;
        item.setTitleRes(titleRes);
        return item;
    }
}
