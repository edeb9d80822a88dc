/*
 * Caches the name view of one city row and keeps the adapter that created it, which is fixed once
 * in the constructor.
 */
package com.garrorix.app.ui.events;

import android.widget.TextView;

class LocalManCityListActivity$LocalManCityFragment$CityListAdapter$ViewsHolder {
	final LocalManCityListActivity$LocalManCityFragment$CityListAdapter adapter;
	TextView nameView;

	LocalManCityListActivity$LocalManCityFragment$CityListAdapter$ViewsHolder(
			LocalManCityListActivity$LocalManCityFragment$CityListAdapter adapter) {
		this.adapter = adapter;
	}
}
