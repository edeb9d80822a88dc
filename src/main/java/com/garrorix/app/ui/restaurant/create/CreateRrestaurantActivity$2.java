/*
 * Geocoder callbacks; the code treats rCode 0 as success. Reverse results put the formatted
 * address into the address field. Forward results for a city name move the camera to the first
 * match at zoom 12 over 1000 ms. Other codes and empty results each show a toast.
 */
package com.garrorix.app.ui.restaurant.create;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garrorix.app.utils.ToastHelper;

class CreateRrestaurantActivity$2 implements GeocodeSearch.OnGeocodeSearchListener {
	final CreateRrestaurantActivity activity;

	CreateRrestaurantActivity$2(CreateRrestaurantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		if (rCode == 0) {
			// Each link is checked because any of result, address or formatted text may be
			// missing. A missing one toasts instead.
			if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
				activity.addressEditText.setText(result.getRegeocodeAddress().getFormatAddress());
			}
			else {
				ToastHelper.show2(activity.getActivity().getApplicationContext(), "没有返回结果");
			}
		}
		else {
			ToastHelper.show2(activity.getActivity().getApplicationContext(), "网络不给力，请稍后再试");
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				LatLonPoint point = address.getLatLonPoint();
				// Zoom 12 shows a whole city, wider than the 15 used for device fixes. The move
				// ends in the camera listener, so picking a city also refills restaurantLocation
				// and the address.
				CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 12.0F);
				activity.map.animateCamera(update, 1000L, null);
			}
			else {
				ToastHelper.show2(activity.getActivity().getApplicationContext(), "没有返回结果");
			}
		}
		else {
			ToastHelper.show2(activity.getActivity().getApplicationContext(), "网络不给力，请稍后再试");
		}
	}
}
