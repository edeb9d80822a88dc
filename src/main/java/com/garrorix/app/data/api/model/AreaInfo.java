/*
 * Serializable area entry that Gson fills from area_id and area, with plain getters and setters
 * and no checks on the values.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaInfo implements Serializable{
    @SerializedName("area_id")
    int areaId;

    @SerializedName("area")
    String area;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
