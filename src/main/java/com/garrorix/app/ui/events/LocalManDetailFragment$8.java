/*
 * Refreshes the detail fragment's feed list with a loaded page and replaces its contents. If
 * nothing came back it hides the header tabs, and it asks for more while tab 1 holds under 10
 * items. It hands the list to the adapter only when tab 1 is current.
 */
package com.garrorix.app.ui.events;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixFeed;

import java.util.List;

class LocalManDetailFragment$8 extends RetrofitObserver<List<GarrorixFeed>> {
   final LocalManDetailFragment fragment;

   LocalManDetailFragment$8(LocalManDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onNext(List<GarrorixFeed> feeds) {
      this.showFeeds(feeds);
   }

   public void onGarrorixError(GarrorixException e) {
   }

   public void showFeeds(List<GarrorixFeed> feeds) {
      this.fragment.feeds.clear();
      this.fragment.feeds.addAll(feeds);
      if(this.fragment.feeds.size() == 0) {
         this.fragment.headerView.hideTabLayout();
      }

      // For example, 7 feeds while tab 1 is current triggers loadMore with false.
      if(this.fragment.feeds.size() < 10 && this.fragment.currentTab == 1) {
         LocalManDetailFragment.loadMore(this.fragment, false);
      }

      if(this.fragment.currentTab == 1 && this.fragment.adapter != null) {
         this.fragment.adapter.setFeeds(this.fragment.feeds);
         this.fragment.adapter.notifyDataSetChanged();
      }

   }
}
