/*
 * Shows the feeds posted for one activity as a paged timeline list, fetching pages through
 * UserActivityService and adding each result to a TimelineAdapter. transformRequest maps each page
 * request to a call keyed by the activity id and the adapter's last feed id, and onNext passes
 * results to showFeeds, which picks the content or empty view. While started, the fragment listens
 * on the bus for favorite changes and login prompts. Results from a returned activity can delete a
 * feed, with a fade and collapse animation, or update its favorite flag.
 */
package com.garrorix.app.ui.events;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.core.events.TimelineFavoriteEvent;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.PagedListFragment;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class LocalManMoreFeedFragment extends PagedListFragment<List<GarrorixFeed>> {
   /**
    * Holds the displayed feeds; created in onViewCreated and read by the request mapper and every
    * update handler.
    */
   TimelineAdapter adapter;
   long activityId;
   @Inject
   UserActivityService userActivityService;


   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentLayout(R.layout.layout_timeline_list);
   }

   public void onError(Throwable e) {
      this.showErrorView();
   }

   public void onNext(List<GarrorixFeed> feeds) {
      this.showFeeds(feeds);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if(this.getArguments() != null) {
         this.activityId = this.getArguments().getLong("key_activity_id");
      }

      this.setEmptyText("暂无点评");
      this.adapter = new TimelineAdapter(this.getActivity(), null, null, null);
      this.getListView().setAdapter(this.adapter);
      // Loading starts only after the adapter exists, since each request reads its last feed id.
      this.loadFirstPage();
   }

   protected Observable transformRequest(Observable request) {
      return request.flatMap(new LocalManMoreFeedFragment$1(this));
   }

   /**
    * activity_id is always sent, and since_id and max_id only when above zero, so
    * buildQueryParams(3, 0, 0) yields just activity_id=3.
    */
   final Map<String, String> buildQueryParams(long activityId, long sinceId, long maxId) {
      HashMap params = new HashMap();
      params.put("activity_id", String.valueOf(activityId));
      if(sinceId > 0L) {
         params.put("since_id", String.valueOf(sinceId));
      }

      if(maxId > 0L) {
         params.put("max_id", String.valueOf(maxId));
      }

      return params;
   }

   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 1 is handled, and a result without data changes nothing.
      if(requestCode == 1) {
         Timber.d("====on activity result ===", new Object[0]);
         if(data != null) {
            this.handleFeedUpdate(data);
         }
      }

   }

   @Subscribe
   public void onFavoriteResult(TimelineFavoriteEvent event) {
      if(event != null) {
         // event.position indexes the adapter's feeds; the id check below skips the update when
         // that slot holds a different feed.
         GarrorixFeed feed = this.adapter.getFeeds().get(event.position);
         if(feed != null && feed.getFeedId() == event.postId) {
            Timber.d("should update timeline", new Object[0]);
            // A base feed keeps its favorite flag on its restaurant, other feeds on their ranking
            // list.
            if(feed.isBaseFeed()) {
               feed.getBaseFeed().getRestaurant().setFavorited(event.favorited);
            } else {
               feed.getRankinglist().setFavorited(event.favorited);
            }

            this.adapter.notifyDataSetChanged();
         }
      }

   }

   /**
    * Registered only between onStart and onStop, so bus events while stopped are not received.
    */
   public void onStart() {
      super.onStart();
      BusProvider.getBus().register(this);
   }

   public void onStop() {
      super.onStop();
      BusProvider.getBus().unregister(this);
   }

   @Subscribe
   public void onShowLoginDialog(ShowLoginDialogEvent event) {
      this.startActivityForResult(new Intent(this.getActivity(), LoginActivity.class), 201);
   }

   /**
    * Chooses the empty or content view from the adapter's feeds after adding, not from this page
    * alone.
    */
   public void showFeeds(List<GarrorixFeed> feeds) {
      this.adapter.addFeeds(feeds);
      if(GarrorixCollections.isEmpty(this.adapter.getFeeds())) {
         this.showEmptyView();
      } else {
         this.showContentView();
      }
   }

   /**
    * Scans for the feed with the extra id; position counts the feeds before it, so ids 5, 9, 12
    * with target 9 give 1. A missing id leaves feed null and removes nothing.
    */
   private void handleFeedDeleted(Intent intent) {
      long feedId = intent.getLongExtra("extra_feed_id", -1L);
      Iterator iterator = this.adapter.getFeeds().iterator();

      GarrorixFeed feed;
      int position = 0;
      while(true) {
         if(!iterator.hasNext()) {
            feed = null;
            break;
         }

         feed = (GarrorixFeed)iterator.next();
         if(feed.getFeedId() == feedId) {
            break;
         }

         ++position;
      }

      if(feed != null) {
         this.removeFeedAt(position);
      }

   }

   /**
    * Finds the first feed with the extra id and sets its favorite flag from the favorited extra,
    * which defaults to false; no match changes nothing.
    */
   private void handleFeedFavorited(Intent intent) {
      long feedId = intent.getLongExtra("extra_feed_id", -1L);
      Iterator iterator = this.adapter.getFeeds().iterator();

      GarrorixFeed feed;
      do {
         if(!iterator.hasNext()) {
            feed = null;
            break;
         }

         feed = (GarrorixFeed)iterator.next();
      } while(feed.getFeedId() != feedId);

      if(feed != null) {
         boolean favorited = intent.getBooleanExtra("favorited", false);
         if(feed.isBaseFeed()) {
            feed.getBaseFeed().getRestaurant().setFavorited(favorited);
         } else {
            feed.getRankinglist().setFavorited(favorited);
         }

         this.adapter.notifyDataSetChanged();
      }

   }

   private void handleFeedUpdate(Intent intent) {
      Timber.d("====handle feed detail update ===", new Object[0]);
      Bundle extras = intent.getExtras();
      // Both checks run, so one result can delete a feed and also update a favorite flag.
      if(extras.getBoolean("deleted", false)) {
         Timber.d("==handle feed deleted===", new Object[0]);
         this.handleFeedDeleted(intent);
      }

      if(extras.containsKey("favorited")) {
         this.handleFeedFavorited(intent);
      }

   }

   /**
    * Out-of-range positions are ignored. The on-screen child index subtracts the first visible
    * position and adds the header count: position 4, one header and first visible 2 give child 3.
    */
   private void removeFeedAt(int position) {
      if(position >= 0 && position < this.adapter.getCount()) {
         int headerViewsCount = this.getListView().getHeaderViewsCount();
         View child = this.getListView().getChildAt(position + headerViewsCount - this.getListView().getFirstVisiblePosition());
         if(child != null) {
            // Transient state keeps the list from recycling this row while it animates.
            ViewCompat.setHasTransientState(child, true);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(child, "alpha", new float[]{1.0F, 0.0F}).setDuration(800L);
            ValueAnimator collapse = ValueAnimator.ofInt(new int[]{child.getHeight(), 0});
            collapse.addUpdateListener(new LocalManMoreFeedFragment$2(this, layoutParams, child));
            AnimatorSet animatorSet = new AnimatorSet();
            // The 800 ms fade runs fully before the height collapses to 0; the end listener then
            // removes the item.
            animatorSet.play(fadeOut).before(collapse);
            animatorSet.addListener(new LocalManMoreFeedFragment$3(this, position, child, layoutParams));
            animatorSet.start();
         } else {
            // A row not on screen has no child view, so the item is removed at once without
            // animation.
            this.adapter.getFeeds().remove(position);
            this.adapter.notifyDataSetChanged();
         }
      }

   }
}
