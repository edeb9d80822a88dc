/*
 * Restaurant list of one explore channel or banner (nearby, hot, celebrity, media...): hosts the
 * restaurant list fragment, which reads its search parameters from this activity's extras, and
 * hands it the answers of the dialogs it shows (turn on GPS).
 */
package com.garrorix.app.ui.explore.search;

import android.app.Fragment;
import android.os.Bundle;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class ExploreRestaurantListActivity extends SimpleSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return new ExploreRestaurantListFragment();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
        Fragment f = getFragmentManager().findFragmentByTag("single_pane");
        if (f instanceof ExploreRestaurantListFragment) {
            ((ExploreRestaurantListFragment) f).onDialogResult(requestCode, resultCode, args);
        }
    }
}
