/*
 * Gson model of an error reply from the server, holding its numeric code, its text and the request
 * path it came from.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的错误: {"error_code":4040004,"error":"…","request":"/…"}. Weibo answers in the same shape.
 */
public class GarrorixError {

    @SerializedName("error_code")
    long errorCode;

    @SerializedName("error")
    String description;

    @SerializedName("request")
    String request;

    public long getErrorCode() {
        return errorCode;
    }

    public long getCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    public String formatError() {
        // Example: code 4040004, error "x" and request "/a" give "4040004 x (/a)"; a missing field
        // prints as null.
        return errorCode + " " + description + " (" + request + ")";
    }
}
