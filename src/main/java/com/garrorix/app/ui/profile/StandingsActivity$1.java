package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.utils.ViewHelper;

class StandingsActivity$1 implements View.OnClickListener {

	final StandingsActivity activity;
	
	StandingsActivity$1(StandingsActivity paramStandingsActivity) {
		this.activity = paramStandingsActivity;
	}

	@Override
	public void onClick(View paramView) {
		ViewHelper.hide(activity.networkErrorView);
		ViewHelper.show(activity.progressBar);
		activity.loadStandings(activity.user);
	}
}
