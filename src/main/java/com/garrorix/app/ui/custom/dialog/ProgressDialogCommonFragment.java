/*
 * Shows a progress dialog with a message and no OK button. It inflates dialog_progress_common into
 * the base layout's custom root and fills the text from the extra set in show.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

public class ProgressDialogCommonFragment extends DialogFragmentHelper
        implements DialogInterface.OnClickListener {

	public static ProgressDialogCommonFragment show(Activity activity, String message) {
		ProgressDialogCommonFragment fragment = newInstance(message);
		showDialog(activity, fragment, fragment.getArguments(), null);
		return fragment;
	}

	public static ProgressDialogCommonFragment show(Activity activity, int message) {
		// Resolves the string resource first, so both overloads store a plain string as the extra.
		return show(activity, activity.getString(message));
	}

	public static ProgressDialogCommonFragment newInstance(String message) {
		ProgressDialogCommonFragment fragment = new ProgressDialogCommonFragment();
		fragment.setArguments(new ArgumentsBuild().setExtra(message).setNeedOKButton(false).toBundle());
		return fragment;
	}
    @Override
    public void onClick(View view) {

    }

    @Override
    public void dispatchResult(int resultCode) {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup parent=(ViewGroup)view.findViewById(R.id.dialog_custom_root);
        view=getActivity().getLayoutInflater().inflate(R.layout.dialog_progress_common, null);
        ((TextView)view.findViewById(R.id.dialog_progress_common_message)).setText(getExtra());
        parent.addView(view);
    }

}
