/*
 * Shows one restaurant on an AMap map with a custom info window, and lets the user open the
 * location in another map app. onCreate reads the restaurant from the intent and must run before
 * initMap. initMap builds restaurantLatLng and, only on its first call, makes this activity the
 * map's load, marker-click and info-window callback and adds the markers. moveCamera relies on
 * restaurantLatLng and aMap already being set. It runs when the map finishes loading and again
 * each time an info window is built.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.garrorix.app.R;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.utils.ToastHelper;

import javax.inject.Inject;

public class RestaurantMapActivity extends GarrorixActivity
    implements com.amap.api.maps.AMap.InfoWindowAdapter, com.amap.api.maps.AMap.OnMapLoadedListener, com.amap.api.maps.AMap.OnMarkerClickListener
{

    public RestaurantMapActivity()
    {
        restaurant = null;
    }

    private void initMap()
    {
        // This is recomputed on every call, even though the map setup below runs only once.
        restaurantLatLng = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
        if (aMap == null)
        {
            // The map comes from a MapFragment in the layout set in onCreate, so setContentView
            // must already have run.
            aMap = ((MapFragment)getFragmentManager().findFragmentById(R.id.map)).getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.addMarker((new MarkerOptions()).position(restaurantLatLng).title(restaurant.getRestaurantName()).snippet(restaurant.getRestaurantAddress()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_restaurant_marker)));
            // A second marker for the user is added only when userLatLng is set from the last
            // known location. Otherwise only the restaurant marker appears.
            GarrorixLocation location = locationManager.getLastLocation();
            LatLng userLatLng = null;
            if (GarrorixLocation.isValid(location))
                userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (userLatLng != null)
                aMap.addMarker((new MarkerOptions()).position(userLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_my_location)));
        }
    }

    private void moveCamera()
    {
        // Zooms to level 16 over 800 ms, with no completion callback.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(restaurantLatLng, 16F);
        aMap.animateCamera(cameraUpdate, 800L, null);
    }

    private void fillInfoView(Marker marker)
    {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The info window spans two thirds of the screen: a 1080 px screen gives 1080 - 360 = 720
        // px, and the height wraps its content.
        int width = widthPixels - widthPixels / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        infoWindowView.setLayoutParams(layoutParams);
        ((TextView)infoWindowView.findViewById(R.id.title)).setText(marker.getTitle());
        ((TextView)infoWindowView.findViewById(R.id.snippet)).setText(marker.getSnippet());
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_navigation, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onMarkerClick(Marker marker)
    {
        // Returning false leaves the click unconsumed, so the map's own marker handling still
        // runs.
        return false;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId())
        {
        case android.R.id.home:
            finish();
            break;

        case R.id.action_navigation:
            // Hand the location over to an external map app
            Uri uri = Uri.parse((new StringBuilder("geo:0,0?q=")).append(restaurantLatLng.latitude).append(",").append(restaurantLatLng.longitude).append(" (").append(restaurant.getRestaurantAddress()).append(")").toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try
            {
                startActivity(intent);
            }
            catch (Exception exception)
            {
                // startActivity throws when no installed app handles the VIEW intent. The catch
                // shows a toast instead of letting the activity crash.
                ToastHelper.show2(getApplicationContext(), "\u4f60\u7684\u8bbe\u5907\u597d\u50cf\u4e0d\u652f\u6301");
                exception.printStackTrace();
            }
            break;

        default:
            // Items not handled here go to the superclass, and its result is returned.
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_restaurant_map);
        restaurant = (GarrorixRestaurant)getIntent().getSerializableExtra("extra_restaurant");
        // Without a restaurant extra the activity finishes before any map setup, so initMap never
        // runs with a null restaurant.
        if (restaurant == null)
        {
            finish();
        } else
        {
            // Inflated once and reused for every marker's info window, with new text filled in
            // each time.
            infoWindowView = getLayoutInflater().inflate(R.layout.layout_marker_info_window, null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(restaurant.getRestaurantName());
            initMap();
        }
    }

    public void onMapLoaded()
    {
        moveCamera();
    }

    public View getInfoContents(Marker marker)
    {
        // Always null, because the whole window comes from getInfoWindow.
        return null;
    }

    public View getInfoWindow(Marker marker)
    {
        fillInfoView(marker);
        // Building any info window also recenters the camera on the restaurant, whichever marker
        // it belongs to.
        moveCamera();
        return infoWindowView;
    }


    LatLng restaurantLatLng;
    private AMap aMap;
    private View infoWindowView;
    private GarrorixRestaurant restaurant;

    /**
     * Filled in by RestaurantMapActivity$$InjectAdapter. initMap reads the last known location
     * from it.
     */
    @Inject
    GarrorixLocationManager locationManager;
}
