/*
 * Search-driven restaurant picker. updateHeader takes the query, city id and city name from the
 * launching intent. Each request builds SearchParams from the current location, city and query,
 * sorted by distance, and calls the restaurant search service. An empty result shows a message
 * naming the query, plus a button that opens the restaurant creation screen prefilled with it. A
 * new search from the edit text, or a location event from the bus it joins while resumed, calls
 * refreshRestaurants.
 */
package com.garrorix.app.ui.restaurant.pick;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.internal.GainedLocationEvent;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixRestaurantListResult;
import com.garrorix.app.data.model.SearchParams;
import com.garrorix.app.data.model.enums.RestaurantSortType;
import com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * 搜索
 */
public class RestaurantPickerForSearchActivity extends RestaurantPickerBaseAcitivty {

  /**
   * Current search text: set from the intent in updateHeader and replaced with the edit text's
   * content in startSearch.
   */
  String query;

  @Override
  Observable<List<GarrorixRestaurant>> requestRestaurants(Map<String, String> paramsMap) {
    // location must already be set, since its coordinates are read directly. The bundle uses the
    // same city id and query keys as the launching intent.
    Bundle bundle = new Bundle();
    bundle.putDouble("extra_longitude", location.getLongitude());
    bundle.putDouble("extra_latitude", location.getLatitude());
    bundle.putInt("EXTRA_CHOICE_BUSINESS_CITY_ID", cityId);
    bundle.putString("extra_query_key", query);
    SearchParams params = new SearchParams(bundle);
    // Distance sorting is forced here, whatever the Bundle implies.
    params.sortType = RestaurantSortType.SORT_BY_DISTANCE;
    Timber.d(params.toParamMap(0).toString());

    return
        restaurantService.searchRestaurantsAsync(params.toParamMap(0))
            .map(new Func1<GarrorixRestaurantListResult, List<GarrorixRestaurant>>() {
                   @Override
                   public List<GarrorixRestaurant> call(GarrorixRestaurantListResult result) {
                     return result.getGarrorixRestaurantList();
                   }
                 }

            );
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Button button = (Button) findViewById(R.id.empty_button);
    if (emptyView != null && button != null) {
      findViewById(R.id.search_progressbar).setVisibility(View.VISIBLE);

      emptyTextView.setText("Sorry~暂时未找到与“" + query + "”相关的餐馆\n" +
          "赶紧去新建一个吧！新建的餐馆需要通过审核才能被好友看到");

      button.setText("创建餐馆");
      button.setVisibility(View.VISIBLE);

      button.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Intent intent = new Intent(getActivity(), CreateRrestaurantActivity.class);
          // The creation screen receives the current query as the new restaurant's name.
          intent.putExtra("name", query);
          // 传入推荐类别
          intent.putExtra("extra_recommend_type", getActivity().getIntent().getIntExtra("extra_recommend_type", -1));
          getActivity().startActivityForResult(intent, 3);
        }
      });

      editText.setText(query);
      citySelector.setText(cityName);
    }
  }

  @Override
  public void showEmpty() {
    // The message is rebuilt on every empty result, so it names the latest query rather than the
    // one set in onCreate.
    emptyTextView.setText("Sorry~暂时未找到与“" + query + "”相关的餐馆\n" +
        "赶紧去新建一个吧！新建的餐馆需要通过审核才能被好友看到");
    super.showEmpty();
  }

  @Override
  void updateHeader() {
    query = getIntent().getStringExtra("extra_query_key");
    // cityId falls back to -1 when the intent carries no city.
    cityId = getIntent().getIntExtra("EXTRA_CHOICE_BUSINESS_CITY_ID", -1);
    cityName = getIntent().getStringExtra("EXTRA_CHOICE_BUSINESS_CITY_NAME");
  }

  @Override
  public void startSearch(String query) {
    // The query comes from the edit text, not from the method argument, before refreshRestaurants
    // is called.
    this.query = editText.getText().toString();
    refreshRestaurants();
  }

  @Override public void onPause() {
    super.onPause();
    BusProvider.getBus().unregister(this);
  }

  @Override public void onResume() {
    super.onResume();
    BusProvider.getBus().register(this);
  }

  @Subscribe public void onGainedLocationEvent(GainedLocationEvent e) {
    location = e.location;
    refreshRestaurants();
  }
}
