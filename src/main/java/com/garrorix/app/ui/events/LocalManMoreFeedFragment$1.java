/*
 * Maps each page request of the feed fragment to a feed query for its activity, paged by the
 * adapter's last feed id.
 */
package com.garrorix.app.ui.events;

import com.garrorix.app.data.api.model.GarrorixFeed;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class LocalManMoreFeedFragment$1 implements Func1<Integer, Observable<? extends List<GarrorixFeed>>> {
   final LocalManMoreFeedFragment fragment;

   LocalManMoreFeedFragment$1(LocalManMoreFeedFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The page number is not used; since_id is 0, so only activity_id and, when positive, max_id
    * are sent.
    */
   public Observable<? extends List<GarrorixFeed>> call(Integer page) {
      long maxId = this.fragment.adapter.getLastFeedId();
      return this.fragment.userActivityService.getActivityFeeds(this.fragment.buildQueryParams(this.fragment.activityId, 0L, maxId));
   }
}
