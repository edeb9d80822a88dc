/*
 * Gson binds the server's signing reply here: result wraps a Sign with the valid flag and the
 * signature, and a key missing from the JSON leaves result null, valid false or sign null.
 */
package com.garrorix.app.ui.personaltailor.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's signature of an Alipay order string: {"result":{"valid":true,"sign":"…"}}.
 */
public class SignResult {

    @SerializedName("result")
    Sign result;

    public Sign getResult() {
        return result;
    }

    public static class Sign {

        @SerializedName("valid")
        boolean valid;

        @SerializedName("sign")
        String sign;

        public boolean isValid() {
            return valid;
        }

        public String getSign() {
            return sign;
        }
    }
}
