/*
 * Gson model that unwraps a response's "result" object down to one notification count. getResult
 * is null when the JSON lacks "result", and a missing count reads as 0.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public class NotificationCount {
    @SerializedName("result")
    private NotificationResult result;

    public NotificationResult getResult() {
        return result;
    }

    public class NotificationResult {
        @SerializedName("notification")
        private int notification;

        public int getNotification() {
            return notification;
        }
    }
}
