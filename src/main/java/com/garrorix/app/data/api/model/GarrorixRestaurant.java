/*
 * Holds one restaurant as Gson builds it from a JSON object, with each annotated field bound to
 * its snake_case key and nested lists of photos, tags, phone numbers and deals, plus a feed
 * summary and one single feed. Three boolean flags carry no SerializedName annotation, so Gson
 * binds them by their field names and callers set them to record which parts of the data are
 * filled in. getDistrict repackages coordinates, address and city into a location object. Equality
 * and hashing use only restaurantId, so two instances with the same id match in sets and maps
 * whatever else they hold.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.data.model.GarrorixLocation;

import java.io.Serializable;
import java.util.List;

/**
 * 饭馆数据model
 */

public class GarrorixRestaurant implements Serializable {
    @SerializedName("area_name")
    String areaName;

    @SerializedName("category_name")
    String categoryName;

    @SerializedName("city_id")
    int cityId;

    @SerializedName("city_name")
    String cityName;

    /**
     * Stored as sent; nothing here ties this count to the size of restaurantPhotos.
     */
    @SerializedName("cover_image_count")
    int coverImageCount;

    @SerializedName("distance")
    double distance;

    /**
     * The key cover_image_urls is bound to a list of RestaurantPhoto objects rather than plain
     * strings, so each array entry must be a JSON object Gson can map onto that type.
     */
    @SerializedName("cover_image_urls")
    List<RestaurantPhoto> restaurantPhotos;

    @SerializedName("favorited")
    boolean favorited;//是否已经被收藏


    @SerializedName("favorited_count")
    int favoritedCount;

    @SerializedName("feature_state")
    int featureState;

    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    /**
     * Kept as the text the server sends; no numeric parsing is done on it here.
     */
    @SerializedName("price")
    String price;

    @SerializedName("restaurant_address")
    String restaurantAddress;

    /**
     * The restaurant's identity: equals and hashCode read only this field.
     */
    @SerializedName("restaurant_id")
    long restaurantId;

    @SerializedName("restaurant_name")
    String restaurantName;

    @SerializedName("restaurant_phone_numbers")
    List<String> restaurantPhoneNumbers;

    @SerializedName("state")
    int state;

    @SerializedName("tags")
    List<GarrorixRestaurantTag> tags;

    /**
     * Exposed through getBussinesime and setBussinesime rather than accessors named after the
     * field.
     */
    @SerializedName("business_time")
    String businessTime;

    @SerializedName("debunk_feed_count")
    int debunkFeedCount;

    @SerializedName("recommend_feed_count")
    int recommendFeedCount;

    @SerializedName("feed_infos")
    RestaurantFeedInfo feedInfos;

    @SerializedName("valuable_feed")
    GarrorixFeed valuableFeed;

    /**
     * Deal list from sealing_product_list; it may be null when the key is absent, as with the
     * other lists.
     */
    @SerializedName("sealing_product_list")
    private List<EnjoyDeal> sealingProductList;


    /**
     * These three flags are not filled from any annotated key; Gson reads them only if the JSON
     * has keys named exactly hadBaseInfo, hadTagsInfo or hadFeedInfo, and otherwise they stay
     * false until a setter is called.
     */
    boolean hadBaseInfo;
    boolean hadTagsInfo;
    boolean hadFeedInfo;

    public GarrorixFeed getValuableFeed() {
        return valuableFeed;
    }

    public void setValuableFeed(GarrorixFeed valuableFeed) {
        this.valuableFeed = valuableFeed;
    }

    /**
     * Takes a long; the int overload further down widens its argument, so ids above
     * Integer.MAX_VALUE must be passed as a long to reach this one.
     */
    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public List<EnjoyDeal> getSealingProductList() {
        return sealingProductList;
    }

    public void setSealingProductList(List<EnjoyDeal> sealingProductList) {
        this.sealingProductList = sealingProductList;
    }

    public List<GarrorixRestaurantTag> getTags() {
        return tags;
    }

    public void setTags(List<GarrorixRestaurantTag> tags) {
        this.tags = tags;
    }

    public boolean isHadBaseInfo() {
        return hadBaseInfo;
    }

    public void setHadBaseInfo(boolean hadBaseInfo) {
        this.hadBaseInfo = hadBaseInfo;
    }

    public boolean isHadTagsInfo() {
        return hadTagsInfo;
    }

    public void setHadTagsInfo(boolean hadTagsInfo) {
        this.hadTagsInfo = hadTagsInfo;
    }

    /**
     * Builds a new location on every call from latitude, longitude, restaurantAddress, cityId and
     * cityName, so changing the returned object does not write back to this restaurant; a
     * restaurant parsed without coordinates yields 0.0 for both.
     */
    public GarrorixLocation getDistrict() {
        GarrorixLocation garrorixLocation = new GarrorixLocation();
        garrorixLocation.setLatitude(latitude);
        garrorixLocation.setLongitude(longitude);
        garrorixLocation.setAddress(restaurantAddress);
        garrorixLocation.setCityId(cityId);
        garrorixLocation.setCityName(cityName);
        return garrorixLocation;
    }

    /**
     * Prints every field except valuableFeed; nested photos, tags, feed info and deals print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "GarrorixRestaurant{" +
                "areaName='" + areaName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", coverImageCount=" + coverImageCount +
                ", distance=" + distance +
                ", restaurantPhotos=" + restaurantPhotos +
                ", favorited=" + favorited +
                ", favoritedCount=" + favoritedCount +
                ", featureState=" + featureState +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", price='" + price + '\'' +
                ", restaurantAddress='" + restaurantAddress + '\'' +
                ", restaurantId=" + restaurantId +
                ", restaurantName='" + restaurantName + '\'' +
                ", restaurantPhoneNumbers=" + restaurantPhoneNumbers +
                ", state=" + state +
                ", tags=" + tags +
                ", bussinesime='" + businessTime + '\'' +
                ", debunkFeedCount=" + debunkFeedCount +
                ", recommendFeedCount=" + recommendFeedCount +
                ", feedInfos=" + feedInfos +
                ", sealingProductList=" + sealingProductList +
                ", isHadBaseInfo=" + hadBaseInfo +
                ", isHadTagsInfo=" + hadTagsInfo +
                ", isHadFeedInfo=" + hadFeedInfo +
                '}';
    }

    public int getDebunkFeedCount() {
        return debunkFeedCount;
    }

    public void setDebunkFeedCount(int debunkFeedCount) {
        this.debunkFeedCount = debunkFeedCount;
    }

    public int getRecommendFeedCount() {
        return recommendFeedCount;
    }

    public void setRecommendFeedCount(int recommendFeedCount) {
        this.recommendFeedCount = recommendFeedCount;
    }

    public RestaurantFeedInfo getFeedInfos() {
        return feedInfos;
    }

    public void setFeedInfos(RestaurantFeedInfo feedInfos) {
        this.feedInfos = feedInfos;
    }

    public boolean isHadFeedInfo() {
        return hadFeedInfo;
    }

    public void setHadFeedInfo(boolean hadFeedInfo) {
        this.hadFeedInfo = hadFeedInfo;
    }

    public int getFavoritedCount() {
        return favoritedCount;
    }

    public void setFavoritedCount(int favoritedCount) {
        this.favoritedCount = favoritedCount;
    }

    /**
     * Reads businessTime, the field bound to business_time.
     */
    public String getBussinesime() {
        return businessTime;
    }

    public void setBussinesime(String bussinesime) {
        this.businessTime = bussinesime;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getFeatureState() {
        return featureState;
    }

    public void setFeatureState(int featureState) {
        this.featureState = featureState;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public int getCoverImageCount() {
        return coverImageCount;
    }

    public void setCoverImageCount(int coverImageCount) {
        this.coverImageCount = coverImageCount;
    }

    public List<RestaurantPhoto> getRestaurantPhotos() {
        return restaurantPhotos;
    }

    public void setRestaurantPhotos(List<RestaurantPhoto> restaurantPhotos) {
        this.restaurantPhotos = restaurantPhotos;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public long getRestaurantId() {
        return restaurantId;
    }

    /**
     * Widens the int to long before storing; for example 42 is stored as 42L, identical to calling
     * the long overload.
     */
    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public List<String> getRestaurantPhoneNumbers() {
        return restaurantPhoneNumbers;
    }

    public void setRestaurantPhoneNumbers(List<String> restaurantPhoneNumbers) {
        this.restaurantPhoneNumbers = restaurantPhoneNumbers;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * getClass is compared rather than instanceof, so an instance of a subclass never equals a
     * plain GarrorixRestaurant even with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GarrorixRestaurant that = (GarrorixRestaurant) o;

        if (this.restaurantId != that.restaurantId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id into the low 32; id 5 gives 5, while id 4294967297
        // gives (4294967297 ^ 1) cast to int, which is 0, the same hash as id 0.
        return (int) (this.restaurantId ^ (this.restaurantId >>> 32));
    }
}
