/*
 * Hosts FriendAndFansFragment: the users that extra_user follows and its fans, opened on the tab
 * given by position (0 following, 1 fans).
 */
package com.garrorix.app.ui.profile;

import android.app.Fragment;
import android.os.Bundle;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class FriendAndFansActivity extends SimpleSinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
    }

    @Override
    protected Fragment createFragment() {
        return new FriendAndFansFragment();
    }
}
