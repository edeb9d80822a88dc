/*
 * Unwraps a response whose result object holds an integer rank.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class CommonRankResult {

    @SerializedName("result")
    private Result result;

    /**
     * There is no null check on result, so a missing result object throws NullPointerException; a
     * result without a rank key gives 0.
     */
    public int getRank() {
        return result.getRank();
    }

    static class Result {

        @SerializedName("rank")
        private int rank;

        @Override
        public String toString() {
            return "Result{" +
                    "rank=" + rank +
                    '}';
        }

        public int getRank() {
            return rank;
        }
    }

    @Override
    public String toString() {
        return "CommonResult{" +
                "result=" + result +
                '}';
    }
}
