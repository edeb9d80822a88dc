/*
 * Declares Upyun's form upload: one image posted to a bucket with its policy and signature.
 */
package com.garrorix.app.data.api.service;

import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.model.upyun.PostImageResult;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;

import rx.Observable;

public interface UpyunService {

    @Multipart
    @POST("/{bucket}")
    Observable<PostImageResult> uploadImage(@Path("bucket") String bucket, @Part("policy") String policy,
                                            @Part("signature") String signature, @Part("file") UploadImage image);
}
