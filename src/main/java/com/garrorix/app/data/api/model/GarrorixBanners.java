/*
 * Wraps the list of banners that Gson reads from a response's content key.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GarrorixBanners {

    @SerializedName("content")
    List<GarrorixBanner> content;

    public List<GarrorixBanner> getContent() {
        return content;
    }
}
