/*
 * Fragment base that keeps at most one progress dialog open: showing a new message closes the
 * previous dialog, and dismissing clears the reference so repeated calls do nothing.
 */
package com.garrorix.app.ui.base;

import android.view.View;

import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;

/**
 * A fragment that shows a progress dialog while it waits for the server.
 */
public abstract class ProgressFragment extends GarrorixFragment implements View.OnClickListener {

    private ProgressDialogCommonFragment progressDialog;

    protected void showProgressDialog(int messageRes) {
        showProgressDialog(getString(messageRes));
    }

    protected void showProgressDialog(String message) {
        dismissProgressDialog();
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), message);
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Clicks are ignored unless a subclass overrides this.
     */
    @Override
    public void onClick(View v) {
    }
}
