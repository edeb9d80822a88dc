/*
 * Persists one location as five separate entries in a SharedPreferences store, all keyed by a
 * shared prefix, and rebuilds a location object from them. Latitude and longitude are kept as the
 * raw bits of each double in long entries, since SharedPreferences stores no doubles. Reads fall
 * back to a copy of the default location unless all five keys are present, so a partly written
 * location reads as the default.
 */
package com.garrorix.app.data.prefs;

import android.content.SharedPreferences;

import com.garrorix.app.data.model.GarrorixLocation;

public class LocationPreference {

    private final IntPreference cityIdPreference;
    private final StringPreference cityNamePreference;
    private final StringPreference addressPreference;
    private final LongPreference latitudePreference;
    private final LongPreference longitudePreference;
    private final SharedPreferences preferences;
    private final String prefix;

    private final GarrorixLocation defaultLocation;
    private final String latitudeKey;
    private final String longitudeKey;
    private final String addressKey;
    private final String cityIdKey;
    private final String cityNameKey;

    /**
     * Uses GarrorixLocation.create() as the fallback location.
     */
    public LocationPreference(SharedPreferences shared, String prefix) {
        this(shared, prefix, GarrorixLocation.create());
    }

    public LocationPreference(SharedPreferences shared, String prefix, GarrorixLocation defaultLocation) {
        this.preferences = shared;
        this.prefix = prefix;
        this.defaultLocation = defaultLocation;

        // Keys are derived from the prefix so several instances can share one store; for prefix
        // "home" the latitude key is "home_latitude".
        this.latitudeKey = prefix + "_latitude";
        this.longitudeKey = prefix + "_longitude";
        this.addressKey = prefix + "_address";
        this.cityIdKey = prefix + "_cityid";
        this.cityNameKey = prefix + "_cityname";

        // Defaults are converted to bits here too, though getLocation reads the default object
        // directly whenever any key is missing.
        this.latitudePreference = new LongPreference(shared, latitudeKey, Double.doubleToLongBits(defaultLocation.getLatitude()));
        this.longitudePreference = new LongPreference(shared, longitudeKey, Double.doubleToLongBits(defaultLocation.getLongitude()));
        this.cityIdPreference = new IntPreference(shared, cityIdKey, defaultLocation.getCityId());
        this.cityNamePreference = new StringPreference(shared, cityNameKey, defaultLocation.getCityName());
        this.addressPreference = new StringPreference(shared, addressKey, defaultLocation.getAddress());
    }

    /**
     * Both branches build a new object, so callers can change the result without touching stored
     * data or defaultLocation.
     */
    public GarrorixLocation getLocation() {
        if (hasLocation()) {
            final GarrorixLocation loc = new GarrorixLocation();
            loc.setLatitude(Double.longBitsToDouble(latitudePreference.getValue()));
            loc.setLongitude(Double.longBitsToDouble(longitudePreference.getValue()));
            loc.setAddress(addressPreference.getValue());
            loc.setCityId(cityIdPreference.getValue());
            loc.setCityName(cityNamePreference.getValue());
            return loc;
        } else {
            final GarrorixLocation loc = new GarrorixLocation();
            loc.setLatitude(defaultLocation.getLatitude());
            loc.setLongitude(defaultLocation.getLongitude());
            loc.setAddress(defaultLocation.getAddress());
            loc.setCityId(defaultLocation.getCityId());
            loc.setCityName(defaultLocation.getCityName());
            return loc;
        }

    }

    /**
     * Each field is written by its own edit and apply, so the five writes are not one atomic
     * commit; a null city name or address removes that key, after which hasLocation is false and
     * reads return the default.
     */
    public void setLocation(GarrorixLocation loc) {
        latitudePreference.setValue(Double.doubleToLongBits(loc.getLatitude()));
        longitudePreference.setValue(Double.doubleToLongBits(loc.getLongitude()));
        cityIdPreference.setValue(loc.getCityId());
        cityNamePreference.setValue(loc.getCityName());
        addressPreference.setValue(loc.getAddress());
    }

    public boolean hasLocation() {
        return latitudePreference.hasValue()
                && longitudePreference.hasValue()
                && addressPreference.hasValue()
                && cityIdPreference.hasValue()
                && cityNamePreference.hasValue();
    }

}
