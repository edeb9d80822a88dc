/*
 * Tells the user that points were added to the account; only an OK button.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrorix.app.ui.custom.DialogFragmentHelper;

public class AddPointDialogFragment extends DialogFragmentHelper {

    public static void showDialog(Activity activity) {
        Bundle arguments = new ArgumentsBuild().setTitle("获得积分").setMessage("恭喜你获得了饭本积分，快去看看吧")
                .setOkText("知道了").setNeedCancelButton(false).toBundle();
        showDialog(activity, new AddPointDialogFragment(), arguments, null);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
