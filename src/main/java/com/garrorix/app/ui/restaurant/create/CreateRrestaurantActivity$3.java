/*
 * Camera listener that keeps the restaurant position and address in step with the map.
 * Intermediate moves are ignored. When a move finishes, the map centre is copied into
 * restaurantLocation and reverse-geocoded, which updates the address field.
 */
package com.garrorix.app.ui.restaurant.create;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

class CreateRrestaurantActivity$3 implements AMap.OnCameraChangeListener {
	final CreateRrestaurantActivity activity;

	CreateRrestaurantActivity$3(CreateRrestaurantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Reads the centre from the map's current camera position rather than from the callback
		// argument.
		LatLng center = activity.map.getCameraPosition().target;
		activity.restaurantLocation.setLatitude(center.latitude);
		activity.restaurantLocation.setLongitude(center.longitude);
		CreateRrestaurantActivity.accessReverseGeocode(activity, center);
	}
}
