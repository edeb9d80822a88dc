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
        cityName = Strings.defaultIfEmpty(cityName, "empty");
        imageUrl = Strings.defaultIfEmpty(imageUrl, "");
        sb.append("city name: ").append(cityName);
        sb.append("image url: ").append(imageUrl);
        return sb.toString();
    }
}
