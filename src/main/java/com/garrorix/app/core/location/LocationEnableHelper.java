/*
 * Classifies location availability as state 1 or 2 from the cached Garrorix location and the
 * platform provider flags. isPartiallyEnabled is true only for state 2.
 */
package com.garrorix.app.core.location;

import android.content.Context;
import android.location.LocationManager;

import com.garrorix.app.data.model.GarrorixLocation;

public class LocationEnableHelper {

    private final Context context;
    private final LocationManager locationManager;
    private final GarrorixLocationManager garrorixLocationManager;

    public LocationEnableHelper(Context context, LocationManager locationManager,
            GarrorixLocationManager garrorixLocationManager) {
        this.context = context;
        this.locationManager = locationManager;
        this.garrorixLocationManager = garrorixLocationManager;
    }

    public boolean isPartiallyEnabled() {
        return getLocationState() == 2;
    }

    /**
     * A valid cached location returns 1 without querying providers. Otherwise the result is 2 when
     * GPS or network (or both) is disabled, and 1 when both are enabled or the query throws
     * SecurityException. Example: no valid cache, GPS on and network off gives 2.
     */
    public int getLocationState() {
        GarrorixLocation garrorixLocation = garrorixLocationManager.getLastLocation();
        if (GarrorixLocation.isValid(garrorixLocation)) {
            return 1;
        } else {
            try {
                boolean gpsProviderEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkProviderEnables = locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (!gpsProviderEnabled || !networkProviderEnables) {
                    return 2;
                }
            } catch (SecurityException e) {
            }
            return 1;
        }
    }
}
