/*
 * Declares Retrofit endpoints that get an access token, sign up with an avatar, bind and list
 * third-party social accounts, and request a password reset.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.AccessTokenResult;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.OpenPlatFormConfirmResult;
import com.garrorix.app.data.api.model.SnsResult;
import com.garrorix.app.data.api.model.UploadImage;

import java.util.List;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

public interface OAuthService {

    /**
     * Every token request field comes from the caller's map, so the grant details are decided
     * outside this interface.
     */
    @FormUrlEncoded
    @POST("/3/oauth2/access_token.json")
    Observable<AccessTokenResult> getAccessToken(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/2/oauth2/sign_up.json")
    Observable<OpenPlatFormConfirmResult> signUp(
            @Part("client_id") String clientId,
            @Part("client_secret") String clientSecret,
            @Part("email") String email,
            @Part("nick_name") String name,
            @Part("pic") UploadImage avatar,
            @Part("gender") String gender,
            @Part("lat") String latitude,
            @Part("lng") String longitude,
            @Part("open_platform_type") String openPlatformType,
            @Part("password") String passward,
            @Part("open_platform_token") String openPlatformToken,
            @Part("open_platform_uid") String openPlatformUid);

    @FormUrlEncoded
    @POST("/2/sns/bind.json")
    Observable<CommonResult> bindSns(@Field("open_platform_uid") String openPlatformUid, @Field("open_platform_token") String openPlatformToken, @Field("open_platform_type") String openPlatformType);

    @GET("/2/sns/list.json")
    Observable<List<SnsResult>> listSns();

    @FormUrlEncoded
    @POST("/2/oauth2/forget_password.json")
    Observable<CommonResult> forgetPassword(@Field("email") String email);
}
