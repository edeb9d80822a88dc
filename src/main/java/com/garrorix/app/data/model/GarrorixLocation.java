/*
 * Mutable holder for a coordinate pair and the city it belongs to. A new instance starts at 0,0
 * with city id 1. The static helpers treat a zero latitude or longitude as having no position, and
 * they compare cities only between locations that have one.
 */
package com.garrorix.app.data.model;

/**
 * Wrap the location params: latitude, longitude, address, cityId
 */
public class GarrorixLocation {

  private double latitude = 0.0;
  private double longitude = 0.0;
  @Deprecated private String address = "";
  /**
   * The default city id and name stay until the setters run, so a fresh instance reports city 1.
   */
  private int cityId = 1;
  private String cityName = "全国";

  public static GarrorixLocation create() {
    return new GarrorixLocation();
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  @Deprecated public String getAddress() {
    return address;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  @Deprecated public void setAddress(String address) {
    this.address = address;
  }

  public int getCityId() {
    return cityId;
  }

  public void setCityId(int cityId) {
    this.cityId = cityId;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("latitude: ").append(latitude);
    sb.append(" longitude: ").append(longitude);
    sb.append(" city id: ").append(cityId);
    sb.append(" city name: ").append(cityName);
    sb.append(" address:").append(address);
    return sb.toString();
  }

  /**
   * Double.compare counts both NaN and -0.0 as nonzero here. For example, latitude 31.2 with
   * longitude 0.0 gives a longitude result of 0, so that location is not valid.
   */
  public static boolean isValid(GarrorixLocation target) {
    if (target != null) {
      int dLatitude = Double.compare(target.getLatitude(), 0.0);
      int dLongitude = Double.compare(target.getLongitude(), 0.0);

      return dLatitude != 0 && dLongitude != 0;
    }

    return false;
  }

  public static boolean isSameCity(GarrorixLocation own, GarrorixLocation other) {
    // Two valid locations match when their cityId values are equal. If either one lacks
    // coordinates, the result is false even when the ids agree.
    return isValid(own) && isValid(other) && own.getCityId() == other.getCityId();
  }
}
