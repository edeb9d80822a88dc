/*
 * Models an area of a city as Gson reads it, where sub_areas nests further areas of the same type,
 * forming a tree of any depth. Because the class is Serializable, serializing an area writes its
 * whole subtree with it.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class GarrorixCityArea implements Serializable {


    @SerializedName("area_id")
    int areaId;
    @SerializedName("area_name")
    String areaName;
    @SerializedName("city_id")
    int cityId;
    /**
     * Null when the JSON leaves out sub_areas. toString prints each child in turn through the
     * list's own toString, so deep trees give long output.
     */
    @SerializedName("sub_areas")
    List<GarrorixCityArea> subAreas;

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setSubAreas(List<GarrorixCityArea> subAreas) {
        this.subAreas = subAreas;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getCityId() {
        return cityId;
    }

    public List<GarrorixCityArea> getSubAreas() {
        return subAreas;
    }

    @Override
    public String toString() {
        return "GarrorixCityArea{" +
                "reaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", cityId=" + cityId +
                ", subAreas=" + subAreas +
                '}';
    }
}
