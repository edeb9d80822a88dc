/*
 * Tells the user where the password reset mail went; only an OK button.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrorix.app.ui.custom.DialogFragmentHelper;

/**
 * An information dialog with a single button that always reports RESULT_OK.
 */
public class EditForgetPasswordFinishDialogFragment extends DialogFragmentHelper {

    public static void showForgetPasswordFinishDialog(Activity activity, int requestCode, String title, String message) {
        // setNeedCancelButton(false) leaves only the OK button. That is why onClick does not check
        // which view was clicked.
        Bundle arguments = new ArgumentsBuild().setTitle(title).setMessage(message)
                .setNeedCancelButton(false).setRequestCode(requestCode).toBundle();
        showDialog(activity, new EditForgetPasswordFinishDialogFragment(), arguments, null);
    }

    @Override
    public void onClick(View view) {
        // Dismiss, then report RESULT_OK with no extra data.
        dismiss();
        dispatchResult(Activity.RESULT_OK);
    }
}
