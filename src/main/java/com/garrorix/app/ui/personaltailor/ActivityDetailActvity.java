/*
 * Single-pane screen of one personal-tailor activity (ActivityDetailFragment). The intent extras
 * (key_activity_id, or extra_user_activity_id and action.clean.notification from a notification)
 * reach the fragment as arguments and through getIntent. The fragment starts the sign-up, order
 * and payment screens from this activity, so their results are handed on to it.
 */
package com.garrorix.app.ui.personaltailor;

import android.app.Fragment;
import android.content.Intent;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class ActivityDetailActvity extends SimpleSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return ActivityDetailFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getFragment().onActivityResult(requestCode, resultCode, data);
    }
}
