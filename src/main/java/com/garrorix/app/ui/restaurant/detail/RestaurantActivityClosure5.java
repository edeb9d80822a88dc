/*
 * Observer for the main restaurant request. A non-null result is stored, applied through
 * bindRestaurant and restaurantMainView, and the content state is shown. Errors are sorted by code
 * into a load-failure path, a not-found screen, or logging only.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixError;
import com.garrorix.app.data.api.model.GarrorixRestaurant;

import timber.log.Timber;

class RestaurantActivityClosure5 extends RetrofitObserver
{

    RestaurantActivityClosure5(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onNext(Object obj)
    {
        onRestaurantLoaded((GarrorixRestaurant)obj);
    }

    @Override
    public void onGarrorixError(GarrorixException ricebookexception)
    {
        // Code 2 goes straight to handleLoadFailure and, unlike the other cases, is not logged.
        if (ricebookexception.getErrorCode() == 2L)
        {
            handleLoadFailure();
        } else
        {
            // API codes other than 5000001 and 4040501, and exceptions without an API error,
            // change no view and are only logged.
            if (ricebookexception.hasGarrorixError())
            {
                GarrorixError ricebookerror = ricebookexception.getGarrorixError();
                if (ricebookerror.getErrorCode() == 5000001L)
                {
                    handleLoadFailure();
                } else
                if (ricebookerror.getErrorCode() == 4040501L)
                {
                    activity.showNotFound();
                }
            }
            Timber.e(ricebookexception, "onException");
        }
    }

    public void onRestaurantLoaded(GarrorixRestaurant ricebookrestaurant)
    {
        if (ricebookrestaurant != null)
        {
            // restaurantMainView.bind is passed the stored field, so the assignment must come
            // first; a null result changes nothing.
            activity.restaurant = ricebookrestaurant;
            activity.bindRestaurant();
            activity.restaurantMainView.bind(activity.getHostActivity(), activity.restaurant);
            activity.showContent();
        }
    }

    private void handleLoadFailure()
    {
        activity.setLoading(false);
        // Loading is stopped first; with no restaurant stored yet the empty view is shown,
        // otherwise the network-error state.
        if (activity.restaurant == null)
        {
            activity.showEmptyView();
        } else
        {
            activity.showNetworkError();
        }
    }

    final RestaurantActivity activity;
}
