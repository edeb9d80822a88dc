/*
 * Builds a Base64 upload policy and signs it by hashing it together with a secret.
 */
package com.garrorix.app.utils;

import android.util.Base64;

import com.google.gson.JsonObject;

public class UpyunUtils {

    private UpyunUtils() {
    }

    /**
     * notify-url and return-url are left out when null or blank. The access token goes inside
     * ext-param as a JSON string, not as a nested object. Base64.DEFAULT inserts line breaks into
     * the output.
     */
    public static String buildPolicy(String saveKey, long expiration, String bucket, String notifyUrl, String returnUrl, String accessToken) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("save-key", saveKey);
        jsonObject.addProperty("expiration", expiration);
        jsonObject.addProperty("bucket", bucket);
        if (!Strings.isEmpty(notifyUrl)) {
            jsonObject.addProperty("notify-url", notifyUrl);
        }
        if (!Strings.isEmpty(returnUrl)) {
            jsonObject.addProperty("return-url", returnUrl);
        }

        JsonObject priv = new JsonObject();
        priv.addProperty("access_token", accessToken);
        jsonObject.addProperty("ext-param", priv.toString());

        return Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * The hashed text is policy + "&" + secret, so policy must be the exact string that
     * buildPolicy returned.
     */
    public static String sign(String policy, String secret) {
        return Utils.hash(policy + "&" + secret);
    }

}
