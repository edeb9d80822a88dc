/*
 * Represents a city in a city list, filled by Gson from JSON and passed between Android components
 * as a Parcelable. Equality and hashing use the city name alone. Sorting compares first
 * abbreviations when both cities have them, and city names otherwise. Only cityId and cityName
 * travel through the Parcel.
 */
package com.garrorix.app.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.data.GarrorixCollections;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class GarrorixCity implements Parcelable, Comparable {

    @SerializedName("abbreviation")
    private List<String> abbreviations;
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("hot")
    private boolean hot;

    // section and uniqueId are set by callers through setters and take no part in equals, hashCode
    // or the Parcel.
    private String section;

    private long uniqueId;


    public GarrorixCity() {
    }


    @Override
    public String toString() {
        return "GarrorixCity{" +
                "keys=" + abbreviations +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", isHot=" + hot +
                ", section='" + section + '\'' +
                ", id=" + uniqueId +
                '}';
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<String> getAbbreviations() {
        return abbreviations;
    }

    // Cities with the same name are equal even when their ids differ, and two cities with null
    // names are equal too.
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof GarrorixCity)) {
                return false;
            }
            GarrorixCity city = (GarrorixCity) o;
            return !(cityName != null ? !cityName.equals(city.cityName) : city.cityName != null);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return cityName != null ? cityName.hashCode() : 0;
    }

    public void setAbbreviations(List<String> abbreviations) {
        this.abbreviations = abbreviations;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    // When GarrorixCollections.isNotEmpty accepts both abbreviation lists, their first entries are
    // compared with String.compareTo, so 'bj' sorts before 'sh'. Otherwise the names are compared,
    // and this.cityName must not be null. Two cities with different names but the same first
    // abbreviation compare as 0 although equals is false, which matters in a TreeSet or TreeMap.
    public int compareCity(GarrorixCity city) {
        if (GarrorixCollections.isNotEmpty(this.abbreviations) && GarrorixCollections.isNotEmpty(city.getAbbreviations())) {
            return abbreviations.get(0).compareTo(city.getAbbreviations().get(0));
        } else {
            return this.cityName.compareTo(city.getCityName());
        }
    }

    @Override
    public int compareTo(Object another) {
        GarrorixCity city = (GarrorixCity) another;
        return compareCity(city);
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes cityId then cityName, and the Parcel constructor reads them in this same order,
        // so the two must change together. abbreviations, hot, section and uniqueId are left at
        // their defaults after a round trip.
        parcel.writeInt(cityId);
        parcel.writeString(cityName);
    }

    public GarrorixCity(Parcel parcel) {
        cityId = parcel.readInt();
        cityName = parcel.readString();
    }


    public static final Creator<GarrorixCity> CREATOR = new Creator<GarrorixCity>() {
        @Override
        public GarrorixCity createFromParcel(Parcel parcel) {
            return new GarrorixCity(parcel);
        }

        @Override
        public GarrorixCity[] newArray(int size) {
            return new GarrorixCity[size];
        }
    };

}
