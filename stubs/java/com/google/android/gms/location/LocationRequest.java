/*
 * Stand-in for Google Play services' location request (see LocationServices): the wanted accuracy
 * and update interval; the platform's updates come no faster than the interval, so the fastest
 * interval bounds nothing more.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority;
    long interval;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
