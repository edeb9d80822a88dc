/*
 * Gson model of one order, filled from the server's snake_case JSON keys and read only through its
 * getters; being Serializable, it can be put into a Bundle or an Intent extra.
 */
package com.garrorix.app.ui.personaltailor.model;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.data.model.enums.OrderState;

import java.io.Serializable;

/**
 * 订单: a sign-up for a paid event. Fees are in fen.
 */
public class OrderResult implements Serializable {

    @SerializedName("order_id")
    long orderId;

    @SerializedName("activity_id")
    long activityId;

    @SerializedName("amount")
    int amount;

    @SerializedName("total_number")
    int totalNumber;

    /**
     * In fen, as the class note says: 100 fen make one yuan, so a value of 2500 means 25.00 yuan.
     */
    @SerializedName("total_fee")
    int totalFee;

    @SerializedName("user_name")
    String userName;

    @SerializedName("mobile_phone")
    String mobilePhone;

    @SerializedName("identifying_code")
    String identifyingCode;

    /**
     * Gson maps order_status onto an OrderState constant; a status string with no matching
     * constant leaves this field null.
     */
    @SerializedName("order_status")
    OrderState orderStatus;

    public long getOrderId() {
        return orderId;
    }

    public long getActivityId() {
        return activityId;
    }

    public int getAmount() {
        return amount;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public OrderState getOrderStatus() {
        return orderStatus;
    }
}
