/*
 * Unwraps a response shaped as a result object holding a name and exposes only that name.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class CommonMetaDataName {

    @SerializedName("result")
    private Result result;

    /**
     * Reads through the nested result, so a response without a result object makes this throw
     * NullPointerException.
     */
    public String getName() {
        return result.getName();
    }

    static class Result {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "name=" + name +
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
