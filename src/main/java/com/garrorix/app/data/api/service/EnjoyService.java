/*
 * Declares one Retrofit GET that searches products by city and label, paged by page and count,
 * with the caller's position sent as lat and lng.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.EnjoyDeal;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface EnjoyService {
    @GET("/3/product_label/search_product.json")
    Observable<List<EnjoyDeal>> searchProducts(@Query("city_id") long cityId, @Query("label_id") int labelId, @Query("page") int pageNo, @Query("count") int pageSize, @Query("lat") double latitude, @Query("lng") double longitude);
}
