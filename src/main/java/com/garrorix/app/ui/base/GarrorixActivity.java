package com.garrorix.app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.ui.custom.DialogResultListener;

/**
 * Base of the screens: injects the activity, answers dialog results and takes the home button
 * as back.
 */
public abstract class GarrorixActivity extends ActionBarActivity implements DialogResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GarrorixApp.get(this).inject(this);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A dialog shown by this screen was closed; hands the result to the screen and to the
     * fragment it hosts.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle arguments) {
        onGarrorixActivityResult(requestCode, resultCode, arguments);
        onFragmentResult(requestCode, resultCode, arguments);
    }

    public void onGarrorixActivityResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
    }
}
