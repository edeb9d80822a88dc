/*
 * Click handler for the create button in the empty-result view. It opens CreateRrestaurantActivity
 * with the fragment's current query in the "name" extra, so the creation screen receives the
 * searched text.
 */
package com.garrorix.app.ui.explore.search;

import android.content.Intent;
import android.view.View;

import com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity;

class ExploreSearchListActivity$SearchExploreRestaurantFragment$1
    implements android.view.View.OnClickListener
{
    final ExploreSearchListActivity$SearchExploreRestaurantFragment fragment;

    ExploreSearchListActivity$SearchExploreRestaurantFragment$1(ExploreSearchListActivity$SearchExploreRestaurantFragment restaurantFragment)
    {
        fragment = restaurantFragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), CreateRrestaurantActivity.class);
        intent.putExtra("name", fragment.query);
        fragment.startActivity(intent);
    }
}
