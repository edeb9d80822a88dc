/*
 * Base screen for picking a restaurant: onCreate settles which city to show, from an intent extra
 * checked against a cached city list or a metadata request, then calls refresh to set up the
 * search bar, city button, list and retry button and load results. Subclasses give the header
 * through updateHeader and the request itself through requestRestaurants; fetchRestaurants asks
 * for 50 restaurants sorted by distance from the stored location and shows the list, an empty
 * prompt or a network error. Tapping a row returns it to the caller or forwards it to
 * PostFeedActivity, and onActivityResult handles city choice (code 1), posting (3) and search (4).
 */
package com.garrorix.app.ui.restaurant.pick;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.location.LocationEnableHelper;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonMetaDataName;
import com.garrorix.app.data.api.model.GarrorixCity;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.model.FeedResult;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.model.SearchParams;
import com.garrorix.app.data.model.enums.RestaurantSortType;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.LoadMoreListView;
import com.garrorix.app.ui.custom.dialog.LocationTurnOnGPSDialogFragment;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity;
import com.garrorix.app.utils.KeyboardUtil;
import com.garrorix.app.utils.ViewHelper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public abstract class RestaurantPickerBaseAcitivty extends GarrorixActivity {

    @Inject
    GarrorixLocationManager locationManager;
    @Inject
    LocationEnableHelper locationEnableHelper;
    @Inject
    RestaurantService restaurantService;
    @Inject
    CacheManager cacheManager;

    @InjectView(R.id.layout_city_selector_tab_bar_select_city_button)
    Button citySelector;

    @InjectView(R.id.layout_abstract_search_bar_edit_text)
    EditText editText;

    @InjectView(R.id.layout_abstract_search_bar_search_button)
    ImageButton searchButton;

    @InjectView(R.id.garrorix_listview)
    LoadMoreListView listView;

    @InjectView(android.R.id.empty)
    View emptyView;

    @InjectView(R.id.textView_empty_prompt_text)
    TextView emptyTextView;

    @InjectView(R.id.btn_try)
    Button tryButton;

    @InjectView(R.id.pd_loading)
    View loadingView;

    @InjectView(R.id.layout_restaurant_picker_error_container)
    View networkErrorContainer;

    /**
     * The city branches in onCreate and onActivityResult write their city id into this object, and
     * fetchRestaurants reads its coordinates.
     */
    public GarrorixLocation location;

    /**
     * False until the first fetch; refreshRestaurants clears the list and shows loading only on
     * later fetches.
     */
    protected boolean locationRequested = false;
    /**
     * -1 means no city chosen yet; refresh then takes the city from location.
     */
    public int cityId = -1;
    public String cityName;

    /**
     * May be null if the layout lacks this id, so callers check it before use.
     */
    View resultsView;

    RestaurantListAdapter adapter;

    @Inject
    MetaDataService metaDataService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("选择餐馆");

        setContentView(R.layout.layout_abstract_restaurant_picker_fragment);

        ButterKnife.inject(this);
        location = locationManager.getLastLocation();


        // -1 is the default when the caller passed no city.
        final int intentCityId = getIntent().getIntExtra("extra_city_id", -1);

        // Only a requested city that differs from the location's city needs its name looked up;
        // otherwise the location's city is used as is.
        if (intentCityId != -1 && location.getCityId() != intentCityId) {
            // init cityName when intentCityId different from location city
            Type cityListType = new TypeToken<List<GarrorixCity>>() {
            }.getType();
            // The cached city list is read back as a typed List through the TypeToken.
            final List<GarrorixCity> cityList = (List<GarrorixCity>) cacheManager.get("all_city_list", cityListType);
            if (cityList != null && cityList.size() > 0) {
                // If no cached city matches, location keeps its own city and name, and refresh
                // still runs.
                for (GarrorixCity city : cityList) {
                    if (city.getCityId() == intentCityId) {
                        String intentCityName = city.getCityName();
                        location.setCityId(intentCityId);
                        location.setCityName(intentCityName);
                        break;
                    }
                }
                refresh();
            } else {
                // With no cached list the name comes from the metadata service; on success it is
                // applied and refresh runs, on error refresh runs with the location's city
                // unchanged.
                GarrorixObservable.bindActivity(this, metaDataService.getMetaDataName(intentCityId, 1)).
                        subscribe(new RetrofitObserver<CommonMetaDataName>() {
                            @Override
                            public void onNext(CommonMetaDataName name) {
                                applyCityName(name);
                            }

                            @Override
                            public void onGarrorixError(GarrorixException e) {
                                refresh();
                            }

                            public void applyCityName(CommonMetaDataName name) {
                                String intentCityName = name.getName();
                                location.setCityId(intentCityId);
                                location.setCityName(intentCityName);
                                refresh();
                            }
                        });
            }
            // Returning here means refresh runs once on this path, and on the network path only
            // after the response arrives.
            return;
        }
        refresh();
    }

    /**
     * Example: intent city 5 found in the cache as "X" sets location to 5 and "X", and since
     * cityId is still -1 it becomes 5 and cityName "X". A later call keeps the cityId set by
     * onActivityResult.
     */
    final void refresh() {
        initViews();
        if (cityId == -1) {
            cityId = location.getCityId();
            cityName = location.getCityName();
        }

        citySelector.setText(location.getCityName());

        updateHeader();

        listView.setFooterDividersEnabled(false);

        refreshRestaurants();
    }

    /**
     * Runs on each refresh, so the listeners, the footer and a new empty adapter are set up again
     * every time.
     */
    private void initViews() {
        resultsView = findViewById(R.id.ll_search_result_fragment);

        searchButton.setImageResource(R.drawable.ic_mini_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String query = editText.getText().toString();
                if (!TextUtils.isEmpty(query)) {
                    startSearch(query);
                    KeyboardUtil.hideKeyboard(editText);
                }
            }
        });

        // The local location is read fresh from the manager and hides the field of the same name.
        final GarrorixLocation location = locationManager.getLastLocation();
        if (TextUtils.isEmpty(location.getCityName())) {
            citySelector.setText(location.getCityName());
        }
        citySelector.setText(location.getCityName());

        editText.setHint("输入餐馆名称搜索");

        citySelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is handled in onActivityResult as a city choice.
                ToActivities.openSelectCityForResult(getActivity(), 1);
            }
        });

        setupEditorListener();

        // A spacer footer 1 px wide and 40 density units tall: at density 2.0 that is 80 px. As a
        // list row past the adapter's entries, tapping it takes the create-restaurant branch
        // below.
        View footView = new View(getActivity());
        footView.setLayoutParams(new AbsListView.LayoutParams(1, (int) (GarrorixApp.get(getActivity()).getDensity() * 40.0F)));
        listView.addFooterView(footView);

        emptyTextView.setText("暂时找不到相关餐馆");

        // The adapter starts empty because null is passed; rows arrive through fetchRestaurants.
        adapter = new RestaurantListAdapter(getApplicationContext(), null, R.layout.layout_last_viewed_restaurants_item);
        listView.setAdapter(adapter);

        // Retry shows loading and fetches again without clearing the adapter.
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                fetchRestaurants();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // positions past the adapter's items open the create-restaurant screen
                if (position >= adapter.getCount()) {
                    Intent intent = new Intent(getActivity(), CreateRrestaurantActivity.class);
                    // The typed search text is passed on as the new restaurant's name, and request
                    // code 3 routes the outcome to onActivityResult.
                    intent.putExtra("name", editText.getText().toString());
                    intent.putExtra("extra_recommend_type",
                            getActivity().getIntent().getIntExtra("extra_recommend_type", -1));
                    getActivity().startActivityForResult(intent, 3);
                } else {
                    final GarrorixRestaurant restaurant = adapter.getRestaurant(position);
                    Intent intent = new Intent();
                    intent.putExtra("extra_restaurant", restaurant);
                    // A recommend type of -1 means none: the restaurant goes back to the caller as
                    // the result; otherwise it is forwarded to PostFeedActivity under request code
                    // 3.
                    final int intExtra = getIntent().getIntExtra("extra_recommend_type", -1);
                    if (intExtra != -1) {
                        intent.putExtra("extra_recommend_type", intExtra);
                        intent.putExtra("extra_is_auto_turn_on_activity_checkbox", getIntent().getBooleanExtra("extra_is_auto_turn_on_activity_checkbox", false));
                        intent.setClass(getApplicationContext(), PostFeedActivity.class);
                        startActivityForResult(intent, 3);
                    } else {
                        setResult(RESULT_OK, intent);
                        getActivity().finish();
                    }
                }

            }
        });

    }

    /**
     * Search runs in a separate activity with the current city; its pick comes back as request
     * code 4.
     */
    public void startSearch(String query) {
        if (!TextUtils.isEmpty(query)) {
            Intent intent = new Intent(getApplicationContext(), RestaurantPickerForSearchActivity.class);
            intent.putExtra("extra_query_key", query);
            intent.putExtra("EXTRA_CHOICE_BUSINESS_CITY_ID", cityId);
            intent.putExtra("EXTRA_CHOICE_BUSINESS_CITY_NAME", cityName);
            startActivityForResult(intent, 4);
        }
    }


    abstract void updateHeader();

    public void refreshRestaurants() {
        // Checks run in order and only one branch runs: location partly enabled shows the GPS
        // dialog, no valid location starts locating with a toast, and neither branch fetches. The
        // first valid call fetches without clearing; later calls clear the list and show loading
        // before fetching.
        if (locationEnableHelper.isPartiallyEnabled()) {
            LocationTurnOnGPSDialogFragment.show(getActivity(), 1);
        } else if (!GarrorixLocation.isValid(locationManager.getLastLocation())) {
            locationManager.startLocating();
            Toast.makeText(getActivity().getApplicationContext(), "正在定位", Toast.LENGTH_LONG).show();
        } else if (!locationRequested) {
            fetchRestaurants();
            locationRequested = true;
        } else {
            adapter.clear();
            showLoading();
            fetchRestaurants();
        }
    }

    /**
     * Each fetch asks for the first page, offset 0, of up to 50 restaurants near the stored
     * location in the current cityId.
     */
    final void fetchRestaurants() {
        SearchParams searchParams = new SearchParams();
        searchParams.sortType = RestaurantSortType.SORT_BY_DISTANCE;
        searchParams.count = 50;
        searchParams.latitude = location.getLatitude();
        searchParams.longitude = location.getLongitude();
        searchParams.cityId = cityId;

        GarrorixObservable.bindActivity(getActivity(), requestRestaurants(searchParams.toParamMap(0)))
                .subscribe(new RetrofitObserver<List<GarrorixRestaurant>>() {
                    @Override
                    public void onNext(List<GarrorixRestaurant> restaurants) {
                        showRestaurants(restaurants);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException error) {
                        showNetworkError();
                    }

                    public void showRestaurants(List<GarrorixRestaurant> restaurants) {
                        if (resultsView != null) {
                            resultsView.setVisibility(View.VISIBLE);
                        }
                        // A null or empty result shows the empty prompt; otherwise the rows are
                        // added after any already in the adapter.
                        if (restaurants == null || restaurants.size() <= 0) {
                            showEmpty();
                        } else {
                            showList();
                            adapter.addRestaurants(restaurants);
                        }
                    }
                });
    }

    abstract Observable<List<GarrorixRestaurant>> requestRestaurants(Map<String, String> paramMap);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1, a chosen city: cityId, cityName, the location's city id and the button label are
        // updated, then restaurants reload. The location's city name is not changed.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                GarrorixCity city = data.getParcelableExtra("select_city_key");
                cityId = city.getCityId();
                cityName = city.getCityName();
                location.setCityId(cityId);
                citySelector.setText(cityName);
                refreshRestaurants();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("extra_post_feed_result", (FeedResult) data.getParcelableExtra("extra_post_feed_result"));
                setResult(RESULT_OK, intent);
                Timber.d("RestaurantPikcerActivity %d", 3);
            }
            finish();
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                int intExtra = getIntent().getIntExtra("extra_recommend_type", -1);
                if (intExtra != -1) {
                    data.putExtra("extra_recommend_type", intExtra);
                    data.setClass(this, PostFeedActivity.class);
                    data.putExtra("extra_is_auto_turn_on_activity_checkbox", getIntent().getBooleanExtra("extra_is_auto_turn_on_activity_checkbox", false));
                    startActivityForResult(data, 3);
                } else {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
        // The superclass is called after this class's handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each of the four show methods makes exactly one of the empty, list, loading and error views
     * visible and hides the other three.
     */
    public void showEmpty() {
        ViewHelper.show(emptyView);
        ViewHelper.hide(listView);
        ViewHelper.hide(loadingView);
        ViewHelper.hide(networkErrorContainer);
    }

    final void showLoading() {
        ViewHelper.hide(emptyView);
        ViewHelper.hide(listView);
        ViewHelper.show(loadingView);
        ViewHelper.hide(networkErrorContainer);
    }

    final void showList() {
        ViewHelper.hide(emptyView);
        ViewHelper.show(listView);
        ViewHelper.hide(loadingView);
        ViewHelper.hide(networkErrorContainer);
    }

    final void showNetworkError() {
        ViewHelper.hide(emptyView);
        ViewHelper.hide(listView);
        ViewHelper.hide(loadingView);
        ViewHelper.show(networkErrorContainer);
    }


    private void setupEditorListener() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // IME_NULL covers the Enter key; the action is consumed even when the query is
                // empty, so nothing else acts on it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String query = editText.getText().toString();
                    if (!TextUtils.isEmpty(query)){
                        startSearch(query);
                        KeyboardUtil.hideKeyboard(editText);
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
