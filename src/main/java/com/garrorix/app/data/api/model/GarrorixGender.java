/*
 * Gender sent as "0" or "1" in JSON, with the same number kept as an int.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public enum GarrorixGender {

    @SerializedName("0")
    Male(0),

    @SerializedName("1")
    Female(1);

    private final int value;

    GarrorixGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GarrorixGender valueOf(int value) {
        // Any value other than 0, such as 2 or -1, gives Female.
        return value == 0 ? Male : Female;
    }
}
