/*
 * Page listener that refreshes the third step's header each time page 2 is selected, provided that
 * fragment has already been created; scroll events are ignored.
 */
package com.garrorix.app.ui.ranklist;

import android.support.v4.view.ViewPager;

class UserRankListActivity$2
        implements ViewPager.OnPageChangeListener {
    final UserRankListActivity activity;

    UserRankListActivity$2(UserRankListActivity userRankListActivity) {
        activity = userRankListActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        if (position == 2 && activity.threeFragment != null)
            activity.threeFragment.refreshHeader();
    }

    public void onPageScrollStateChanged(int state) {
    }
}
