/*
 * Shows one user's timeline as a paged list. Setup reads the user id, city id and empty-state text
 * from the arguments, falling back to the last known location's city. Each page request is turned
 * into a user-timeline call keyed on the adapter's last feed id, and onNext appends the results.
 * While started, the fragment listens on the event bus for login prompts and favourite changes. A
 * result from request code 1 can remove a feed with a fade-and-collapse animation or update its
 * favourite flag.
 */
package com.garrorix.app.ui.timeline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.core.events.TimelineFavoriteEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.ui.base.PagedListFragment;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class UserTimelineFragment extends PagedListFragment {

    @Inject
    FeedService feedService;
    @Inject
    GarrorixLocationManager locationManager;
    TimelineAdapter adapter;
    /**
     * Stays 0 when the arguments carry no user id.
     */
    long userId;
    private int cityId;

    @Override
    public void onNext(Object feeds) {
        // Relies on transformRequest emitting lists of GarrorixFeed.
        showFeeds((List<GarrorixFeed>) feeds);
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);
        GarrorixApp.get(getActivity().getApplicationContext());
        setContentLayout(R.layout.fragment_user_timeline);
    }

    @Override
    public void onViewCreated(View view, Bundle inState) {
        super.onViewCreated(view, inState);

        String emptyText = "暂无用户点评";
        if (getArguments() != null) {
            userId = getArguments().getLong("extra_user_id");
            // -1 marks a missing city, replaced below by the last known location's city.
            cityId = getArguments().getInt("extra_city_id", -1);
            if (getArguments().containsKey("extra_empty_text")) {
                emptyText = getArguments().getString("extra_empty_text");
            }
        }
        if (cityId == -1) {
            cityId = locationManager.getLastLocation().getCityId();
        }

        setEmptyText(emptyText);

        // The adapter exists before the first page loads because transformRequest reads its last
        // feed id.
        adapter = new TimelineAdapter(getActivity(), null, null, null);
        getListView().setAdapter(adapter);
        loadFirstPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits bus events to the time the
        // fragment is started; the two calls must stay paired.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onShowLoginDialog(ShowLoginDialogEvent event) {
        // Request code 201 is not handled in onActivityResult, which acts only on code 1.
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 201);
    }

    @Subscribe
    public void onFavoriteResult(TimelineFavoriteEvent event) {
        if (event == null) {
            return;
        }
        GarrorixFeed feed = adapter.getFeeds().get(event.position);
        // event.position is used directly as an adapter index; the id check makes sure the feed
        // there is the one the event refers to.
        if (feed != null && feed.getFeedId() == event.postId) {
            Timber.d("should update timeline");
            // A base feed stores the flag on its restaurant, any other feed on its ranking list.
            if (feed.isBaseFeed()) {
                feed.getBaseFeed().getRestaurant().setFavorited(event.favorited);
            } else {
                feed.getRankinglist().setFavorited(event.favorited);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Observable transformRequest(Observable requestObservable) {
        return requestObservable.flatMap(new Func1<Integer, Observable<? extends List<GarrorixFeed>>>() {
            @Override
            public Observable<? extends List<GarrorixFeed>> call(Integer page) {

                // The page number is ignored. Paging relies on max_id set to the last loaded feed
                // id, and it is omitted when that id is 0 or less.
                long lastFeedId = adapter.getLastFeedId();

                Map<String, String> params = buildParams(userId, 0, lastFeedId);
                return feedService.listUserTimeline(params);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        showErrorView();
    }

    public void showFeeds(List<GarrorixFeed> feeds) {
        adapter.addFeeds(feeds);
        // Checks the adapter's total, so an empty later page still leaves the content view
        // showing.
        if (GarrorixCollections.isEmpty(adapter.getFeeds())) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    /**
     * For example, user 7, city 2 and maxId 300 give {user_id=7, city_id=2, max_id=300}; a sinceId
     * of 0 is left out.
     */
    final Map<String, String> buildParams(long userId, long sinceId, long maxId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        params.put("city_id", String.valueOf(cityId));
        if (sinceId > 0) {
            params.put("since_id", String.valueOf(sinceId));
        }

        if (maxId > 0) {
            params.put("max_id", String.valueOf(maxId));
        }
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            Timber.d("====on activity result ===");
            if (data != null) {
                //handle data change
                handleDetailUpdate(data);
            }
        }
    }

    private void handleDetailUpdate(Intent data) {
        Timber.d("====handle feed detail update ===");
        Bundle bundle = data.getExtras();

        // A single result can both delete and carry a favourite flag; the deletion is handled
        // first.
        if (bundle.getBoolean("deleted", false)) {
            Timber.d("==handle feed deleted===");
            //feed should been deleted
            removeDeletedFeed(data);
        }

        if (bundle.containsKey("favorited")) {
            updateFavorite(data);
        }
    }

    private void removeDeletedFeed(Intent data) {
        //feed should been deleted
        long feedId = data.getLongExtra("extra_feed_id", -1);
        GarrorixFeed removingFeed = null;
        int position = 0;

        // position counts adapter indices until the match, so it is the feed's adapter index.
        for (GarrorixFeed feed : adapter.getFeeds()) {
            if (feed.getFeedId() == feedId) {
                removingFeed = feed;
                break;
            }
            position++;
        }
        if (removingFeed != null) {
            animateRemoveItem(position);
        }
    }

    private void updateFavorite(Intent data) {
        long feedId = data.getLongExtra("extra_feed_id", -1);
        GarrorixFeed updatingFeed = null;


        for (GarrorixFeed feed : adapter.getFeeds()) {
            if (feed.getFeedId() == feedId) {
                updatingFeed = feed;
                break;
            }
        }
        if (updatingFeed != null) {
            boolean favorited = data.getBooleanExtra("favorited", false);
            if (updatingFeed.isBaseFeed()) {
                updatingFeed.getBaseFeed().getRestaurant().setFavorited(favorited);
            } else {
                updatingFeed.getRankinglist().setFavorited(favorited);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void animateRemoveItem(final int position) {
        //only if position valid
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        //get the child view
        int headerViewNumber = getListView().getHeaderViewsCount();
        // getChildAt indexes visible children only. For example, position 5 with 1 header and
        // first visible position 3 gives child 3.
        final View itemView = getListView().getChildAt(position + headerViewNumber - getListView().getFirstVisiblePosition());
        // An off-screen item has no child view, so it is removed at once without animation.
        if (itemView == null) {
            adapter.removeItem(position);
            return;
        }

        // Transient state keeps the list from recycling this view while it animates.
        ViewCompat.setHasTransientState(itemView, true);
        //get layoutParams
        final ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The original height is kept so the view can be restored before it is reused.
        final int originalHeight = params.height;
        //fade out animator for view
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0f).setDuration(800);
        //height animator
        ValueAnimator heightAnimator = ValueAnimator.ofInt(itemView.getHeight(), 0);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                itemView.setLayoutParams(params);
            }
        });
        //animation set
        AnimatorSet animatorSet = new AnimatorSet();
        // The 800 ms fade runs first, then the height shrinks to 0 with the default duration.
        animatorSet.play(fadeOutAnimator).before(heightAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //remove item from adapter
                adapter.removeItem(position);
                //recover previous state
                itemView.setAlpha(1f);
                params.height = originalHeight;
                itemView.setLayoutParams(params);
                ViewCompat.setHasTransientState(itemView, false);
            }
        });
        animatorSet.start();
    }

}
