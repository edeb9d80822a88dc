/*
 * Builds an update prompt with a download button and a later button, and can add an "ignore"
 * checkbox under the message. showUpdateDialog passes the title, message, checkbox flag and APK
 * URL in the arguments bundle. onViewCreated reads the flag and wires the checkbox to two
 * preferences in "app_settings". onClick always dismisses the dialog; for the ok button it also
 * hands the stored URL to GarrorixUpdateHelper.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.garrorix.app.R;
import com.garrorix.app.data.prefs.BooleanPreference;
import com.garrorix.app.data.prefs.LongPreference;
import com.garrorix.app.ui.custom.DialogFragmentHelper;
import com.garrorix.app.utils.GarrorixUpdateHelper;

public class UpdateDialogFragment extends DialogFragmentHelper implements DialogInterface.OnClickListener {

    /**
     * Shows the update dialog; the optional checkbox lets the user ignore the update.
     */
    public static void showUpdateDialog(
            Activity fragmentActivity, String titleMessage, String updateMessage, boolean needIgnoreButton, String apkurl) {
        Bundle arguments = new ArgumentsBuild()
                .setTitle(titleMessage).setMessage(updateMessage)
                .setOkText("下载").setCancelText("以后再说")
                .setNeedCancelButton(true).toBundle();
        // hasCheckBoxButton reads this flag back, so the key spelling must match there exactly.
        arguments.putBoolean("isHadChackBoxButton", needIgnoreButton);
        arguments.putString("url", apkurl);

        showDialog(fragmentActivity, new UpdateDialogFragment(), arguments, null);
    }

    private boolean hasCheckBoxButton() {
        // Defaults to true when the key is absent, though showUpdateDialog always sets it.
        return getArguments().getBoolean("isHadChackBoxButton", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewGroup bodyView = (ViewGroup) view.findViewById(R.id.message_body);
        View checkBoxLayout = getActivity().getLayoutInflater().inflate(R.layout.ignore_checkbox, null);
        CheckBox checkBox = (CheckBox) checkBoxLayout.findViewById(R.id.dialog_checkbox);
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // Both preferences are created again on every view creation. The checkbox listener writes
        // them directly, so a tick is saved at once with no confirm step.
        final BooleanPreference ignorePreference = new BooleanPreference(sharedPreferences, "pref_key_update_is_ignore", false);
        final LongPreference lastIgnoreTimePreference = new LongPreference(sharedPreferences, "pref_key_update_last_ignore_time");

        if (hasCheckBoxButton()) {
            checkBox.setOnCheckedChangeListener(new UpdateDialogFragment$1(this, ignorePreference, lastIgnoreTimePreference));
        } else {
            // Only the checkbox is hidden; its layout is still added below, so the body keeps the
            // same structure either way.
            checkBox.setVisibility(View.GONE);
        }

        bodyView.addView(checkBoxLayout);
    }

    @Override
    public void onClick(View v) {
        // Dismisses for every button first. The arguments remain readable after dismissal, so the
        // URL is still there for the download.
        dismiss();
        switch (v.getId()) {
            case R.id.button_ok:
                GarrorixUpdateHelper.downloadApk(getActivity(), getArguments().getString("url"));
                break;
            default:
                break;
        }
    }
}
