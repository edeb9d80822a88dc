/*
 * Announces a local food event ("LocalMan") near the user. Its button opens the event, the close
 * button only dismisses the dialog.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;
import com.garrorix.app.ui.events.LocalManDetailActivity;

/**
 * Dialog with its own layout whose two buttons both close it; the event id passed to show travels
 * in the arguments to the detail screen.
 */
public class ActivityAreaDialogFragment extends DialogFragmentHelper {

    public static void show(Activity activity, long activityId) {
        // The helper's OK and cancel buttons are turned off because the layout supplies its own,
        // and the id is kept under key_activity_id for onClick.
        Bundle arguments = new ArgumentsBuild().setNeedOKButton(false).setNeedCancelButton(false).toBundle();
        arguments.putLong("key_activity_id", activityId);
        showDialog(activity, new ActivityAreaDialogFragment(), arguments, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_activity_area, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons report to onClick, which tells them apart by id.
        view.findViewById(R.id.dialog_activit_area_button).setOnClickListener(this);
        view.findViewById(R.id.dialog_activit_area_close_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Only the main button opens the event; the id is forwarded under the same key.
        if (view.getId() == R.id.dialog_activit_area_button) {
            Intent intent = new Intent(getActivity(), LocalManDetailActivity.class);
            intent.putExtra("key_activity_id", getArguments().getLong("key_activity_id"));
            startActivity(intent);
        }
    }
}
