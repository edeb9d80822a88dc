/*
 * Collects a new restaurant's name, city, cuisine, detailed address and map position, and sends
 * them through RestaurantService when the done action is chosen. The map camera decides the
 * position: each time a camera move ends, the camera listener copies the centre into
 * restaurantLocation and reverse-geocodes it, and the geocoder listener writes the returned
 * address into the address field. Picking a city resets the cuisine and geocodes the city name so
 * the camera moves there. The cuisine picker is given the current cityId. Location fixes feed the
 * map's own-location dot only between activate and deactivate. The create observer then either
 * opens the restaurant page or forwards to a feed post whose result is handed back to the caller.
 */
package com.garrorix.app.ui.restaurant.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.garrorix.app.R;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.model.GarrorixCity;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.model.FeedResult;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.others.SelectCityActivity;
import com.garrorix.app.ui.profile.ChoiceCuisinesActivity;
import com.garrorix.app.utils.ToastHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 添加餐馆
 */
public class CreateRrestaurantActivity extends GarrorixActivity implements AMapLocationListener,
        AMap.OnMapLoadedListener, AMap.OnMarkerDragListener, LocationSource {

    EditText nameEditText;

    Button citySelector;

    Button foodSelector;

    EditText addressEditText;

    MapView mapView;

    /**
     * Starts empty and is filled only by the camera listener with the map centre. The done action
     * refuses to submit while its latitude is still 0.
     */
    GarrorixLocation restaurantLocation = new GarrorixLocation();

    @Inject
    RestaurantService restaurantService;

    @Inject
    GarrorixLocationManager locationManager;
    AMap map;
    private OnLocationChangedListener locationChangedListener;
    private LocationManagerProxy locationManagerProxy;
    private Marker marker;
    private Circle circle;
    ProgressDialogCommonFragment progressDialog;
    /**
     * 0 means no cuisine chosen. It is reset to 0 whenever a new city is picked, because the
     * cuisine picker is opened per city.
     */
    private int foodCategoryId;
    private GeocodeSearch geocodeSearch;

    /**
     * Seeded from the last known location in onCreate and replaced by city picker results. It is
     * sent with the create request and passed to the cuisine picker.
     */
    private int cityId = 0;

    public CreateRrestaurantActivity() {
    }

    /**
     * Receives the create result. It holds this activity so it can dismiss progressDialog and
     * start the next screen.
     */
    private RetrofitObserver<GarrorixRestaurant> observer = new CreateRrestaurantActivity$1(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_save_font, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            // Checks run in the order name, cuisine, address, map position. The first failure
            // shows a toast and returns true, so nothing is sent. For example, a filled form whose
            // map camera has never stopped still has latitude 0 and is stopped at the last check.
            case R.id.action_done:
                if (TextUtils.isEmpty(nameEditText.getText().toString())) {
                    ToastHelper.show2(getActivity().getApplicationContext(), "餐馆名不能为空");
                    return true;
                }

                if (foodCategoryId == 0) {
                    ToastHelper.show2(getActivity().getApplicationContext(), "请选择菜系");
                    return true;
                }

                if (TextUtils.isEmpty(addressEditText.getText().toString())) {
                    ToastHelper.show2(getActivity().getApplicationContext(), "详细地址不能为空");
                    return true;
                }

                if (restaurantLocation == null || restaurantLocation.getLatitude() == 0) {
                    ToastHelper.show2(getActivity().getApplicationContext(), "请在地图上标记出餐馆位置");
                    return true;
                }

                // The dialog is kept in progressDialog so the observer can dismiss it on both
                // success and error.
                progressDialog = ProgressDialogCommonFragment.show(getActivity(), "创建中");
                Observable<GarrorixRestaurant> observable = restaurantService.createRestaurant(cityId, nameEditText.getText()
                        .toString(), foodCategoryId, restaurantLocation.getLatitude(), restaurantLocation
                        .getLongitude(), addressEditText.getText().toString());

                // bindActivity ties the request to this activity. Results are delivered on the
                // main thread because the observer touches views and starts activities.
                GarrorixObservable.bindActivity(this, observable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_restuant);
        setTitle("创建餐馆");
        // The geocoder and its listener must exist before any query is sent, either from
        // reverseGeocode below or from the city picker result.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new CreateRrestaurantActivity$2(this));

        // Views must be bound before mapView is used. mapView must receive onCreate before initMap
        // calls getMap on it.
        ButterKnife.inject(this);
        mapView.onCreate(savedInstanceState);
        mapView.requestFocus();

        // The last known location fills the initial city. Its coordinates are reverse-geocoded
        // only when GarrorixLocation.isValid accepts them, which fills the address field before
        // the user moves the map.
        GarrorixLocation location = locationManager.getLastLocation();
        cityId = location.getCityId();
        citySelector.setText(location.getCityName());

        initMap();

        if (GarrorixLocation.isValid(location)) {
            reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Request code 1 is matched in onActivityResult.
     */
    void selectCity() {
        Intent intent = new Intent(CreateRrestaurantActivity.this, SelectCityActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2. The current cityId goes along so the cuisine list matches the chosen city.
     */
    void selectFood() {
        Intent intent = new Intent(getActivity().getApplicationContext(), ChoiceCuisinesActivity.class);
        intent.putExtra("EXTRA_CHOICE_CITY_ID_TYPE", cityId);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A new city invalidates any cuisine picked for the old one, so foodCategoryId and
                // the button label are reset below.
                GarrorixCity city = data.getParcelableExtra("select_city_key");
                cityId = city.getCityId();
                citySelector.setText(city.getCityName());

                foodCategoryId = 0;
                foodSelector.setText("选择菜系");

                // Geocodes the city name within that same city. The geocoder listener then moves
                // the camera to the first hit. When that move ends, the new centre is stored and
                // reverse-geocoded into the address field.
                GeocodeQuery query = new GeocodeQuery(city.getCityName(), city.getCityName());
                geocodeSearch.getFromLocationNameAsyn(query);
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The cuisine id and its display name come back as extras from the picker.
                foodCategoryId = data.getIntExtra("food_category_id", -1);
                String foodCategoryName = data.getStringExtra("food_category_name");
                foodSelector.setText(foodCategoryName);
            }
        } else if (requestCode == 3) {
            // Code 3 is the feed post started by the observer. Its FeedResult is forwarded as this
            // activity's result, and this activity finishes whether or not the post succeeded.
            if (resultCode == Activity.RESULT_OK) {

                Intent intent = new Intent();
                FeedResult feedResult = data.getParcelableExtra("extra_post_feed_result");
                intent.putExtra("extra_post_feed_result", feedResult);
                setResult(Activity.RESULT_OK, intent);
            }

            finish();
        }
    }

    @Override
    public void onResume() {
        // The name extra is used once. Overwriting it with an empty string makes the isEmpty check
        // skip it on later resumes, so text the user typed is not replaced.
        super.onResume();
        mapView.onResume();

        // 读取intent中传入的餐馆名并显示
        String name = getIntent().getStringExtra("name");
        // 需要注意传过来的name可能为null, 所以用TextUtils进行判别
        if (!TextUtils.isEmpty(name)) {
            nameEditText.setText(name);
            // 重置intent参数
            getIntent().putExtra("name", "");
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check makes repeated calls do nothing. Registering this activity as location
        // source and enabling my-location makes the map call activate and deactivate on it.
        if (map == null) {
            map = mapView.getMap();

            // 自定义定位蓝点图标
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_my_location));
            // 设置圆形的填充颜色
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
            myLocationStyle.strokeWidth(0);


            if (map != null) {
                map.setOnCameraChangeListener(new CreateRrestaurantActivity$3(this));
                map.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
                map.setOnMapLoadedListener(this);
                map.setOnMarkerDragListener(this);
                // The proxy is created here, and again in activate if deactivate has released it.
                locationManagerProxy = LocationManagerProxy.getInstance(this);
                map.setLocationSource(this);
                map.setMyLocationEnabled(true);
                map.getUiSettings().setScaleControlsEnabled(true);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Fixes are ignored unless the map has activated this source. Each fix moves the dot and
        // the circle, then animates the camera to zoom 15 over 1000 ms. Because a camera move ends
        // in the camera listener, each fix also re-centres restaurantLocation on the device
        // position.
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(aLocation);// 显示系统小蓝点
            LatLng location = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
            drawCircle(location);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location, 15);
            map.animateCamera(update, 1000, null);
        }
    }

    /**
     * The circle is created on the first fix with radius 500 and the same colour for stroke and
     * fill. Later fixes only move its centre.
     */
    private void drawCircle(LatLng latlng) {

        int strokeColor = getResources().getColor(R.color.holo_blue_light_30);
        if (circle == null) {
            circle = map.addCircle(new CircleOptions().center(latlng)
                    .radius(500)
                    .strokeColor(strokeColor)
                    .fillColor(strokeColor)
                    .strokeWidth(0));
        }
        circle.setCenter(latlng);
    }

    @Override
    public void onMapLoaded() {
        // Centres the camera on the last known location at zoom 15 before any fresh fix arrives.
        GarrorixLocation location = locationManager.getLastLocation();
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.f);
        map.animateCamera(update, 1000, null);
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

        if (marker.equals(this.marker)) {
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is kept for onLocationChanged. Updates come from the network provider at
        // most every 60000 ms or 100 m of movement.
        locationChangedListener = listener;
        if (locationManagerProxy == null) {
            locationManagerProxy = LocationManagerProxy.getInstance(this);
        }
        locationManagerProxy.requestLocationUpdates(
                LocationProviderProxy.AMapNetwork, 60000, 100, this);
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes late fixes a no-op. The proxy is destroyed and nulled so the
        // next activate obtains a new one.
        locationChangedListener = null;
        if (locationManagerProxy != null) {
            locationManagerProxy.removeUpdates(this);
            locationManagerProxy.destory();
        }
        locationManagerProxy = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the screen is hidden. Every lifecycle call below is also
        // forwarded to mapView, which depends on receiving them.
        deactivate();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    // 供地图相机监听调用私有的reverseGeocode
    static void accessReverseGeocode(CreateRrestaurantActivity activity, LatLng latLng) {
        activity.reverseGeocode(latLng);
    }

    private void reverseGeocode(LatLng latLng) {
        // The coordinate is kept as the address field's tag. The query searches within 200 m in
        // the AMap coordinate system, and the answer arrives in onRegeocodeSearched.
        addressEditText.setTag(latLng);
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }
}
