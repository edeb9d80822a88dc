/*
 * Single-pane screen whose only content is a new LocalManDetailFragment returned from
 * createFragment.
 */
package com.garrorix.app.ui.events;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class LocalManDetailActivity extends SimpleSinglePaneActivity {

    @Override protected Fragment createFragment() {
        return new LocalManDetailFragment();
    }
}
