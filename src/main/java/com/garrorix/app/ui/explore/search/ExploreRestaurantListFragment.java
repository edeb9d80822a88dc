/*
 * Android fragment that shows a paged, pull-to-refresh list of restaurants filtered by area or
 * distance, food category and sort order. Startup runs from onActivityCreated: initParams builds
 * the SearchParams from the fragment arguments and loads filter metadata from the cache or the
 * network, then refreshLocationAndLoad checks the location state. Once a valid location exists it
 * starts loader 1, whose loadData pages through restaurantService with a server cursor. Picking an
 * item in one of the three popup menus changes searchParams and reloads from the first page. A GPS
 * dialog, event-bus location updates and onResume together retry loading when location was
 * unavailable.
 */
package com.garrorix.app.ui.explore.search;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.controller.SubscriptionController;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.internal.GainedLocationEvent;
import com.garrorix.app.core.loader.ThrowableLoader;
import com.garrorix.app.core.location.LocationEnableHelper;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixCityArea;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixRestaurantListResult;
import com.garrorix.app.data.api.model.StatisticData;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.cache.MetaDataCacheHelper;
import com.garrorix.app.data.model.FoodCategory;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.model.SearchParams;
import com.garrorix.app.data.model.enums.RestaurantSortType;
import com.garrorix.app.data.model.enums.TagType;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.base.PtrItemListFragment;
import com.garrorix.app.ui.custom.AbsPopMenuItem;
import com.garrorix.app.ui.custom.DPopupMenu;
import com.garrorix.app.ui.custom.DPopupMenu.OnItemSelectedListener;
import com.garrorix.app.ui.custom.RestPopItem;
import com.garrorix.app.ui.custom.RestPopItem.FilterType;
import com.garrorix.app.ui.custom.dialog.LocationTurnOnGPSDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ExploreRestaurantListFragment extends PtrItemListFragment<GarrorixRestaurant> implements OnClickListener, OnItemSelectedListener {

    @Inject
    RestaurantService restaurantService;
    @Inject
    MetaDataService metaDataService;
    @Inject
    UserManager userManager;
    @Inject
    CacheManager cacheManager;
    @Inject
    GarrorixLocationManager locationManager;
    @Inject
    LocationEnableHelper locationEnableHelper;
    protected View footerView;
    TextView areaTextView;
    private TextView foodTextView;
    private TextView sortTextView;
    /**
     * Holds every filter sent with each search request. It is replaced in initParams and changed
     * in place by onItemSelected and by location events.
     */
    private SearchParams searchParams = new SearchParams();
    private LinkedList<RestPopItem> areaPopItems;
    private RestPopItem nearbyItem;
    private List<RestPopItem> distanceItems;
    private RestPopItem hotItem;
    private List<RestPopItem> foodPopItems;
    private List<RestPopItem> sortPopItems;
    /**
     * Matched index by index with distanceValues. The last entry pairs with 0, the radius that
     * initParams uses for tagged searches.
     */
    private String[] distanceLabels;
    private float[] distanceValues;
    private SubscriptionController subscriptionController;
    private FilterType areaFilterType;
    private FilterType foodFilterType;
    private FilterType sortFilterType;
    private String areaLabel;
    private String foodLabel;
    private String sortLabel;
    /**
     * Called after each successful load, once the adapter's items have been updated.
     */
    private ExploreRestaurantListFragment$onLoadFinishedLinster onLoadFinishedListener;
    /**
     * Set when the user is sent to location settings, so that onResume re-checks location once on
     * return.
     */
    private boolean needLocationCheck = false;
    /**
     * Becomes true in onCreateLoader, so that later loads restart loader 1 instead of reusing its
     * earlier result through initLoader.
     */
    private boolean loaderStarted;
    /**
     * Read in onCreate. updateAreaPopItems compares its city id with the search city.
     */
    private GarrorixLocation currentLocation;
    List<GarrorixCityArea> cityAreas = GarrorixCollections.newArrayList();
    List<GarrorixCityArea> hotAreas = GarrorixCollections.newArrayList();
    List<FoodCategory> foodCategories = GarrorixCollections.newArrayList();
    /**
     * Paging cursor for the next request. The server returns -1 when there are no more pages, and
     * fetchRestaurants resets it to 0 when refreshing.
     */
    int cursor = 0;
    /**
     * True while a full reload is running. fetchRestaurants reads it to start from page zero, and
     * onLoadFinished reads it to replace the list rather than extend it.
     */
    private boolean refreshing;
    /**
     * Its callbacks run on the main thread because loadCityAreas subscribes through
     * observeOn(mainThread). That matters because updateAreaPopItems changes views.
     */
    private final RetrofitObserver<List<GarrorixCityArea>> cityAreaObserver = new RetrofitObserver<List<GarrorixCityArea>>() {
        @Override
        public void onNext(List<GarrorixCityArea> data) {
            cityAreas = data;
            updateAreaPopItems();
        }

        @Override
        public void onError(Throwable throwable) {
            AppUtils.handleError(getActivity(), throwable);
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }
    };
    private final RetrofitObserver<List<GarrorixCityArea>> hotAreaObserver = new RetrofitObserver<List<GarrorixCityArea>>() {
        @Override
        public void onNext(List<GarrorixCityArea> data) {
            hotAreas = data;
            updateAreaPopItems();
        }

        @Override
        public void onError(Throwable throwable) {
            AppUtils.handleError(getActivity(), throwable);
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }
    };
    private final RetrofitObserver<List<FoodCategory>> foodCategoryObserver = new RetrofitObserver<List<FoodCategory>>() {
        @Override
        public void onNext(List<FoodCategory> data) {
            foodCategories = data;
            updateFoodPopItems();
        }

        @Override
        public void onError(Throwable throwable) {
            AppUtils.handleError(getActivity(), throwable);
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }
    };

    public ExploreRestaurantListFragment() {
        areaPopItems = GarrorixCollections.newLinkedList();
        foodPopItems = GarrorixCollections.newArrayList();
        sortPopItems = GarrorixCollections.newArrayList();

        distanceLabels = new String[] {"1000米", "2000米", "5000米", "全城"};
        // A radius of 0 goes with the last label. The Float stored on each menu item comes from
        // this array.
        distanceValues = new float[] {1000, 2000, 5000, 0};

        subscriptionController = SubscriptionController.create();

        areaFilterType = RestPopItem.FilterType.DISTANCE;
        foodFilterType = RestPopItem.FilterType.FOOD;
        sortFilterType = RestPopItem.FilterType.SORT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps searchParams, cursor and the filter labels across
        // configuration changes.
        setRetainInstance(true);
        currentLocation = locationManager.getLastLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();

        // A blank footer view 40 density-scaled pixels tall, so a density of 3.0 gives 120 px. It
        // is added to the list as extra space at the bottom.
        footerView = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
            (int) (40 * GarrorixApp.get(getActivity()).getDensity()));
        footerView.setLayoutParams(params);

        listView.addFooterView(footerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setEmptyText("暂无符合条件的餐馆");
        getRefreshListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

        initParams();
        // These initial texts become the selected names shown as checked in each popup menu. They
        // are read after initParams, so they include any distance label that initParams set.
        areaLabel = areaTextView.getText().toString();
        foodLabel = foodTextView.getText().toString();
        sortLabel = sortTextView.getText().toString();

        refreshLocationAndLoad();
    }

    private void bindViews() {
        View view = getView();
        areaTextView = (TextView) view.findViewById(R.id.explore_search_result_area);
        foodTextView = (TextView) view.findViewById(R.id.explore_search_result_food);
        sortTextView = (TextView) view.findViewById(R.id.explore_search_result_sort);

        areaTextView.setOnClickListener(this);
        foodTextView.setOnClickListener(this);
        sortTextView.setOnClickListener(this);
    }

    private void loadCachedMetaData() {
        // Each metadata list is keyed by type, city id and user id. A cache hit fills the list and
        // rebuilds the menu right away, while a miss starts a request whose observer does the same
        // later.
        String key = MetaDataCacheHelper.buildCacheKey("cityarea", searchParams.cityId, userManager.getUserId());
        if (cacheManager.contains(key)) {
            cityAreas = (List<GarrorixCityArea>) cacheManager.get(key, new TypeToken<List<GarrorixCityArea>>() {
            }.getType());
            updateAreaPopItems();
        } else {
            loadCityAreas();
        }

        String hotkey = MetaDataCacheHelper.buildCacheKey("hotarea", searchParams.cityId, userManager.getUserId());
        if (cacheManager.contains(hotkey)) {
            hotAreas = (List<GarrorixCityArea>) cacheManager.get(hotkey, new TypeToken<List<GarrorixCityArea>>() {
            }.getType());
            updateAreaPopItems();
        } else {
            loadHotAreas();
        }

        String foodkey = MetaDataCacheHelper.buildCacheKey("foodcategory", searchParams.cityId, userManager.getUserId());
        if (cacheManager.contains(foodkey)) {
            foodCategories = (List<FoodCategory>) cacheManager.get(foodkey, new TypeToken<List<FoodCategory>>() {
            }.getType());
            updateFoodPopItems();
        } else {
            loadFoodCategories();
        }

        initSortItems();
    }

    private void initSortItems() {
        // Built only once, since the sort options come from the enum and never change. The check
        // keeps repeated calls from adding duplicates.
        if (GarrorixCollections.isEmpty(sortPopItems)) {
            for (RestaurantSortType v : RestaurantSortType.values()) {
                RestPopItem item = new RestPopItem(FilterType.SORT, v.getName());
                item.setValue(v);
                sortPopItems.add(item);
            }
        }
    }

    private void initParams() {
        Bundle args = getArguments();
        // Replaces the default SearchParams with one read from the arguments. This must happen
        // before loadCachedMetaData, whose cache keys and requests use searchParams.cityId.
        searchParams = new SearchParams(args);
        loadCachedMetaData();

        // For search type 5 the search starts at the first radius, which is 1000 from
        // distanceValues, with the matching label.
        if (searchParams.searchType == 5) {

            searchParams.radius = distanceValues[0];

            areaTextView.setText(distanceLabels[0]);
        }

        // 取标签的餐厅
        TagType tagType = searchParams.tagType;
        if (tagType != null) {
            // Tags are compared by index. Celebrity tags switch the adapter to mode 2, media tags
            // to mode 3, and any tag widens the search to radius 0.
            if (tagType.getIndex() == TagType.CELEBRITY.getIndex()) {
                getRestaurantAdapter().setMode(2);
            }
            if (tagType.getIndex() == TagType.MEDIA.getIndex()) {
                getRestaurantAdapter().setMode(3);
            }

            areaTextView.setText(distanceLabels[3]);
            searchParams.radius = 0;
        }
    }

    /**
     * Picks one of three paths. If location is only partly enabled, it shows GPS dialog 2, whose
     * answer arrives in onDialogResult. If a valid last location exists, it runs loader 1.
     * Otherwise it starts locating, and the resulting GainedLocationEvent calls this method again.
     */
    public void refreshLocationAndLoad() {

        if (locationEnableHelper.isPartiallyEnabled()) {
            LocationTurnOnGPSDialogFragment.show(getActivity(), 2);
        } else if (GarrorixLocation.isValid(locationManager.getLastLocation())) {
            if (loaderStarted) {
                getLoaderManager().restartLoader(1, null, this);
            } else {
                getLoaderManager().initLoader(1, null, this);
            }
        } else {
            locationManager.startLocating();
        }
    }

    public void reload(boolean clearItems) {
        refreshing = clearItems;
        // Only a full reload hides the list. Loading more, with false, keeps the current rows in
        // view.
        if (clearItems) {
            setListShown(false, true);
        }
        refreshLocationAndLoad();
    }

    @Override
    public Loader<List<GarrorixRestaurant>> onCreateLoader(int id, Bundle args) {
        loaderStarted = true;
        return new ThrowableLoader<List<GarrorixRestaurant>>(getActivity().getApplicationContext()) {

            @Override
            public List<GarrorixRestaurant> loadData() {
                return fetchRestaurants();
            }

        };
    }

    /**
     * Returns an empty list rather than null when the page has no data. With refreshing set, the
     * request starts at cursor 0 no matter which page was shown before.
     */
    final List<GarrorixRestaurant> fetchRestaurants() {
        if (refreshing) {
            cursor = 0;
        }

        List<GarrorixRestaurant> list = GarrorixCollections.newArrayList();
        List<GarrorixRestaurant> data = loadRestaurants(cursor);
        if (GarrorixCollections.isNotEmpty(data)) {
            list.addAll(data);
        }

        return list;
    }

    private List<GarrorixRestaurant> loadRestaurants(int cursor) {

        GarrorixRestaurantListResult result = restaurantService.searchRestaurants(searchParams.toParamMap(cursor));
        // Stores the server's next cursor for the following call. A value of -1 turns off further
        // paging, which onLoadFinished also re-checks after a refresh.
        this.cursor = result.getNextCursor();
        if (this.cursor == -1) {
            setHasMore(false);
        }

        return result.getGarrorixRestaurantList();
    }

    public void setOnLoadFinishedListener(ExploreRestaurantListFragment$onLoadFinishedLinster onLoadFinishedListener) {
        this.onLoadFinishedListener = onLoadFinishedListener;
    }

    @Override
    public void onLoadFinished(Loader<List<GarrorixRestaurant>> loader, List<GarrorixRestaurant> data) {
        // The loader can finish after the view is gone, so the result is dropped when the view is
        // not available.
        if (!isViewAvailable()) {
            return;
        }

        // check error
        Exception e = getException(loader);
        if (e != null) {
            e.printStackTrace();
            showError(e);
        } else {

            if (this.isFirstLoad) {
                this.isFirstLoad = false;
                getAdapter().setItems(data);
                // A first page shorter than 20 rows is taken as the last page, whatever the cursor
                // says. For example, 12 results turn off loading more.
                if (data == null || data.size() < 20) {
                    setHasMore(false);
                }
            } else {
                this.appendItems(data);
                // On a refresh, the freshly appended list is replaced by data alone, the list
                // scrolls to the top, and paging is re-enabled unless the cursor is -1.
                if (refreshing) {
                    listView.smoothScrollToPosition(0);
                    getAdapter().setItems(data);
                    getRefreshListView().setRefreshing(false);
                    setHasMore(cursor != -1);
                    refreshing = false;
                }
            }

            // Keeps the parent's items field in step with the adapter before the empty view is
            // updated.
            items = getAdapter().getItems();
            updateEmptyView();

            if (onLoadFinishedListener != null) {
                onLoadFinishedListener.onLoadFinished();
            }
        }
    }

    @Override
    protected ItemBaseAdapter createAdapter(List<GarrorixRestaurant> datas) {
        return new ExploreRestaurantListAdapter(getActivity(), datas);
    }

    /**
     * The cast holds because createAdapter always returns an ExploreRestaurantListAdapter.
     */
    private ExploreRestaurantListAdapter getRestaurantAdapter() {
        return (ExploreRestaurantListAdapter) getAdapter();
    }

    @Override
    protected void onLoadMore() {
        // Passing false keeps refreshing off, so the next request continues from the stored
        // cursor.
        reload(false);
    }

    @Override
    protected void onRetry() {
        refreshLocationAndLoad();
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        GarrorixRestaurant restaurant = (GarrorixRestaurant) listView.getItemAtPosition(position);

        // getItemAtPosition gives null for rows with no data, such as the footer, which was added
        // without data. Those clicks are ignored.
        if (restaurant != null) {
            // The position is stored as a 1-based rank, so the first row is recorded as 1. The
            // statistic is sent to BackgroundService before the restaurant page opens.
            StatisticData statisticData = new StatisticData(userManager.getUserId(), restaurant.getRestaurantId(), position + 1, "");
            Intent i = new Intent(getActivity(), BackgroundService.class);
            i.setAction("action_search_statistic");
            i.putExtra("statistic_data", statisticData);
            getActivity().startService(i);
            ToActivities.openRestaurantWithData(getActivity(), restaurant.getRestaurantId(), restaurant);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.explore_search_result_food) {
            showFoodPopup(v);
        } else if (v.getId() == R.id.explore_search_result_sort) {
            showSortPopup(v);
        } else if (v.getId() == R.id.explore_search_result_area) {
            showAreaPopup(v);
        }
    }

    private void showAreaPopup(View v) {
        // The area and food menus open only once their metadata has produced items. The sort menu
        // always has items, because loadCachedMetaData calls initSortItems.
        if (!GarrorixCollections.isEmpty(areaPopItems)) {
            Timber.d("showAreaPopup##################");
            DPopupMenu menu = new DPopupMenu(getActivity());
            menu.setOnItemSelectedListener(this);
            menu.setMenuItems(areaPopItems);
            menu.setSelectedName(areaLabel);
            menu.setFilterType(areaFilterType);
            menu.show(v);
        }
    }

    private void showFoodPopup(View v) {
        if (!GarrorixCollections.isEmpty(foodPopItems)) {
            DPopupMenu menu = new DPopupMenu(getActivity());
            menu.setOnItemSelectedListener(this);
            menu.setMenuItems(foodPopItems);
            menu.setSelectedName(foodLabel);
            menu.setFilterType(foodFilterType);
            menu.show(v);
        }
    }

    private void showSortPopup(View v) {
        DPopupMenu menu = new DPopupMenu(getActivity());
        menu.setOnItemSelectedListener(this);
        menu.setMenuItems(sortPopItems);
        menu.setSelectedName(sortLabel);
        menu.setFilterType(sortFilterType);
        menu.show(v);
    }

    @Override
    public void onItemSelected(AbsPopMenuItem item) {

        // Stays true for items that carry no value. For items with a value, it becomes true only
        // when that value differs from the current filter, so picking the same radius or area
        // twice does not reload.
        boolean reload = true;

        // Items with a null value are the "all" or parent entries, such as nearbyItem. They reset
        // their filter to -1 and always reload from page zero.
        if (!(item instanceof RestPopItem)) {
            return;
        }
        RestPopItem restItem = (RestPopItem) item;
        Object valobj = restItem.getValue();

        if (restItem.getFilterType() == FilterType.DISTANCE) {
            searchParams.searchType = 5;
            searchParams.areaId = -1;
            areaFilterType = FilterType.DISTANCE;
            if (valobj == null) {
                areaTextView.setText(restItem.getName());
                searchParams.radius = -1;
                areaLabel = restItem.getName();
                reload(true);
                return;
            }

            // Distance items carry a Float boxed from distanceValues. For example, choosing the
            // 2000 item while radius is 1000 sets radius to 2000 and reloads.
            Float value = (Float) valobj;
            reload = searchParams.radius != value;
            searchParams.radius = value;
            areaTextView.setText(restItem.getName());
            areaLabel = restItem.getName();

        } else if (restItem.getFilterType() == FilterType.AREA) {

            // Area and hot-area choices switch to search type 3 and clear the radius. A distance
            // choice does the reverse and clears areaId, so only one location filter is active at
            // a time.
            searchParams.searchType = 3;
            searchParams.radius = -1;
            areaFilterType = FilterType.AREA;
            if (valobj == null) {
                areaTextView.setText(restItem.getName());
                searchParams.areaId = -1;
                searchParams.tagType = null;
                areaLabel = restItem.getName();
                reload(true);
                return;
            }

            Integer value = ((GarrorixCityArea) valobj).getAreaId();
            reload = searchParams.areaId != value;
            searchParams.areaId = value;
            areaTextView.setText(restItem.getName());
            areaLabel = restItem.getName();

        } else if (restItem.getFilterType() == FilterType.HOT) {
            searchParams.searchType = 3;
            searchParams.radius = -1;
            areaFilterType = FilterType.HOT;
            if (valobj == null) {
                areaTextView.setText(restItem.getName());
                searchParams.areaId = -1;
                searchParams.tagType = null;
                areaLabel = restItem.getName();
                reload(true);
                return;
            }

            Integer value = ((GarrorixCityArea) valobj).getAreaId();
            reload = searchParams.areaId != value;
            searchParams.areaId = value;
            areaTextView.setText(restItem.getName());
            areaLabel = restItem.getName();

        } else if (restItem.getFilterType() == FilterType.FOOD) {

            searchParams.searchType = 2;
            foodFilterType = FilterType.FOOD;
            if (valobj == null) {
                foodTextView.setText(restItem.getName());
                searchParams.categoryId = -1;
                foodLabel = restItem.getName();
                reload(true);
                return;
            }

            Integer value = ((FoodCategory) valobj).getFoodId();
            reload = searchParams.categoryId != value;
            searchParams.categoryId = value;
            foodTextView.setText(restItem.getName());
            foodLabel = restItem.getName();

        } else {

            // Every filter type not handled above is treated as a sort choice, with its value cast
            // to RestaurantSortType.
            sortTextView.setText(restItem.getName());
            sortFilterType = FilterType.SORT;
            RestaurantSortType value = (RestaurantSortType) valobj;
            reload = searchParams.sortType != value;
            searchParams.sortType = value;
            sortLabel = restItem.getName();
        }

        if (reload) {
            reload(true);
        }
    }

    public void loadCityAreas() {

        // A cityId of -1 is sent as null. The current coordinates are always sent, and location
        // events update them.
        Observable<List<GarrorixCityArea>> ob = metaDataService.listCityAreas(searchParams.cityId == -1 ? null : searchParams.cityId, Double.valueOf(searchParams.latitude),
                Double.valueOf(searchParams.longitude));

        subscriptionController.add(ob.observeOn(AndroidSchedulers.mainThread()).subscribe(cityAreaObserver));
    }

    public void loadHotAreas() {
        Observable<List<GarrorixCityArea>> ob = metaDataService.listCityHotAreas(searchParams.cityId == -1 ? null : searchParams.cityId, Double.valueOf(searchParams.latitude),
                Double.valueOf(searchParams.longitude));

        subscriptionController.add(ob.observeOn(AndroidSchedulers.mainThread()).subscribe(hotAreaObserver));
    }

    /**
     * Rebuilds the whole area menu from cityAreas and hotAreas, clearing it first. It runs again
     * whenever either list arrives, from the cache or from the network, so the menu reflects
     * whichever lists are loaded so far.
     */
    final void updateAreaPopItems() {
        areaPopItems.clear();

        // 仅在当前城市且没有标签时提供附近的距离选项
        if (searchParams.cityId == currentLocation.getCityId() && searchParams.tagType == null) {
            // The nearby entry comes first and has no value of its own, so selecting it sets
            // radius -1. Its sub-items carry the radii from distanceValues.
            nearbyItem = new RestPopItem(RestPopItem.FilterType.DISTANCE, "附近");
            distanceItems = GarrorixCollections.newArrayList();
            for (int i = 0; i < distanceLabels.length; i++) {
                String label = distanceLabels[i];
                RestPopItem item = new RestPopItem(RestPopItem.FilterType.DISTANCE, label);
                item.setValue(distanceValues[i]);
                distanceItems.add(item);
            }
            nearbyItem.setSubItems(distanceItems);
        } else {
            nearbyItem = new RestPopItem(RestPopItem.FilterType.DISTANCE, "全城");
        }

        areaPopItems.add(0, nearbyItem);

        hotItem = new RestPopItem(RestPopItem.FilterType.HOT, getResources().getString(R.string.store_search_tab_area_hot));

        List<RestPopItem> hotAreaPopItems = GarrorixCollections.newArrayList();

        for (GarrorixCityArea area : hotAreas) {
            RestPopItem hotarea = new RestPopItem(RestPopItem.FilterType.HOT, area.getAreaName());
            hotarea.setValue(area);
            hotAreaPopItems.add(hotarea);
        }

        // The hot entry is added only when at least one hot area exists, so the menu never shows
        // an empty hot group.
        if (hotAreaPopItems.size() > 0) {
            hotItem.setSubItems(hotAreaPopItems);
            areaPopItems.add(hotItem);
        }

        // Each district becomes a top-level AREA entry with no value, and its sub-areas carry the
        // area objects. A district with no sub-areas still appears, as an entry that resets
        // areaId.
        for (GarrorixCityArea district : cityAreas) {
            RestPopItem distpopItem = new RestPopItem(RestPopItem.FilterType.AREA, district.getAreaName());
            List<RestPopItem> suberPopItemList = GarrorixCollections.newArrayList();
            for (GarrorixCityArea area : district.getSubAreas()) {
                RestPopItem subpopItem = new RestPopItem(RestPopItem.FilterType.AREA, area.getAreaName());
                subpopItem.setValue(area);
                suberPopItemList.add(subpopItem);
            }
            if (suberPopItemList.size() > 0) {
                distpopItem.setSubItems(suberPopItemList);
            }
            areaPopItems.add(distpopItem);
        }

        if (GarrorixCollections.isEmpty(areaPopItems)) {
            areaTextView.setEnabled(false);
        } else {
            areaTextView.setEnabled(true);
        }

        // Bundle.getInt returns 0 when a key is missing, so without these arguments only an area
        // or food id of 0 would match below.
        int keyword = getArguments().getInt("businesscircleF_id");
        int foodCategoryId = getArguments().getInt("food_category_id");

        // 每个列表只比较第一项
        Iterator<GarrorixCityArea> cityAreaIterator = cityAreas.iterator();
        if (cityAreaIterator.hasNext()) {
            GarrorixCityArea item = cityAreaIterator.next();
            if (keyword == item.getAreaId()) {
                areaTextView.setText(item.getAreaName());
            }
        }

        Iterator<GarrorixCityArea> hotAreaIterator = hotAreas.iterator();
        if (hotAreaIterator.hasNext()) {
            GarrorixCityArea item = hotAreaIterator.next();
            if (keyword == item.getAreaId()) {
                areaTextView.setText(item.getAreaName());
            }
        }

        Iterator<FoodCategory> foodCategoryIterator = foodCategories.iterator();
        if (foodCategoryIterator.hasNext()) {
            FoodCategory item = foodCategoryIterator.next();
            if (foodCategoryId == item.getFoodId()) {
                foodTextView.setText(item.getCategoryName());
            }
        }

    }

    /**
     * Results go to foodCategoryObserver on the main thread, which rebuilds the food menu.
     */
    public void loadFoodCategories() {

        Observable<List<FoodCategory>> ob = metaDataService.listCityFoodCategoriesByLocation(searchParams.cityId == -1 ? null : searchParams.cityId, Double.valueOf(searchParams.latitude),
                Double.valueOf(searchParams.longitude));
        subscriptionController.add(ob.observeOn(AndroidSchedulers.mainThread()).subscribe(foodCategoryObserver));
    }

    /**
     * Builds one FOOD item per category and then puts a valueless "all" item at index 0. Choosing
     * that item clears categoryId to -1.
     */
    final void updateFoodPopItems() {
        foodPopItems.clear();

        for (FoodCategory food : foodCategories) {
            RestPopItem popItem = new RestPopItem(RestPopItem.FilterType.FOOD, food.getCategoryName());
            popItem.setValue(food);
            foodPopItems.add(popItem);
        }

        RestPopItem item = new RestPopItem(RestPopItem.FilterType.FOOD, getResources().getString(R.string.store_search_tab_food_all));
        foodPopItems.add(0, item);

        if (GarrorixCollections.isEmpty(foodPopItems)) {
            foodTextView.setEnabled(false);
        } else {
            foodTextView.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any pending metadata requests so their observers do not update views that no
        // longer exist.
        subscriptionController.unsubscribeAll();
    }

    @Subscribe
    public void onGainedLocationEvent(GainedLocationEvent event) {
        // Updates the coordinates sent with searches and metadata requests, then re-runs the
        // location check. With a valid location, that starts or restarts the loader.
        GarrorixLocation location = event.location;
        if (searchParams != null) {
            searchParams.latitude = location.getLatitude();
            searchParams.longitude = location.getLongitude();
        }
        refreshLocationAndLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment receives location events only between onResume and onPause.
        BusProvider.getBus().register(this);
        getActivity().getApplicationContext();
        // Runs only after the user was sent to settings from the GPS dialog. Stopping before
        // starting restarts location updates with whatever settings the user just changed.
        if (needLocationCheck) {
            needLocationCheck = false;
            if (locationEnableHelper.isPartiallyEnabled()) {
                LocationTurnOnGPSDialogFragment.show(getActivity(), 2);
            } else {
                locationManager.stopLocating();
                locationManager.startLocating();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDialogResult(int dialogId, int resultCode, Bundle extras) {
        // Answer from GPS dialog 2. Positive opens the location settings, falls back to general
        // settings if no activity handles that, and marks a check for onResume. Any other answer
        // closes the activity.
        if (dialogId == 2) {
            if (resultCode == Dialog.BUTTON_POSITIVE) {
                needLocationCheck = true;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        startActivity(intent);
                    } catch (Exception e1) {
                    }
                }
            } else {
                getActivity().finish();
            }
        }

    }

}
