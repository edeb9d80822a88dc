/*
 * Observer for the restaurant tag request: a non-null list is bound into restaurantContentView
 * with the host activity and the content state is shown, while a null list is ignored.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;

import java.util.List;

class RestaurantActivityClosure6 extends RetrofitObserver
{

    RestaurantActivityClosure6(RestaurantActivity restaurantactivity)
    {
        super();
        activity = restaurantactivity;
    }

    @Override
    public void onNext(Object obj)
    {
        onTagsLoaded((List)obj);
    }

    @Override
    public void onGarrorixError(GarrorixException ricebookexception)
    {
        // Same test as the feed-info observer: code 2, or an API error coded 5000001, shows the
        // network error, and any other error is dropped without logging.
        if (ricebookexception.getErrorCode() == 2L || ricebookexception.hasGarrorixError() && ricebookexception.getGarrorixError().getErrorCode() == 5000001L)
        {
            activity.showNetworkError();
        }
    }

    public void onTagsLoaded(List<GarrorixRestaurantTag> list)
    {
        if (list != null)
        {
            activity.restaurantContentView.bindTags(activity.getHostActivity(), list);
            activity.showContent();
        }
    }

    final RestaurantActivity activity;
}
