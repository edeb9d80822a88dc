/*
 * Pager adapter for the two search tabs. Position 0 builds the restaurant search fragment and any
 * other position builds the ranking-list search fragment; page titles follow the same split. Every
 * fragment it creates gets the activity's intent extras as arguments, so recreated pages receive
 * them too.
 */
package com.garrorix.app.ui.explore.search;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

public class ExploreSearchListActivity$SearchFragmentAdapter extends FragmentStatePagerAdapter
{
    final ExploreSearchListActivity activity;

    public ExploreSearchListActivity$SearchFragmentAdapter(ExploreSearchListActivity searchListActivity, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        activity = searchListActivity;
    }

    @Override
    public Fragment getItem(int i)
    {
        Fragment fragment;
        if (i == 0)
        {
            fragment = new ExploreSearchListActivity$SearchExploreRestaurantFragment();
        } else
        {
            fragment = new ExploreRanklistSearchFragment();
        }
        fragment.setArguments(activity.getIntent().getExtras());
        return fragment;
    }

    @Override
    public int getCount()
    {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i)
    {
        if (i == 0)
        {
            return "\u9910\u9986";
        } else
        {
            return "\u699C\u5355";
        }
    }
}
