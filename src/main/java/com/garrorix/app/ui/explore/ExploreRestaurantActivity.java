/*
 * Restaurant search screen opened from the home toolbar's search action: hosts the explore
 * fragment in a single pane.
 */
package com.garrorix.app.ui.explore;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class ExploreRestaurantActivity extends SimpleSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return ExploreRestaurantFragment.newInstance(false);
    }
}
