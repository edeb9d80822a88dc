/*
 * Pager adapter that builds the three wizard step fragments and links the third one back to the
 * activity. The pager calls getItem only when it needs a fragment for a position. That is where
 * a new third fragment is prefilled if the activity started with a saved PostRankinglist;
 * threeFragment is recorded in instantiateItem, which also returns fragments restored by the manager.
 * The page count and titles come from the activity's static pageTitles.
 */
package com.garrorix.app.ui.ranklist;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class UserRankListActivity$RankListFragmentAdapter extends FragmentPagerAdapter {
    final UserRankListActivity activity;

    public UserRankListActivity$RankListFragmentAdapter(UserRankListActivity userRankListActivity, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        activity = userRankListActivity;
    }

    @Override
    public Fragment getItem(int position) {
        CreateRankListBaseFragment fragment;
        switch (position) {
            case 1:
                fragment = new CreateRankListTwoFragment();
                break;
            case 2:
                fragment = new CreateRankListThreeFragment();
                activity.threeFragment = (CreateRankListThreeFragment) fragment;
                if (activity.postRankinglist != null)
                    activity.threeFragment.bindRankList(activity.postRankinglist);
                break;
            // Position 0 and any unexpected index get the first step.
            default:
                fragment = new CreateRankListOneFragment();
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof CreateRankListThreeFragment)
            activity.threeFragment = (CreateRankListThreeFragment) item;
        return item;
    }

    public int getCount() {
        return UserRankListActivity.pageTitles.length;
    }

    public CharSequence getPageTitle(int position) {
        return UserRankListActivity.pageTitles[position];
    }
}
