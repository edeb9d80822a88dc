/*
 * Base class for the location sources. Subclasses implement call for each subscription and all
 * share onLocationReady as the geocoding back end.
 */
package com.garrorix.app.core.location;

import android.content.Context;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.model.GarrorixLocation;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class LocationObservable
        implements Observable.OnSubscribe {

    private final Context context;

    @Inject
    MetaDataService metaDataService;

    public LocationObservable(Context context) {
        this.context = context;
        // Injecting here means metaDataService is set before any subclass constructor code runs.
        GarrorixApp.get(this.context).inject(this);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Sends the coordinates to geoFixLocation on a new thread and maps the reply through
     * LocationObservable$2. LocationObservable$1 then emits one location and completes the
     * observer. There is no observeOn, so the observer is called on that background thread, and a
     * failed call still emits the raw coordinates.
     */
    protected void onLocationReady(final double latitude, final double longitude,
            final Observer<? super GarrorixLocation> observer, final boolean useEventLocation) {
        Timber.d("### onLocationReady %s,%s###", String.valueOf(latitude), String.valueOf(longitude));
        metaDataService.geoFixLocation(latitude, longitude)
                .map(new LocationObservable$2(this, useEventLocation, latitude, longitude))
                .subscribeOn(Schedulers.newThread())
                .subscribe(new LocationObservable$1(this, latitude, longitude, observer));
    }

}
