/*
 * Asks the user to turn on GPS, with the message and the OK and Cancel labels supplied as
 * arguments. After closing, it reports the choice as RESULT_OK or RESULT_CANCELED through
 * dispatchResult.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

public class LocationTurnOnGPSDialogFragment extends DialogFragmentHelper
		implements View.OnClickListener {

	public static LocationTurnOnGPSDialogFragment show(Activity activity, int requestCode){
		Bundle arguments = new ArgumentsBuild()
				.setMessage("打开GPS可以更精确地定位你的位置，完成设置享受你的私人定制吧！")
				.setOkText("前往设置").setCancelText("取消")
				.setNeedCancelButton(true).setRequestCode(requestCode).toBundle();
		LocationTurnOnGPSDialogFragment fragment = new LocationTurnOnGPSDialogFragment();
		DialogFragmentHelper.showDialog(activity, fragment,
				arguments, null);
		// Returns the shown instance, so the caller can keep it and close the dialog itself later.
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_location_turn_on_gps,
				null);
	}

	@Override
	public void onClick(View view) {
		dismiss();
		switch (view.getId()) {
		case R.id.button_cancel:
			dispatchResult(Activity.RESULT_CANCELED);
			break;
		case R.id.button_ok:
			dispatchResult(Activity.RESULT_OK);
			break;
		// Clicks on any other view close the dialog without reporting a result.
		default:
			break;
		}
	}
}
