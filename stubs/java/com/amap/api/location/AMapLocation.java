/*
 * Stand-in for AMap's old location SDK (see LocationManagerProxy): a location fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
