package com.garrorix.app.ui.profile;

import android.content.Intent;
import android.view.View;

class StandingsAdapter$1 implements View.OnClickListener {

	final StandingsAdapter adapter;
	final long userId;

	StandingsAdapter$1(StandingsAdapter paramStandingsAdapter, long paramLong) {
		adapter = paramStandingsAdapter;
		userId = paramLong;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(adapter.activity.getApplicationContext(), PeoplePageActivity.class);
		localIntent.putExtra("extra_user_id", userId);
		adapter.activity.startActivity(localIntent);
	}
}
