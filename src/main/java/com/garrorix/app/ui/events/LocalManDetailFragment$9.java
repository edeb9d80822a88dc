/*
 * Refreshes the detail fragment's leaderboard list with a loaded result and replaces its contents.
 * It asks for more while tab 2 holds under 10 entries and hands the list to the adapter only when
 * tab 2 is current.
 */
package com.garrorix.app.ui.events;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixActivityLeaderboard;

import java.util.List;

class LocalManDetailFragment$9 extends RetrofitObserver<List<GarrorixActivityLeaderboard>> {
   final LocalManDetailFragment fragment;

   LocalManDetailFragment$9(LocalManDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onNext(List<GarrorixActivityLeaderboard> leaderboards) {
      this.showLeaderboard(leaderboards);
   }

   public void onGarrorixError(GarrorixException e) {
   }

   public void showLeaderboard(List<GarrorixActivityLeaderboard> leaderboards) {
      this.fragment.leaderboards.clear();
      this.fragment.leaderboards.addAll(leaderboards);
      if(this.fragment.leaderboards.size() < 10 && this.fragment.currentTab == 2) {
         LocalManDetailFragment.loadMore(this.fragment, false);
      }

      if(this.fragment.currentTab == 2 && this.fragment.adapter != null) {
         // One adapter serves both tabs, so setFeeds is given the leaderboard list here.
         this.fragment.adapter.setFeeds(this.fragment.leaderboards);
         this.fragment.adapter.notifyDataSetChanged();
      }

   }
}
