/*
 * Shows a restaurant picker whose list comes from the restaurant service's evaluated restaurants
 * for the current cityId, under a visible title asking the user to pick a place they have been to.
 * While resumed, it listens on the shared event bus, and each location event stores the new
 * location and calls refreshRestaurants.
 */
package com.garrorix.app.ui.restaurant.pick;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.internal.GainedLocationEvent;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

import timber.log.Timber;

/**
 * @Description: 餐馆选择界面
 */
public class RestaurantPickerForListActivity extends RestaurantPickerBaseAcitivty {

  @Override
  Observable<List<GarrorixRestaurant>> requestRestaurants(Map<String, String> paramsMap) {
    // The request depends only on cityId; the parameter map passed in does not reach the service.
    return restaurantService.listEvaluatedRestaurants(cityId);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final TextView titleTextView = (TextView) findViewById(R.id.title_text_view);
    titleTextView.setText("可以从以下你去过的餐馆选择");
    titleTextView.setVisibility(View.VISIBLE);
  }

  @Override
  void updateHeader() {
  }


  @Override public void onPause() {
    super.onPause();
    // Unregistering here pairs with the registration in onResume, so events are delivered only
    // while the activity is in the foreground.
    BusProvider.getBus().unregister(this);
  }

  @Override public void onResume() {
    super.onResume();
    BusProvider.getBus().register(this);
  }

  @Subscribe public void onGainedLocationEvent(GainedLocationEvent e) {
    Timber.d("onGainedLocationEvent");

    location = e.location;
    refreshRestaurants();
  }
}
