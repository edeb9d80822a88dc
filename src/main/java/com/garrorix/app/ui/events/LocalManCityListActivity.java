/*
 * Single-pane screen whose content is a new city picker fragment returned from createFragment.
 */
package com.garrorix.app.ui.events;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class LocalManCityListActivity extends SimpleSinglePaneActivity {

    @Override protected Fragment createFragment() {
        return new LocalManCityListActivity$LocalManCityFragment();
    }
}
