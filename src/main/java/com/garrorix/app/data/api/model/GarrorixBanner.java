/*
 * Describes one banner as Gson parses it: the type key picks a BannerType, and the other fields
 * hold the restaurant id, title, description, distance, image and link. getDescription adds a
 * formatted distance for restaurant banners. equals and hashCode treat all WELCOME banners as one
 * value, whatever their other fields hold.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.utils.DistanceUtils;

public class GarrorixBanner {

    @SerializedName("type")
    BannerType bannerType;

    @SerializedName("restaurant_id")
    long restaurantId;

    @SerializedName("title")
    String title;
    @SerializedName("description")
    String description;

    /**
     * Passed raw to DistanceUtils.formatDistance and read only for RESTAURANT banners in
     * getDescription, yet still compared in equals for every non-welcome type.
     */
    @SerializedName("dist")
    double dist;

    @SerializedName("img")
    String image;

    @SerializedName("url")
    String url;

    public BannerType getBannerType() {
        return bannerType;
    }

    public void setBannerType(BannerType bannerType) {
        this.bannerType = bannerType;
    }

    public long getRestaurantId() {
        return restaurantId;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * For a RESTAURANT banner the formatted distance is joined straight onto the description with
     * no separator. If formatDistance returns null, or the type is any other, the stored
     * description is returned as is.
     */
    public String getDescription() {
        if (bannerType == BannerType.RESTAURANT) {
            String distance = DistanceUtils.formatDistance(dist);
            if (distance != null) {
                return description + distance;
            }
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GarrorixBanner)) return false;

        GarrorixBanner that = (GarrorixBanner) o;

        if (bannerType != that.bannerType) return false;
        // Once the types match, a WELCOME banner equals any other WELCOME banner. hashCode stops
        // at the type's hash in the same case, so the two methods stay consistent.
        if (bannerType == BannerType.WELCOME) {
            return true;
        }
        if (restaurantId != that.restaurantId) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hash below.
        if (Double.compare(that.dist, dist) != 0) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        return !(url != null ? !url.equals(that.url) : that.url != null);

    }

    @Override
    public int hashCode() {
        int result = bannerType != null ? bannerType.hashCode() : 0;
        if (bannerType == BannerType.WELCOME) {
            return result;
        }
        result = 31 * result + (int) (restaurantId ^ (restaurantId >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(dist);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    /**
     * Gson maps RESTAURANT and OUTLINK from the lowercase names given. WELCOME and MORE have no
     * annotation, so Gson matches them by their constant names.
     */
    public enum BannerType {

        @SerializedName("restaurant")
        RESTAURANT("restaurant"),
        @SerializedName("outlink")
        OUTLINK("outlink"),
        WELCOME("welcome"),
        MORE("more");


        private String value;

        private BannerType(String value) {
            this.value = value;
        }
    }
}
