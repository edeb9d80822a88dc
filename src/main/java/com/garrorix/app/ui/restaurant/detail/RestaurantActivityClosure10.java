/*
 * Observer for the request that removes a restaurant from favorites. A result is logged as a
 * disfav analytics event and its success flag is passed to setDisfavoring. An error shows one of
 * two toast messages and then makes the same access$3500 call with both flags true.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.utils.ToastHelper;

import timber.log.Timber;

class RestaurantActivityClosure10 extends RetrofitObserver
{

    RestaurantActivityClosure10(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onNext(Object obj)
    {
        onUnfavorited((CommonResult)obj);
    }

    @Override
    public void onGarrorixError(GarrorixException ricebookexception)
    {
        // The first branch runs only when the exception carries no API error and its own code is
        // 2; every other failure takes the second branch, which also logs the exception.
        if (!ricebookexception.hasGarrorixError() && ricebookexception.getErrorCode() == 2L)
        {
            ToastHelper.show2(activity.getApplicationContext(), "\u7F51\u7EDC\u4E0D\u7ED9\u529B\uFF0C\u6682\u65F6\u65E0\u6CD5\u8BBF\u95EE");
            RestaurantActivity.access$3500(activity, true, true);
            return;
        } else
        {
            ToastHelper.show2(activity.getApplicationContext(), "\u53D6\u6D88\u6536\u85CF\u5931\u8D25");
            Timber.e(ricebookexception, "onException");
            RestaurantActivity.access$3500(activity, true, true);
            return;
        }
    }

    public void onUnfavorited(CommonResult commonresult)
    {
        FlurryAgentUtils.logEvent("Detail Page", "Restaurant Detail", "disfav");
        activity.setDisfavoring(commonresult.isSuccess());
    }

    final RestaurantActivity activity;
}
