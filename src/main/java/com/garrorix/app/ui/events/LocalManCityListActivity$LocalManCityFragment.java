/*
 * Shows the cities that have a matching local-man activity and returns the picked one to the
 * calling activity. Once the view exists, it attaches CityListAdapter and reads the full city list
 * from CacheManager. On a cache miss it subscribes to GarrorixService.listCities, and the result
 * arrives in onNext, which caches it and shows it. showCities filters the cities against
 * LocalManManager's activity set before filling the adapter. Tapping a row returns RESULT_OK with
 * that city's activity id and closes the screen.
 */
package com.garrorix.app.ui.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.R;
import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.model.GarrorixCity;
import com.garrorix.app.data.api.service.GarrorixService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixListFragment;
import com.garrorix.app.ui.personaltailor.model.BaseUserActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class LocalManCityListActivity$LocalManCityFragment extends GarrorixListFragment {
	/**
	 * Gson type token for List<GarrorixCity>. It is passed to the cache on both read and write, so
	 * the stored list comes back with its element type.
	 */
	private Type listType = new TypeToken<List<GarrorixCity>>() {
	}.getType();

	private LocalManCityListActivity$LocalManCityFragment$CityListAdapter cityAdapter;

	@Inject
	LocalManManager localManManager;

	@Inject
	CacheManager cacheManager;

	@Inject
	GarrorixService garrorixService;

	public void onNext(Object data) {
		// The listCities observable emits the city list, so the payload is cast straight to it.
		saveCities((List<GarrorixCity>) data);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutId(R.layout.fragment_localman_city_list);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ListView listView = getListView();
		this.cityAdapter = new LocalManCityListActivity$LocalManCityFragment$CityListAdapter(this, getActivity());
		listView.setAdapter(this.cityAdapter);
		listView.setPadding(0, 0, 0, 0);
		listView.setDividerHeight(0);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				GarrorixCity city = (GarrorixCity) adapterView.getAdapter()
						.getItem(position);
				Intent intent = new Intent();
				// uniqueId was set to the matching activity id in showCities, so the result
				// carries an activity id, not a city id.
				intent.putExtra("extra_user_activity_id",
						city.getUniqueId());
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});

		// A cached list skips the network. Only saveCities fills this key, so the first visit goes
		// through listCities.
		List<GarrorixCity> cities = (List<GarrorixCity>) this.cacheManager.get(
				"all_city_list", this.listType);
		if (cities != null)
			showCities(cities);
		else
			GarrorixObservable.bindFragment(this, this.garrorixService.listCities()).subscribe(this);
	}

	protected void reload() {
		showProgress();
		GarrorixObservable.bindFragment(this, this.garrorixService.listCities()).subscribe(this);
	}

	public void onError(Throwable e) {
		showError();
	}

	// Keeps only cities that have a local-man activity, tagging each with that activity's id
	private void showCities(List<GarrorixCity> cities) {
		Set<BaseUserActivity> activities = this.localManManager
				.getActivityList();
		List<GarrorixCity> localmanCities = new ArrayList();
		// For each city, the first activity with the same city id wins, and break stops further
		// matches, so a city appears at most once. For example, cities with ids 1 and 2 and
		// activities only in city 2 yield just city 2, tagged with that activity's id.
		for (GarrorixCity garrorixCity : cities) {
			for (BaseUserActivity activity : activities) {
				if (activity.getCityId() == garrorixCity.getCityId()) {
					garrorixCity.setUniqueId(activity.getActivityId());
					localmanCities.add(garrorixCity);

					break;
				}
			}
		}

		this.cityAdapter.addCities(localmanCities);
		showList();
	}

	public void saveCities(List<GarrorixCity> cities) {
		// The fetched list is cached before display, so later visits read it from all_city_list
		// instead of the network.
		this.cacheManager.put("all_city_list", cities, this.listType);
		showCities(cities);
	}
}
