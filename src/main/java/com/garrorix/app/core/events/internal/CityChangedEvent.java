/*
 * Holds a city id and name fixed at construction and readable only through getters, with toString
 * joining both into one line.
 */
package com.garrorix.app.core.events.internal;

public class CityChangedEvent {
    private int cityId;
    private String cityName;

    public CityChangedEvent(int cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    @Override
    public String toString() {
        // For id 3 and a null name this yields "City Changed Event: city id: 3 city name: null",
        // because StringBuilder appends null as text.
        StringBuilder sb = new StringBuilder();
        sb.append("City Changed Event:");
        sb.append(" city id: ").append(cityId);
        sb.append(" city name: ").append(cityName);
        return sb.toString();
    }
}
