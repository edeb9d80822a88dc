/*
 * Serializable Gson model of a purchasable deal: product id and name, price and amount, per-order
 * limits, sell, use and shelving times, refund terms, a popularity weight and a nested
 * EnjoyDealExtension with descriptive content. Each field is private behind a getter and setter
 * that store values as given, with no range checks and no ordering checks between related pairs
 * such as the minimum and maximum order counts or the begin and end times. The extension and its
 * image class are Serializable as well, so the nested objects can travel with a serialized deal.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnjoyDeal implements Serializable{

    /**
     * Holds the descriptive content from the extension key; it stays null when the JSON has no
     * such object, so callers must check before reading it.
     */
    @SerializedName("extension")
    private EnjoyDealExtension dealExtension;

    /**
     * Read from the single-word key hotweight and returned unchanged.
     */
    @SerializedName("hotweight")
    private int hotWeight;

    /**
     * Every time value in this class is a long kept exactly as received; nothing here converts or
     * compares them.
     */
    @SerializedName("refund_remain_time")
    private long refundRemainTime;

    @SerializedName("min_count_per_order")
    private int minCountPerOrder;

    @SerializedName("refund_deadline")
    private long refundDeadline;

    @SerializedName("refund_type")
    private int refundType;

    @SerializedName("remain_time")
    private long remainTime;

    @SerializedName("product_id")
    private long productId;

    /**
     * amount and price are plain ints from the JSON, and no totals are derived from them here.
     */
    @SerializedName("amount")
    private int amount;

    /**
     * An int, while the extension's original_price is a float, so the two prices differ in type.
     */
    @SerializedName("price")
    private int price;

    @SerializedName("product_type")
    private int productType;

    @SerializedName("create_time")
    private long createTime;

    /**
     * Paired with minCountPerOrder; the setters accept any values, including a maximum below the
     * minimum.
     */
    @SerializedName("max_count_per_order")
    private int maxCountPerOrder;

    @SerializedName("name")
    private String name;

    @SerializedName("sell_begin_time")
    private long sellBeginTime;

    @SerializedName("sell_end_time")
    private long sellEndTime;

    @SerializedName("use_begin_time")
    private long useBeginTime;

    @SerializedName("use_end_time")
    private long useEndTime;

    @SerializedName("shelving_time")
    private long shelvingTime;

    /**
     * sellCategory, productType and refundType are raw ints; no enum or constant in this class
     * gives them meaning.
     */
    @SerializedName("sell_category")
    private int sellCategory;

    public EnjoyDealExtension getDealExtension() {
        return dealExtension;
    }

    public void setDealExtension(EnjoyDealExtension dealExtension) {
        this.dealExtension = dealExtension;
    }

    public int getHotWeight() {
        return hotWeight;
    }

    public void setHotWeight(int hotWeight) {
        this.hotWeight = hotWeight;
    }

    public long getRefundRemainTime() {
        return refundRemainTime;
    }

    public void setRefundRemainTime(long refundRemainTime) {
        this.refundRemainTime = refundRemainTime;
    }

    public int getMinCountPerOrder() {
        return minCountPerOrder;
    }

    public void setMinCountPerOrder(int minCountPerOrder) {
        this.minCountPerOrder = minCountPerOrder;
    }

    public long getRefundDeadline() {
        return refundDeadline;
    }

    public void setRefundDeadline(long refundDeadline) {
        this.refundDeadline = refundDeadline;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMaxCountPerOrder() {
        return maxCountPerOrder;
    }

    public void setMaxCountPerOrder(int maxCountPerOrder) {
        this.maxCountPerOrder = maxCountPerOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSellBeginTime() {
        return sellBeginTime;
    }

    public void setSellBeginTime(long sellBeginTime) {
        this.sellBeginTime = sellBeginTime;
    }

    public long getSellEndTime() {
        return sellEndTime;
    }

    public void setSellEndTime(long sellEndTime) {
        this.sellEndTime = sellEndTime;
    }

    public long getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(long useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public long getShelvingTime() {
        return shelvingTime;
    }

    public void setShelvingTime(long shelvingTime) {
        this.shelvingTime = shelvingTime;
    }

    public int getSellCategory() {
        return sellCategory;
    }

    public void setSellCategory(int sellCategory) {
        this.sellCategory = sellCategory;
    }

    @Override
    public String toString() {
        // Prints 19 of the 20 fields in its own order; hotWeight is the one left out.
        return "EnjoyDeal{"+
                "amount="+amount+
                ", price="+ price+
                ", dealExtension="+dealExtension+
                ", productId="+productId+
                ", remainTime="+remainTime+
                ", productType="+productType+
                ", createTime="+createTime+
                ", maxCountPerOrder="+maxCountPerOrder+
                ", minCountPerOrder="+minCountPerOrder+
                ", name='"+name+'\''+
                ", sellBeginTime="+sellBeginTime+
                ", sellEndTime="+sellEndTime+
                ", useBeginTime="+useBeginTime+
                ", useEndTime="+useEndTime+
                ", shelvingTime="+shelvingTime+
                ", sellCategory="+sellCategory+
                ", refundDeadline="+refundDeadline+
                ", refundType="+refundType+
                ", refundRemainTime="+refundRemainTime+
                '}';
    }
}
