/*
 * Shows the feeds not written by friends for one restaurant, and is the only tab when logged out.
 * Each page request becomes a not-friend timeline call through $1. Between onResume and onPause it
 * listens on the shared event bus, and on a TimelineFavoriteEvent it sets the matching feed's
 * favorite flag and redraws.
 */
package com.garrorix.app.ui.restaurant;

import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.TimelineFavoriteEvent;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class RestaurantNotFriendFeedFragment extends BaseRestaurantFeedListFragment {
    @Override
    protected Observable<List<GarrorixFeed>> createPageObservable(Observable integerObservable) {
        return integerObservable.flatMap(new RestaurantNotFriendFeedFragment$1(this));
    }

    @Override public void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe public void onFavoriteResult(TimelineFavoriteEvent event) {
        if (event != null) {
            int position = event.position;
            // Both the position and the feed id must match before anything changes, so events
            // meant for another list are ignored.
            if (position >= 0 && position < adapter.getFeeds().size()) {
                GarrorixFeed listFeed = adapter.getFeeds().get(position);
                if (listFeed != null && listFeed.getFeedId() == event.postId) {
                    Timber.d("should update timeline");
                    if (listFeed.isBaseFeed()) {
                        listFeed.getBaseFeed().getRestaurant().setFavorited(event.favorited);
                    } else {
                        listFeed.getRankinglist().setFavorited(event.favorited);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
