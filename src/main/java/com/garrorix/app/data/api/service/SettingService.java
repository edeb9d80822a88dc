/*
 * Declares Retrofit endpoints that register and remove this device for push messages and send
 * the user's feedback.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.DeviceType;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface SettingService {

    @FormUrlEncoded
    @POST("/2/device/add.json")
    Observable<DeviceType> addDevice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/2/device/destory.json")
    Observable<CommonResult> deleteDevice(@Field("device_id") long deviceId);

    @FormUrlEncoded
    @POST("/2/feedback/create.json")
    Observable<CommonResult> sendFeedback(@Field("subject") String subject, @Field("content") String content);
}
