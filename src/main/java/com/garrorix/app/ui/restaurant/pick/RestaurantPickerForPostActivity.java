/*
 * Restaurant picker used when choosing a place for a post. The parameter map from the base class
 * goes to the service's restaurant search, and the result wrapper is unpacked into a plain list.
 * Between onResume and onPause it listens on the shared bus, and each location event triggers
 * refreshRestaurants.
 */
package com.garrorix.app.ui.restaurant.pick;

import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.internal.GainedLocationEvent;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixRestaurantListResult;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * @Description: 指定发帖界面选择餐馆
 */
public class RestaurantPickerForPostActivity extends RestaurantPickerBaseAcitivty {

  @Override
  public void onPause() {
    super.onPause();
    BusProvider.getBus().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    BusProvider.getBus().register(this);
  }

  @Subscribe
  public void onGainedLocationEvent(GainedLocationEvent e) {
    Timber.d("onGainedLocationEvent");

    // The location is stored before refreshRestaurants is called, so anything read during the
    // refresh sees the new fix.
    location = e.location;
    refreshRestaurants();
  }

  /**
   * This screen has no header to update, so the hook is left empty.
   */
  @Override
  void updateHeader() {
  }

  @Override
  Observable<List<GarrorixRestaurant>> requestRestaurants(Map<String, String> paramsMap) {
    // map keeps the call asynchronous and only swaps each emitted result object for its restaurant
    // list; errors from the service pass through unchanged.
    return
        restaurantService.searchRestaurantsAsync(paramsMap)
            .map(new Func1<GarrorixRestaurantListResult, List<GarrorixRestaurant>>() {
                   @Override
                   public List<GarrorixRestaurant> call(GarrorixRestaurantListResult garrorixRestaurantListResult) {
                     return garrorixRestaurantListResult.getGarrorixRestaurantList();
                   }
                 }
            );
  }
}
