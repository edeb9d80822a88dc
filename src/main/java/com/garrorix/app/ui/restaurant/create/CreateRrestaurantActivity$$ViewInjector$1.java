/*
 * Debounced click listener for the city button that opens the city picker through selectCity.
 */
package com.garrorix.app.ui.restaurant.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CreateRrestaurantActivity$$ViewInjector$1 extends DebouncingOnClickListener {
	final CreateRrestaurantActivity activity;

	CreateRrestaurantActivity$$ViewInjector$1(CreateRrestaurantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.selectCity();
	}
}
