/*
 * Observer for the restaurant feed-info request. A result switches the activity to its content
 * state and is bound into restaurantContentView along with the host activity and restaurantId.
 * Every error is logged, but only some codes switch to the network-error state.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.RestaurantFeedInfoResult;

import timber.log.Timber;

class RestaurantActivityClosure4 extends RetrofitObserver
{

    RestaurantActivityClosure4(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onNext(Object obj)
    {
        onFeedInfoLoaded((RestaurantFeedInfoResult)obj);
    }

    @Override
    public void onGarrorixError(GarrorixException ricebookexception)
    {
        Timber.e(ricebookexception, "getfeedinfo!!!!");
        // && binds tighter than ||, so the test is code 2, or an API error whose code is 5000001;
        // any other error leaves the view state unchanged.
        if (ricebookexception.getErrorCode() == 2L || ricebookexception.hasGarrorixError() && ricebookexception.getGarrorixError().getErrorCode() == 5000001L)
        {
            activity.showNetworkError();
        }
    }

    public void onFeedInfoLoaded(RestaurantFeedInfoResult restaurantfeedinforesult)
    {
        activity.showContent();
        Timber.d("rest____feed_info-----%s", new Object[] {
            restaurantfeedinforesult
        });
        activity.restaurantContentView.bind(activity.getHostActivity(), restaurantfeedinforesult, activity.restaurantId);
    }

    final RestaurantActivity activity;
}
