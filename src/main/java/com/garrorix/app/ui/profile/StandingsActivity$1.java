/*
 * Retry click handler: it hides the network error view, shows the progress bar and requests the
 * standings again for the user stored on the activity.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.utils.ViewHelper;

class StandingsActivity$1 implements View.OnClickListener {

	final StandingsActivity activity;
	
	StandingsActivity$1(StandingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ViewHelper.hide(activity.networkErrorView);
		ViewHelper.show(activity.progressBar);
		activity.loadStandings(activity.user);
	}
}
