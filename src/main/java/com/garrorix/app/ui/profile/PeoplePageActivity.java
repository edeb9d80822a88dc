/*
 * Hosts PeoplePageFragment, the profile of the user in extra_user_id (action.clean.notification
 * also clears the notifications); its menu (photo, cover, settings) is handled by the fragment.
 */
package com.garrorix.app.ui.profile;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class PeoplePageActivity extends SimpleSinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
    }

    @Override
    protected Fragment createFragment() {
        PeoplePageFragment fragment = new PeoplePageFragment();
        fragment.setHasOptionsMenu(true);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_people_page, menu);
        return true;
    }
}
