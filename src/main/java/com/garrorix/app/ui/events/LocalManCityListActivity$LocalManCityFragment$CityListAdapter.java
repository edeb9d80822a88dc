/*
 * List adapter for the city picker. It holds a growing list of GarrorixCity objects and draws each
 * one as a single-name row, reusing inflated rows through a holder stored in the view tag. Cities
 * enter only through addCities, which appends them and asks the list to redraw; nothing here
 * removes them.
 */
package com.garrorix.app.ui.events;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.api.model.GarrorixCity;

import java.util.ArrayList;
import java.util.List;

public class LocalManCityListActivity$LocalManCityFragment$CityListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	private List<GarrorixCity> cities = null;

	final LocalManCityListActivity$LocalManCityFragment fragment;

	public LocalManCityListActivity$LocalManCityFragment$CityListAdapter(
			LocalManCityListActivity$LocalManCityFragment fragment,
			Activity activity) {
		this.fragment = fragment;

		GarrorixApp.get(activity).inject(this);
		// Starts empty, so getCount returns 0 until the first addCities.
		this.cities = new ArrayList();
		this.activity = activity;
		if (activity != null)
			this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Appends to the current cities rather than replacing them; citiesToAdd must not be null.
	 */
	public void addCities(List<GarrorixCity> citiesToAdd) {
		this.cities.addAll(citiesToAdd);
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.cities != null ? this.cities.size() : 0;
	}

	public Object getItem(int position) {
		return this.cities == null ? null : (GarrorixCity) this.cities.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ResourceAsColor" })
	public View getView(int position, View view, ViewGroup viewGroup) {
		GarrorixCity item = this.cities.get(position);

		LocalManCityListActivity$LocalManCityFragment$CityListAdapter$ViewsHolder viewsHolder = null;
		if (view == null) {
			// A new row is inflated once and its name view cached in the tag. A recycled row
			// reuses that holder, so only the text changes on each bind.
			view = this.inflater.inflate(R.layout.item_my_activity_city, null);

			viewsHolder = new LocalManCityListActivity$LocalManCityFragment$CityListAdapter$ViewsHolder(
					this);
			viewsHolder.nameView = ((TextView) view
					.findViewById(R.id.text_name));
			view.setTag(viewsHolder);
		} else {
			viewsHolder = (LocalManCityListActivity$LocalManCityFragment$CityListAdapter$ViewsHolder) view
					.getTag();
		}

		viewsHolder.nameView.setText(item.getCityName());
		return view;
	}
}
