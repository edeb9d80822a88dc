/*
 * Lets the user pick between camera and album. A click on either view writes the choice into the
 * fragment's own arguments as a boolean, then reports BUTTON_POSITIVE through dispatchResult and
 * closes the dialog.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;
import com.garrorix.app.utils.Utils;

public class SelectPhotoDialog extends DialogFragmentHelper {

	public static void show(Activity activity, int requestCode) {
		Bundle arguments = new ArgumentsBuild().setRequestCode(requestCode)
				.toBundle();

		showDialog(activity, new SelectPhotoDialog(), arguments, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(
				STYLE_NO_TITLE,
				Utils.isAtLeastIceCreamSandwich() ? R.style.SimpleDialog
						: R.style.SimpleDialogWithoutTitle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_select_photo, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		View cameraView = view.findViewById(R.id.select_photo_camera);
		View albumView = view.findViewById(R.id.select_photo_album);
		cameraView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setCameraSelected(true);
			}
		});
		albumView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setCameraSelected(false);
			}
		});
	}

	/**
	 * true means camera and false means album. The flag is written before dispatchResult, so
	 * anything that reads the arguments during dispatch already sees the choice. Both choices
	 * report the same code, so the flag is the only way to tell them apart.
	 */
	private void setCameraSelected(boolean value) {
		getArguments().putBoolean("extra_selected_camera", value);
		dispatchResult(DialogInterface.BUTTON_POSITIVE);
		dismiss();
	}

	@Override
	public void onClick(View view) {
	}

}
