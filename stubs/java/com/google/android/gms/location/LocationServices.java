/*
 * Stand-in for Google Play services' fused location (play-services-location), which is served only
 * at versions whose play-services-basement clashes with the analytics 8.4.0 the app uses. A device
 * service: this host has no Google Play services, so a client that connects to this API fails and
 * the fused provider never has a location.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("LocationServices.API",
            new Api.zza<Api.zzb, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.zzb zza(Context context, Looper looper, com.google.android.gms.common.internal.zzf settings,
                                   Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                                   GoogleApiClient.OnConnectionFailedListener failedListener) {
                    throw new UnsupportedOperationException("no Google Play services on this host");
                }
            }, new Api.zzc<Api.zzb>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return null;
        }

        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        }

        @Override
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        }
    };

    private LocationServices() {
    }
}
