/*
 * Shows a cancelable alert with a custom view. Tapping its link text opens a fixed web page
 * through Utils.openUrl and closes the dialog, and the Got it button and the back key also close
 * it.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.utils.Utils;

public class SeriousDialog extends DialogFragment implements
		DialogInterface.OnClickListener {
	private final String url = "https://profile.example/about";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
		View v = getActivity().getLayoutInflater().inflate(
				R.layout.fragment_serious_dialog, null);
		TextView tv = (TextView) v.findViewById(R.id.serious_dialog_link);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the page first and then dismisses, so the dialog is already gone when the
				// user comes back.
				Utils.openUrl(getActivity().getApplicationContext(), url);
				dismiss();
			}
		});
		ab.setView(v);
		ab.setNegativeButton("Got it", this);
		ab.setCancelable(true);
		return ab.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dismiss();
	}

}
