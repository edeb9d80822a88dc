/*
 * Prompts the user and, when the OK view is tapped, starts location lookup again through the
 * injected location manager; any other click only closes the dialog.
 */
package com.garrorix.app.ui.custom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

import javax.inject.Inject;

public class LocationCannotLocateDialogFragment extends DialogFragmentHelper
		implements View.OnClickListener {
	@Inject
	GarrorixLocationManager locationManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection happens here, before the view exists, so locationManager is already set by the
		// time onClick can run.
		GarrorixApp.get(getActivity()).inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_location_turn_on_gps, null);
	}

	@Override
	public void onClick(View view) {
		dismiss();
		switch (view.getId()) {
		case R.id.button_ok:
			locationManager.startLocating();
			break;
		default:
			break;
		}
	}
}
