/*
 * Stand-in for AMap's my-location source (the AMap map SDK is a renderer and is not served): the
 * map activates the source when my-location is enabled and receives its fixes through the listener.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
