/*
 * Stand-in for AMap's old location SDK (LocationManagerProxy is in no served version). A device:
 * it hands the platform's network location updates to AMap listeners.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    private final LocationManager locationManager;
    private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /**
     * The provider argument is ignored: updates always come from the platform's network provider,
     * whereas the AMap SDK uses the provider it is given.
     */
    public void requestLocationUpdates(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        LocationListener platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onProviderEnabled(provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onProviderDisabled(provider);
            }
        };
        listeners.put(listener, platformListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, platformListener,
                Looper.getMainLooper());
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
    }

    public void destory() {
        for (LocationListener platformListener : listeners.values()) {
            locationManager.removeUpdates(platformListener);
        }
        listeners.clear();
    }
}
