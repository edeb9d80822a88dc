/*
 * Parses an update-check response whose result object holds a has-update flag and a url, exposing
 * both through two delegating getters.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class UpdataResult {
    @SerializedName("result")
    private Result result;

    /**
     * Both getters require the response to contain a result object; without it result is null and
     * they throw NullPointerException.
     */
    public boolean isHasUpdate(){
        return result.isHasUpdate();
    }

    public String getUrl(){
        return result.getUrl();
    }

    private static class Result{
        @SerializedName("has_update")
        private boolean hasUpdate;
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public boolean isHasUpdate() {
            return hasUpdate;
        }
    }

}
