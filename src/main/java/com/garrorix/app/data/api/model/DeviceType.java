/*
 * Gson model of a device record: its id, type, idfa, imei and MAC address, plus name, state and
 * creation time. Only deviceId has a getter, so the other fields are read in this class only by
 * toString, which prints all eight.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class DeviceType {

    @SerializedName("device_id")
    long deviceId;

    @SerializedName("device_type")
    int deviceType;

    @SerializedName("idfa")
    String idfa;

    @SerializedName("imei")
    String imei;

    @SerializedName("mac_address")
    String macAddress;

    @SerializedName("device_name")
    String deviceName;

    @SerializedName("state")
    int state;

    @SerializedName("create_at")
    long createAt;

    public long getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return "DeviceType{" +
                "deviceId=" + deviceId +
                ", deviceType=" + deviceType +
                ", idfa='" + idfa + '\'' +
                ", imei='" + imei + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", state=" + state +
                ", createAt=" + createAt +
                '}';
    }
}
