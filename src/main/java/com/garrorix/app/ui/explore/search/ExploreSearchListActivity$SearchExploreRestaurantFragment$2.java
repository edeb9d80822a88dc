/*
 * Load-finished listener for the restaurant search tab. When loading ends and the fragment reports
 * no further pages, it shows the create-restaurant footer through bindViews.
 */
package com.garrorix.app.ui.explore.search;

class ExploreSearchListActivity$SearchExploreRestaurantFragment$2
    implements ExploreRestaurantListFragment$onLoadFinishedLinster
{
    final ExploreSearchListActivity$SearchExploreRestaurantFragment fragment;

    ExploreSearchListActivity$SearchExploreRestaurantFragment$2(ExploreSearchListActivity$SearchExploreRestaurantFragment restaurantFragment)
    {
        fragment = restaurantFragment;
    }

    @Override
    public void onLoadFinished()
    {
        if (!fragment.hasMore)
        {
            fragment.bindViews();
        }
    }
}
