/*
 * Shows a prompt that the user cannot cancel, with two choices, and reports which one was picked.
 * show builds arguments with no stock OK or Cancel button plus the caller's request code. The
 * layout supplies its own enter and later views, and onClick closes the dialog and then reports
 * RESULT_OK or RESULT_CANCELED through dispatchResult.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

public class FollowUserDialogFragment extends DialogFragmentHelper implements
		View.OnClickListener {
	public static void show(Activity activity, int requestCode) {
		Bundle arguments = new ArgumentsBuild().setNeedCancelButton(false)
				.setNeedOKButton(false).setRequestCode(requestCode).toBundle();
		showDialog(activity, new FollowUserDialogFragment(), arguments, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_follow_user, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.dialog_follow_user_enter))
				.setOnClickListener(this);
		ButterKnife.findById(view, R.id.dialog_follow_user_later).setOnClickListener(
				this);
		// The back key and outside touches no longer close it, so only the two wired views end the
		// dialog, each with a result.
		getDialog().setCancelable(false);
	}

	@Override
	public void onClick(View view) {
		dismiss();
		switch (view.getId()) {
		case R.id.dialog_follow_user_enter:
			dispatchResult(Activity.RESULT_OK);
			break;
		case R.id.dialog_follow_user_later:
			dispatchResult(Activity.RESULT_CANCELED);
			break;
		}
	}
}
