/*
 * Binds the activity's five view fields from its layout and wires the city and cuisine buttons to
 * selectCity and selectFood. inject must run before any code reads those fields, which onCreate
 * ensures through ButterKnife.inject. reset clears the same fields.
 */
package com.garrorix.app.ui.restaurant.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.amap.api.maps.MapView;
import com.garrorix.app.R;

public class CreateRrestaurantActivity$$ViewInjector implements butterknife.ButterKnife.Injector<CreateRrestaurantActivity> {
	public void inject(Finder finder, final CreateRrestaurantActivity target, Object source) {
		// findRequiredView fails when the id is absent. The quoted text only names the field and
		// method in that failure message.
		target.nameEditText = (EditText) finder.findRequiredView(source, R.id.name_edit, "field 'mNameEditText'");
		View view;
		view = finder.findRequiredView(source, R.id.city_selector, "field 'mCitySelector' and method 'selectCity'");
		target.citySelector = (Button) view;
		view.setOnClickListener(new CreateRrestaurantActivity$$ViewInjector$1(target));
		view = finder.findRequiredView(source, R.id.food_selector, "field 'mFoodSelector' and method 'selectFood'");
		target.foodSelector = (Button) view;
		view.setOnClickListener(new CreateRrestaurantActivity$$ViewInjector$2(target));
		target.addressEditText = (EditText) finder.findRequiredView(source, R.id.address_edit, "field 'mAddressEditText'");
		target.mapView = (MapView) finder.findRequiredView(source, R.id.map_view, "field 'aMapView'");
	}

	public void reset(CreateRrestaurantActivity target) {
		// Nulls exactly the fields inject set. The click listeners stay attached to their views.
		target.nameEditText = null;
		target.citySelector = null;
		target.foodSelector = null;
		target.addressEditText = null;
		target.mapView = null;
	}
}
