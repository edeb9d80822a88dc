/*
 * Single-pane screen that shows one user's reviews in a UserTimelineFragment; the intent extras
 * (extra_user_id, extra_city_id, extra_empty_text, extra_actionbar_title) become its arguments.
 */
package com.garrorix.app.ui.timeline;

import android.app.Fragment;
import android.os.Bundle;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class UserTimelineActivity extends SimpleSinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
    }

    @Override
    protected Fragment createFragment() {
        return new UserTimelineFragment();
    }
}
