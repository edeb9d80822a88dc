/*
 * Base fragment that has the app inject it on creation, sets screen titles on its host and ignores
 * dialog results unless a subclass overrides onDialogResult.
 */
package com.garrorix.app.ui.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.ui.custom.DialogResultListener;

/**
 * Base of the fragments: injected when created; shows its title in the host's action bar and
 * takes dialog results.
 */
public abstract class GarrorixFragment extends Fragment implements DialogResultListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection goes through the host activity, so the fragment must be attached when onCreate
        // runs.
        GarrorixApp.get(getActivity()).inject(this);
    }

    public void setActionBarTitle(int titleRes) {
        setActionBarTitle(getString(titleRes));
    }

    public void setActionBarTitle(String title) {
        // Prefers the support action bar's title, falls back to the activity title when there is
        // no such bar, and does nothing when detached.
        Activity activity = getActivity();
        if (activity instanceof ActionBarActivity) {
            ActionBar actionBar = ((ActionBarActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                return;
            }
        }
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle arguments) {
    }
}
