/*
 * Row click handler that opens PeoplePageActivity for the row's user. It passes the id as the long
 * extra "extra_user_id" and starts the screen from the adapter's activity.
 */
package com.garrorix.app.ui.profile;

import android.content.Intent;
import android.view.View;

class StandingsAdapter$1 implements View.OnClickListener {

	final StandingsAdapter adapter;
	final long userId;

	StandingsAdapter$1(StandingsAdapter adapter, long userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity.getApplicationContext(), PeoplePageActivity.class);
		intent.putExtra("extra_user_id", userId);
		adapter.activity.startActivity(intent);
	}
}
