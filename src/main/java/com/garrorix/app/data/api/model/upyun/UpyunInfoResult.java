/*
 * Envelope for the getUpyunInfo response: Gson reads the JSON key result into upyunInfo, which
 * stays null if that key is absent.
 */
package com.garrorix.app.data.api.model.upyun;

import com.google.gson.annotations.SerializedName;

public class UpyunInfoResult {
    @SerializedName(value = "result")
    private UpyunInfo upyunInfo;

    public UpyunInfo getUpyunInfo() {
        return upyunInfo;
    }

    @Override
    public String toString() {
        return "UpyunInfoResult{" +
                "upyunInfo=" + upyunInfo +
                '}';
    }
}
