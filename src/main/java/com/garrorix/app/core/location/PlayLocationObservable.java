/*
 * Builds location on Google Play services. Subscribing stores the subscriber as the current
 * observer and starts the client connection, and the connection callbacks then produce the fix.
 * onConnected uses the fused last location when present. Otherwise it requests high-accuracy
 * updates if a platform provider is on, and else reports error 1984004. The first update
 * unregisters the listener and goes once through onLocationReady, and unsubscribing disconnects
 * the client. The observer and locationReported are instance state shared by all subscriptions of
 * this object.
 */
package com.garrorix.app.core.location;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.garrorix.app.data.model.LocationException;
import com.garrorix.app.data.model.GarrorixLocation;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class PlayLocationObservable extends LocationObservable
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private final LocationRequest locationRequest;

    final GoogleApiClient googleApiClient;
    /**
     * Replaced on each requestLocation call. An error raised while it is still null is dropped by
     * reportError.
     */
    private Observer<GarrorixLocation> observer;

    /**
     * Not reset anywhere in this class, so after the first report onLocationChanged no longer
     * reports for this instance.
     */
    private boolean locationReported = false;

    private final LocationManager locationManager;

    @Inject
    public PlayLocationObservable(Application application, LocationManager locationManager) {
        super(application);
        this.locationManager = locationManager;
        // The instance registers itself for connection results, so onConnected and
        // onConnectionFailed drive everything after connect.
        this.googleApiClient = new GoogleApiClient.Builder(application)
                .addApi(LocationServices.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();

        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // hi-accuracy
        // A 1 ms interval asks for updates as fast as possible. The listener removes itself after
        // the first fix.
        locationRequest.setInterval(1L);
        locationRequest.setFastestInterval(1L);
    }

    @Override
    public void call(Object o) {
        requestLocation((Subscriber<? super GarrorixLocation>) o);
    }

    public void requestLocation(final Subscriber<? super GarrorixLocation> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }

        // Unchecked cast. The subscriber is kept so that the later asynchronous callbacks can
        // reach it.
        observer = (Observer<GarrorixLocation>) subscriber;
        try {
            // connect returns immediately, and the result arrives later through onConnected or
            // onConnectionFailed.
            googleApiClient.connect();
        } catch (Throwable e) {
            // Code 1984005 marks client connection problems here and in onConnectionFailed.
            subscriber.onError(new LocationException("GoogleApiClient connect failed",
                    1984005, e));
        }

        subscriber.add(Subscriptions.create(new PlayLocationObservable$1(this)));
    }

    private void reportLocation(final Location location) {
        // Passes true, so the emitted location uses the coordinates from the server result rather
        // than this raw fix.
        onLocationReady(location.getLatitude(), location.getLongitude(), observer, true);
    }

    private void reportError(final LocationException e) {
        if (observer != null) {
            observer.onError(e);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            // A cached fused fix is reported directly. Marking it reported first keeps any later
            // update from reporting again.
            if (LocationServices.FusedLocationApi.getLastLocation(googleApiClient) != null) {
                locationReported = true;
                reportLocation(LocationServices.FusedLocationApi.getLastLocation(googleApiClient));
            } else if (isLocationEnabled()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            } else {
                reportError(new LocationException("location is not enabled",
                        1984004));
            }
        } catch (Throwable e) {
            // Any failure in this block, including a SecurityException when location permission is
            // missing, becomes error 1984001.
            reportError(new LocationException("locating failed", 1984001, e));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // The listener is removed on the first non-null fix, and locationReported stops a second
        // queued fix from being reported.
        if (location != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            if (!locationReported) {
                locationReported = true;
                reportLocation(location);
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        reportError(new LocationException("LocationClient connected failed",
                1984005));
    }


    /**
     * True when either provider is on. For example, GPS off and network on gives true.
     */
    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
