/*
 * Restaurant list of one explore channel or banner (nearby, hot, celebrity, media...): hosts the
 * restaurant list fragment, which reads its search parameters from this activity's extras.
 */
package com.garrorix.app.ui.explore.search;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class ExploreRestaurantListActivity extends SimpleSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return new ExploreRestaurantListFragment();
    }
}
