/*
 * Plain holder for a selected city (id, name and banner image URL) passed from LBSController to
 * the header. toString joins the fields with no separators, putting "empty" for a missing name and
 * "" for a missing URL, as Strings.defaultIfEmpty returns.
 */
package com.garrorix.app.ui.timeline.controller;

import com.garrorix.app.utils.Strings;

public class TimelineLBS {
    public int cityId;
    public String cityName;
    public String imageUrl;

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("city id: ").append(cityId);
        String name = Strings.defaultIfEmpty(cityName, "empty");
        String url = Strings.defaultIfEmpty(imageUrl, "");
        sb.append("city name: ").append(name);
        sb.append("image url: ").append(url);
        return sb.toString();
    }
}
