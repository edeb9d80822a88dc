/*
 * Gson model of an event's id and its city id, read from the JSON keys activity_id and city_id;
 * being Serializable, it can be passed in a Bundle or an Intent extra.
 */
package com.garrorix.app.ui.personaltailor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 活动: the event of a city.
 */
public class BaseUserActivity implements Serializable {

    @SerializedName("activity_id")
    long activityId;

    @SerializedName("city_id")
    int cityId;

    public long getActivityId() {
        return activityId;
    }

    public int getCityId() {
        return cityId;
    }
}
