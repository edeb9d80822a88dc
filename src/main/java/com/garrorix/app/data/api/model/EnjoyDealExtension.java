/*
 * Serializable Gson model of a deal's descriptive content: names, selling-point text, original
 * price, image list, tips and the owning restaurant's name, logo and id. getSingleImg picks a
 * cover image URL from the image list. The image list is reachable under two getter names and two
 * setter names, all of which read or write the same dealImageList field.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EnjoyDealExtension implements Serializable{

    @SerializedName("description")
    private String description;

    @SerializedName("short_name")
    private String shortName;

    //团购的介绍卖点
    @SerializedName("stunt")
    private String dealStunt;

    /**
     * Kept as a float from original_price, whereas EnjoyDeal stores its selling price as an int.
     */
    @SerializedName("original_price")
    private float originPrice;

    //团购图片
    @SerializedName("product_img")
    private List<EnjoyDealImage> dealImageList;

    @SerializedName("tip")
    private List<String> tips;

    @SerializedName("entity_name")
    private String entityName;

    /**
     * restaurantName and restaurantId lack the private modifier, so code in the same package can
     * read them directly; toString prints neither of them.
     */
    @SerializedName("restaurant_name")
    String restaurantName;

    @SerializedName("restaurant_logo")
    private String restaurantLogoImageUrl;

    @SerializedName("restaurant_id")
    long restaurantId;

    public long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public List<EnjoyDealImage> getDealImageList() {
        return dealImageList;
    }

    public void setDealImageList(List<EnjoyDealImage> dealImageList) {
        this.dealImageList = dealImageList;
    }

    public String getRestaurantLogoImageUrl() {
        return restaurantLogoImageUrl;
    }

    public void setRestaurantLogoImageUrl(String restaurantLogoImageUrl) {
        this.restaurantLogoImageUrl = restaurantLogoImageUrl;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * Same as getDealImageList; both return the stored list itself.
     */
    public List<EnjoyDealImage> getEnjoyDealImage() {
        return dealImageList;
    }

    /**
     * Same as setDealImageList; whichever setter runs last wins.
     */
    public void setEnjoyDealImageList(List<EnjoyDealImage> dealImageList) {
        this.dealImageList = dealImageList;
    }

    public String getDealStunt() {
        return dealStunt;
    }

    public void setDealStunt(String dealStunt) {
        this.dealStunt = dealStunt;
    }

    /**
     * Returns the URL of the first image, or null when the list is null or empty; with images [a,
     * b] it returns a's URL, and a null first element would throw NullPointerException.
     */
    public String getSingleImg() {
        if(dealImageList != null && dealImageList.size() > 0) {
            return dealImageList.get(0).getImageUrl();
        }

        return null;
    }

    @Override
    public String toString() {
        return "EnjoyDealExtension{"+
                "description='"+description+'\''+
                ", shortName='"+shortName+'\''+
                ", dealStunt='"+dealStunt+'\''+
                ", originPrice="+originPrice+
                ", dealImageList="+dealImageList+
                ", tips="+tips+
                ", entityName='"+entityName+'\''+
                ", restaurantLogoImageUrl='"+restaurantLogoImageUrl+'\''+
                '}';
    }
}
