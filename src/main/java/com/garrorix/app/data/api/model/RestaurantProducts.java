package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantProducts {

    @SerializedName("products")
    List<EnjoyProduct> products;

    public List<EnjoyProduct> getProducts() {
        return products;
    }
}
