/*
 * Unwraps the push_feature integer that Gson reads nested under a response's result key.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class PushFeatureResult {
    @SerializedName("result")
    private PushFeature pushFeature;

    /**
     * Throws NullPointerException when the response had no result object.
     */
    public int getPushFeatureValue() {
        return pushFeature.getPushFeature();
    }

    @SuppressWarnings("unused")
    static class PushFeature {

        @SerializedName("push_feature")
        private int pushFeature;

        public int getPushFeature() {
            return pushFeature;
        }
    }
}
