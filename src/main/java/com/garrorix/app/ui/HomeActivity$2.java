/*
 * Handles a click on the post-feed action view: on the timeline it opens the post dialog there
 * (the timeline blurs the screen behind it and turns the picked type into a DialogPostEvent);
 * from any other screen it first goes back to the timeline.
 */
package com.garrorix.app.ui;

import android.app.Fragment;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.ui.timeline.TimelineFragment;

class HomeActivity$2 implements View.OnClickListener {

    final HomeActivity activity;

    HomeActivity$2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof TimelineFragment) {
            ((TimelineFragment) fragment).onPostClick(v);
        } else {
            activity.showTab(0);
        }
    }
}
