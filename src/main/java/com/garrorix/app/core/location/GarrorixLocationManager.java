/*
 * Runs device location lookups through ReactiveLocationProvider and keeps their state in a private
 * preferences file: a locating flag, a city-changed flag, the last refresh time and the last
 * stored location. startLocating subscribes the one shared observer to the current observable,
 * with results delivered on the Android main thread. It holds at most one subscription and drops
 * the old one before each new subscribe. The observer clears the locating flag on every outcome. A
 * valid fix is compared with the stored one, posted on the event bus and saved, while a timeout
 * swaps in a fallback observable and resubscribes. refreshLocationIfStale decides when a lookup is
 * due.
 */
package com.garrorix.app.core.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.internal.CityChangedEvent;
import com.garrorix.app.core.events.internal.GainedLocationEvent;
import com.garrorix.app.data.model.LocationException;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.prefs.BooleanPreference;
import com.garrorix.app.data.prefs.LocationPreference;
import com.garrorix.app.data.prefs.LongPreference;

import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class GarrorixLocationManager {

    /**
     * Persisted, so it can still read true after the process restarts even though no subscription
     * exists in memory; startLocating checks both for that reason.
     */
    final BooleanPreference locatingPref;

    private final Context context;

    // following fields need store in sharedPreferences
    private final BooleanPreference cityChangedPref;

    // time need refresh location
    private final LongPreference refreshTimePref;

    private final ReactiveLocationProvider locationProvider;
    private final LocationPreference locationPref;
    private final Observer<GarrorixLocation> observer;
    /**
     * The only live subscription; null when none is running, so unsubscribe can be called at any
     * time.
     */
    private Subscription subscription;
    /**
     * Starts as the provider's primary observable; handleTimeout replaces it with a fallback that
     * later startLocating calls keep reusing.
     */
    private Observable<GarrorixLocation> locationObservable;

    public GarrorixLocationManager(Context context, ReactiveLocationProvider locationProvider) {
        this.context = context;
        this.locationProvider = locationProvider;

        SharedPreferences sharedPreferences = this.context.getSharedPreferences("location_preferences", Context.MODE_PRIVATE);
        this.locatingPref = new BooleanPreference(sharedPreferences, "is_locating", false);
        this.cityChangedPref = new BooleanPreference(sharedPreferences, "is_city_changed", false);
        // Defaults to construction time, so on a first run the interval is near zero and only an
        // invalid stored location triggers a refresh.
        this.refreshTimePref = new LongPreference(sharedPreferences, "refresh_time", System.currentTimeMillis());
        this.locationPref = new LocationPreference(sharedPreferences, "location");

        // init locating observable
        locationObservable = this.locationProvider.locate();

        observer = new Observer<GarrorixLocation>() {
            @Override
            public void onCompleted() {
                locatingPref.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "get location error");
                locatingPref.setValue(false);

                // Only a timeout starts a retry; any other error just leaves the flag cleared and
                // the error logged.
                if (e instanceof TimeoutException) {
                    handleTimeout();
                } else if (e instanceof LocationException) {
                    LocationException le = (LocationException) e;
                    handleLocationException(le);
                }
            }

            @Override
            public void onNext(GarrorixLocation location) {
                onLocation(location);
            }

            // Not part of Observer; onNext delegates here so each fix both clears the flag and is
            // handled.
            public void onLocation(GarrorixLocation location) {
                locatingPref.setValue(false);
                handleLocation(location);
            }
        };
    }

    public boolean isLocating() {
        return locatingPref.getValue();
    }

    public boolean isCityChanged() {
        return cityChangedPref.getValue();
    }

    /**
     * internal to set city changed flag
     * @param value is changed
     */
    private void setCityChanged(boolean value) {
        cityChangedPref.setValue(value);
    }

    /**
     * explicit call to clear city changed flag
     */
    public void clearCityChanged() {
        cityChangedPref.setValue(false);
    }

    public void stopLocating() {
        unsubscribe();
        locatingPref.setValue(false);
    }

    public void refreshLocationIfStale() {
        GarrorixLocation location = getLastLocation();

        long refreshTime = refreshTimePref.getValue();
        long now = System.currentTimeMillis();
        // Math.abs makes a clock moved backwards count as elapsed time too. Example: 14 minutes
        // since the last save is 840000 ms, below the 900000 ms limit, so nothing starts unless
        // the stored location is invalid.
        long interval = Math.abs(now - refreshTime);

        if (!GarrorixLocation.isValid(location) || interval >= DateUtils.MINUTE_IN_MILLIS * 15) {
            Timber.i("---start refresh location---");
            startLocating();
        }
    }

    public void startLocating() {
        // Both must hold, so a stale persisted flag alone does not block a new lookup.
        if (isLocating() && subscription != null) {
            Timber.d("###is locating, no need restart##");
            return;
        }

        locatingPref.setValue(true);

        // unSubscribe previous observable
        unsubscribe();

        // start new subscription
        subscription = locationObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Compares against the stored location before overwriting it; saving first would make every
     * fix look like the same city. The city check needs both fixes valid, so the very first stored
     * fix never raises a city change.
     */
    private void handleLocation(GarrorixLocation loc) {
        GarrorixLocation lastLoc = getLastLocation();
        if (GarrorixLocation.isValid(lastLoc) && GarrorixLocation.isValid(loc)) {
            boolean cityChanged = !GarrorixLocation.isSameCity(lastLoc, loc);
            // dispatch only when the city changed and the last city id is not 1
            if (cityChanged && lastLoc.getCityId() != 1) {
                Timber.d("====dispatch current city changed====");
                setCityChanged(true);
                BusProvider.getBus().post(new CityChangedEvent(loc.getCityId(), loc.getCityName()));
            }
        }

        if (GarrorixLocation.isValid(loc)) {
            // Stops listening after the first valid fix, so each startLocating yields one saved
            // location; an invalid fix keeps the subscription open for more.
            unsubscribe();
            Timber.d("====dispatch location gained event====");
            BusProvider.getBus().post(new GainedLocationEvent(loc));

            // save refresh time
            refreshTimePref.setValue(System.currentTimeMillis());

            // save location into sharedPreferences
            Timber.d("saving location: %s", loc.toString());
            locationPref.setLocation(loc);
        }
    }

    public GarrorixLocation getLastLocation() {
        return locationPref.getLocation();
    }

    // on timeout, retry with AMap if Play Services is available,
    // otherwise with the Android location API
    final void handleTimeout() {
        Timber.d("handleTimeoutException");
        // The observer cleared the flag just before calling here, so it is set again while the
        // fallback runs.
        locatingPref.setValue(true);

        unsubscribe();

        // locateWithAMap applies no timeout of its own, while locateWithAndroid times out after
        // 180 seconds, so only the Android fallback can end in another timeout retry.
        if (ReactiveLocationProvider.isPlayServicesAvailable(context)) {
            locationObservable = locationProvider.locateWithAMap();
        } else {
            locationObservable = locationProvider.locateWithAndroid();
        }

        // start new subscription
        subscription = locationObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void handleLocationException(LocationException le) {
        switch (le.getErrorCode()) {
            default:
                break;
        }
    }
}
