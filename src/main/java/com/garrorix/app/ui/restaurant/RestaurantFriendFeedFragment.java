/*
 * Shows the friends-only feed for one restaurant and mirrors favorite changes made elsewhere. Each
 * page request becomes a friend-timeline call through $1. It listens on the shared event bus only
 * between onResume and onPause, so events posted while it is paused do not reach it. On a
 * TimelineFavoriteEvent it sets the matching feed's favorite flag and redraws the list.
 */
package com.garrorix.app.ui.restaurant;

import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.TimelineFavoriteEvent;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class RestaurantFriendFeedFragment extends BaseRestaurantFeedListFragment {
    @Override protected Observable<List<GarrorixFeed>> createPageObservable(Observable integerObservable) {
        return integerObservable.flatMap(new RestaurantFriendFeedFragment$1(this));
    }

    @Override public void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Timber.d("**onHiddenChanged:%s**", String.valueOf(hidden));
    }

    @Subscribe public void onFavoriteResult(TimelineFavoriteEvent event) {
        if (event != null) {
            int position = event.position;
            // The event carries a position and a feed id, and both must match, so an event for a
            // different list is ignored unless the feed at that position has the same id.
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
