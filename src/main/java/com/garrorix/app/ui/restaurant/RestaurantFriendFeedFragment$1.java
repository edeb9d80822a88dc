/*
 * Turns each page request into a friend-timeline request for the fragment's restaurant, paging by
 * the last feed id the adapter holds; the incoming integer is not used.
 */
package com.garrorix.app.ui.restaurant;

import com.garrorix.app.data.api.model.GarrorixFeed;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class RestaurantFriendFeedFragment$1 implements Func1<Integer, Observable<? extends List<GarrorixFeed>>> {

    final RestaurantFriendFeedFragment fragment;

    RestaurantFriendFeedFragment$1(RestaurantFriendFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<? extends List<GarrorixFeed>> call(Integer integer) {
        long lastFeedId = fragment.adapter.getLastFeedId();
        // An id of 0 is sent as null, so no paging id is passed in that case.
        Observable observable = fragment.restaurantService.listFriendTimeline(fragment.getRestaurantId(), null, lastFeedId != 0L ? ((Long) (lastFeedId)) : null);
        return observable;
    }

}
