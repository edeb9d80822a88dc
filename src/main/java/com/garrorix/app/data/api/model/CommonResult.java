/*
 * Reads a result object holding an is_success flag and exposes it through isSuccess.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class CommonResult {

    @SerializedName("result")
    private CommonResult.Result result;

    /**
     * Throws NullPointerException if the JSON had no result object; a result without is_success
     * reads as false.
     */
    public boolean isSuccess() {
        return result.isSuccess();
    }

    static class Result {

        @SerializedName("is_success")
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            // The flag is printed under the label result= even though it comes from is_success.
            return "Result{" +
                    "result=" + success +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "CommonResult{" +
                "result=" + result +
                '}';
    }
}
