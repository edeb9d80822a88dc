/*
 * Shows one restaurant's feed entries in a paged list and keeps that list in step with edits made
 * on other screens. When the view exists it builds a TimelineAdapter, attaches it to the paged
 * list and asks the base class for the first page. Each page delivered to onNext is appended
 * through setFeeds, and an adapter that is still empty afterwards switches to the empty view.
 * Subclasses supply the page source and read the restaurant id from the fragment arguments. A
 * result with request code 1 either removes a deleted feed with a fade-then-collapse animation or
 * updates a favorite flag in place.
 */
package com.garrorix.app.ui.restaurant;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.ui.base.PagedListFragment;
import com.garrorix.app.ui.timeline.TimelineAdapter;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseRestaurantFeedListFragment extends PagedListFragment {

    /**
     * Created in onViewCreated, so it is null before the view exists; the subclasses, their page
     * functions and the animation listener read it directly.
     */
    protected TimelineAdapter adapter;

    @Inject RestaurantService restaurantService;

    /**
     * Receives each loaded page; the cast relies on the subclasses' createPageObservable emitting
     * List<GarrorixFeed>.
     */
    @Override public void onNext(Object object) {
        setFeeds((List<GarrorixFeed>) object);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_common_list);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TimelineAdapter(getActivity(), null, null, null);
        adapter.setViewBinderEnabled(false);
        getListView().setAdapter(adapter);
        setEmptyText("暂时没有点评或吐槽");
        // Runs only after the adapter is attached, because the page callbacks append to it.
        loadFirstPage();
    }

    @Override public void onError(Throwable throwable) {
        showErrorView();
    }

    /**
     * Appends rather than replaces, so each later page extends the list; the empty view appears
     * only while no page has returned anything.
     */
    public void setFeeds(List<GarrorixFeed> feeds) {
        showContentView();
        adapter.addFeeds(feeds);
        if (adapter.getCount() == 0) {
            showEmptyView();
        }
    }

    protected long getRestaurantId() {
        Bundle args = getArguments();
        // Yields -1 when there are no arguments or no id key.
        return args != null ? args.getLong("extra_restaurant_id", -1) : -1;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            handleResultExtras(data);
        }
    }

    // 删除某个feed，或者修改某个feed
    private void handleResultExtras(Intent data) {
        Bundle extras = data.getExtras();
        // The two extras are checked independently, so one result may trigger removal, a favorite
        // update, both or neither.
        if (extras.getBoolean("deleted", false)) {
            removeDeletedFeed(data);
        }
        if (extras.containsKey("favorited")) {
            updateFavoriteState(data);
        }
    }

    private void removeDeletedFeed(Intent data) {
        long feedId = data.getLongExtra("extra_feed_id", -1);
        GarrorixFeed removedFeed = null;
        // Counts rows while scanning; it is used only when a match was found, since otherwise it
        // ends equal to the list size.
        int position = 0;
        for (GarrorixFeed feed : adapter.getFeeds()) {
            if (feed.getFeedId() == feedId) {
                removedFeed = feed;
                break;
            }
            position++;
        }
        if (removedFeed != null) {
            animateRemoveAt(position);
        }
    }

    private void updateFavoriteState(Intent data) {
        long feedId = data.getLongExtra("extra_feed_id", -1);
        // Despite its name this holds the feed to update; nothing is removed here.
        GarrorixFeed removedFeed = null;
        for (GarrorixFeed feed : adapter.getFeeds()) {
            if (feed.getFeedId() == feedId) {
                removedFeed = feed;
                break;
            }
        }
        if (removedFeed != null) {
            boolean isFavorited = data.getBooleanExtra("favorited", false);
            // A base feed keeps the flag on its restaurant, any other feed on its ranking list.
            if (removedFeed.isBaseFeed()) {
                removedFeed.getBaseFeed().getRestaurant().setFavorited(isFavorited);
            } else {
                removedFeed.getRankinglist().setFavorited(isFavorited);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void animateRemoveAt(final int position) {
        // Guards against a position that no longer fits the adapter.
        if (position >= 0 && position < adapter.getCount()) {
            // 子 View 的下标相对于第一个可见项
            int targetPosition = position + getListView().getHeaderViewsCount()
                - getListView().getFirstVisiblePosition();
            // For example, feed 5 with one header and first visible position 3 gives child index
            // 3. The child is null when the row is off screen, and then the feed is removed without
            // the animation.
            final View view = getListView().getChildAt(targetPosition);
            if (view != null) {
                // Marks the row transient so the list does not recycle it for another item while
                // it animates.
                ViewCompat.setHasTransientState(view, true);
                final ViewGroup.LayoutParams lp = view.getLayoutParams();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                    view, "alpha", 1f, 0f).setDuration(800);
                // Shrinks the row from its current height to 0; listener $1 writes each value into
                // the shared layout params.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getHeight(), 0);
                valueAnimator.addUpdateListener(new BaseRestaurantFeedListFragment$1(this, lp, view));
                AnimatorSet animation = new AnimatorSet();
                animation.play(objectAnimator).before(valueAnimator); // 先做透明动画，再做高度缩短动画
                // Listener $2 removes the feed from the adapter and resets the row once both
                // animations have finished.
                animation.addListener(new BaseRestaurantFeedListFragment$2(this, position, view, lp));
                animation.start();
            } else {
                adapter.removeItem(position);
            }
        }
    }
}
