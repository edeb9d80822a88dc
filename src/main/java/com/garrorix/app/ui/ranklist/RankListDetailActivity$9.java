/*
 * Turns LikeView like and unlike events into rankListService requests for the current ranking
 * list. Each request goes through GarrorixObservable.bindActivity with the activity, and its
 * result goes to likeObserver or unlikeObserver.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.ui.feed.detail.LikeView;

class RankListDetailActivity$9 implements LikeView.OnLikeCallBack {
    final RankListDetailActivity activity;

    RankListDetailActivity$9(RankListDetailActivity rankListDetailActivity) {
        activity = rankListDetailActivity;
    }

    @Override
    public void onLike() {
        // rankListId is unboxed with longValue(), so it must be non-null before the user can like.
        GarrorixObservable.bindActivity(activity.getActivity(), activity.favoritesService.createLike(activity.rankListId.longValue())).subscribe(activity.likeObserver);
    }

    @Override
    public void onUnlike() {
        GarrorixObservable.bindActivity(activity.getActivity(), activity.favoritesService.destroyLike(activity.rankListId.longValue())).subscribe(activity.unlikeObserver);
    }
}
