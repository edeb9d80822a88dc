/*
 * Reports a failed request of the explore screens: the server's own error text when it sent one,
 * otherwise a network message.
 */
package com.garrorix.app.ui.explore.search;

import android.app.Activity;

import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.utils.ToastHelper;

import timber.log.Timber;

public final class AppUtils {

    private AppUtils() {
    }

    public static void handleError(Activity activity, Throwable throwable) {
        Timber.e(throwable, "request failed");
        if (activity == null) {
            return;
        }
        String message = "网络不给力，请稍后再试";
        if (throwable instanceof GarrorixException && ((GarrorixException) throwable).hasGarrorixError()) {
            String description = ((GarrorixException) throwable).getGarrorixError().getDescription();
            if (description != null && description.length() > 0) {
                message = description;
            }
        }
        ToastHelper.show2(activity.getApplicationContext(), message);
    }
}
