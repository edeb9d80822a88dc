/*
 * Declares one Retrofit GET that returns the list of cities as an Observable.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.GarrorixCity;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

public interface GarrorixService {
    @GET("/2/metadata/city_list.json")
    Observable<List<GarrorixCity>> listCities();
}
