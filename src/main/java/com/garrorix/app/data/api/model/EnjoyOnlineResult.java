/*
 * Gson model for a response whose "result" object holds an enjoy_online flag and an android_url.
 * The outer getters pass straight through to the nested Result, so they throw NullPointerException
 * when the parsed JSON had no "result" object.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EnjoyOnlineResult {
    @SerializedName("result")
    private Result result;

    public String getUrl() {
        return result.getUrl();
    }

    public boolean isEnjoyOnline() {
        return result.isEnjoyOnline();
    }

    @Override
    public String toString() {
        return "EnjoyOnlineResult{" + "result=" + result + '}';
    }

    /**
     * Receives the fields of the nested "result" object; it is a non-static inner class that Gson
     * fills.
     */
    private class Result {
        @SerializedName("enjoy_online")
        private boolean enjoyOnline;
        @SerializedName("android_url")
        private String url;

        public boolean isEnjoyOnline() {
            return enjoyOnline;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "Result{" + "isEnjoyOnline=" + enjoyOnline + ", url='" + url + '\'' + '}';
        }
    }

}
