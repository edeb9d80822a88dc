/*
 * Debounced click listener for the cuisine button that opens the cuisine picker through
 * selectFood.
 */
package com.garrorix.app.ui.restaurant.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CreateRrestaurantActivity$$ViewInjector$2 extends DebouncingOnClickListener {
	final CreateRrestaurantActivity activity;

	CreateRrestaurantActivity$$ViewInjector$2(CreateRrestaurantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.selectFood();
	}
}
