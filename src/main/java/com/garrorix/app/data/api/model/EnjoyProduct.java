/*
 * Serializable holder for a product id, an order id and a short name, read by Gson from
 * product_id, order_id and short_name. The text field carries the short_name value, and the
 * setters let callers change any value after parsing.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EnjoyProduct implements Serializable {
    @SerializedName("product_id")
    long productId;
    @SerializedName("order_id")
    long orderId;
    @SerializedName("short_name")
    String text;

    @Override
    public String toString() {
        return "EnjoyProduct{" + "productId=" + productId + ", orderId=" + orderId + ", text='" + text + '\''
                + '}';
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
