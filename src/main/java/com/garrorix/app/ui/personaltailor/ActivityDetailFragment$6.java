/*
 * Sets a true flag in the fragment's shared preferences once the dialog is confirmed. The key is
 * built from the pay-success state and the current order id, and the show argument is not used.
 */
package com.garrorix.app.ui.personaltailor;

import com.garrorix.app.data.model.enums.UserActivityState;
import com.garrorix.app.ui.custom.dialog.UserActivityDialog$OnConfirmListener;

class ActivityDetailFragment$6 implements UserActivityDialog$OnConfirmListener {
    final ActivityDetailFragment fragment;

    ActivityDetailFragment$6(ActivityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean show) {
        // The state value and order id are joined with no separator, so each order gets its own
        // flag. commit writes the change synchronously before onConfirm returns.
        fragment.sharedPreferences.edit()
                .putBoolean("" + UserActivityState.PAY_SUCCESS.getState() + fragment.userActivity.getOrderResult().getOrderId(), true)
                .commit();
    }
}
