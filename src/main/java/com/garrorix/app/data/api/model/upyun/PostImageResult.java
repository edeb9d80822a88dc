/*
 * Holds the reply to an image post, read into private fields. Only code and message have getters;
 * sign, time and url are read only by toString.
 */
package com.garrorix.app.data.api.model.upyun;

public class PostImageResult {
    private int code;
    private String message;
    private String sign;
    private long time;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PostImageResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", sign='" + sign + '\'' +
                ", time=" + time +
                ", url='" + url + '\'' +
                '}';
    }
}
