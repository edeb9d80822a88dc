/*
 * Gson model of a located city, holding its name and id plus latitude and longitude, with
 * read-only getters. Fields absent from the JSON keep Java defaults: null for the name and 0 for
 * the numbers.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class FixLocationResult {
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public String getCityName() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
