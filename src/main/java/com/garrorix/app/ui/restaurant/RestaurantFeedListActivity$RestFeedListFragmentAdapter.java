/*
 * Supplies the pages and tab titles for the feed-list pager and decides both from the login state
 * each time it is asked. Logged in, page 0 is the friends feed and page 1 the strangers feed;
 * logged out there is one page holding the not-friend feed. Every page gets the restaurant id from
 * the activity's intent as its argument.
 */
package com.garrorix.app.ui.restaurant;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;

class RestaurantFeedListActivity$RestFeedListFragmentAdapter extends FragmentStatePagerAdapter
{

    final RestaurantFeedListActivity activity;

    public RestaurantFeedListActivity$RestFeedListFragmentAdapter(
        RestaurantFeedListActivity activity,
        FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position)
    {
        Bundle args = new Bundle();
        // A missing id is passed on to the fragment as -1.
        long restaurantId = activity.getIntent().getLongExtra("extra_restaurant_id", -1L);
        args.putLong("extra_restaurant_id", restaurantId);
        BaseRestaurantFeedListFragment fragment;
        // Logged out, every position maps to the not-friend feed, matching the count of 1 below.
        if (!activity.userManager.isLoggedIn()) {
            fragment = new RestaurantNotFriendFeedFragment();
        } else
        if (position == 0) {
            fragment = new RestaurantFriendFeedFragment();
        } else {
            fragment = new RestaurantNotFriendFeedFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount()
    {
        byte count;
        // Two pages when logged in, one otherwise; this must stay in line with the branches in
        // getItem and getPageTitle.
        if (activity.userManager.isLoggedIn()) {
            count = 2;
        } else {
            count = 1;
        }
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        CharSequence title;
        if (!activity.userManager.isLoggedIn()) {
            title = activity.getNonFriendTitle();
        } else
        if (position == 0) {
            title = activity.getFriendFeedTitle();
        } else {
            title = activity.getNonFriendTitle();
        }
        return title;
    }
}
