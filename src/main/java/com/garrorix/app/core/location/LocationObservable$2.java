/*
 * Maps the server's FixLocationResult to a new GarrorixLocation, copying the city id and name
 * every time.
 */
package com.garrorix.app.core.location;

import com.garrorix.app.data.api.model.FixLocationResult;
import com.garrorix.app.data.model.GarrorixLocation;

import rx.functions.Func1;

class LocationObservable$2 implements Func1 {
    final LocationObservable outer;

    final boolean useEventLocation;

    final double latitude;

    final double longitude;


    LocationObservable$2(LocationObservable outer, boolean useEventLocation, double latitude, double longitude) {
        this.outer = outer;
        this.useEventLocation = useEventLocation;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object call(Object o) {
        return toLocation((FixLocationResult) o);
    }


    public GarrorixLocation toLocation(FixLocationResult result) {
        GarrorixLocation garrorixLocation = GarrorixLocation.create();
        garrorixLocation.setCityId(result.getCityId());
        // AMap passes false and keeps its own device coordinates, while the platform and Play
        // sources pass true. For example, sending 31.2, 121.4 with false yields exactly those
        // values whatever the result holds.
        if (this.useEventLocation) {
            garrorixLocation.setLatitude(result.getLatitude());
            garrorixLocation.setLongitude(result.getLongitude());
        } else {
            garrorixLocation.setLatitude(this.latitude);
            garrorixLocation.setLongitude(this.longitude);
        }
        garrorixLocation.setCityName(result.getCityName());
        return garrorixLocation;
    }
}
