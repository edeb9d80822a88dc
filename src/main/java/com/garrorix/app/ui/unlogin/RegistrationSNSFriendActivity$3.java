/*
 * Receives the friend list. A non-empty result is appended to the activity's shared users list and
 * the adapter is refreshed. An empty or null result, and an error, both show the empty layout
 * instead. In every branch the progress bar is hidden and the list is shown, so the headers with
 * the check-all box stay visible.
 */
package com.garrorix.app.ui.unlogin;

import android.view.View;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixUser;

import java.util.List;

class RegistrationSNSFriendActivity$3 extends RetrofitObserver<List<GarrorixUser>> {
   final RegistrationSNSFriendActivity activity;

   RegistrationSNSFriendActivity$3(RegistrationSNSFriendActivity activity) {
      this.activity = activity;
   }

   public void onNext(List<GarrorixUser> friends) {
      if(friends != null && friends.size() > 0) {
         // The adapter holds this same list, so appending and then notifying is enough to show the
         // rows.
         this.activity.users.addAll(friends);
         this.activity.contactsAdapter.notifyDataSetChanged();
         // INVISIBLE keeps the progress bar's space.
         this.activity.progressBar.setVisibility(View.INVISIBLE);
         this.activity.listView.setVisibility(View.VISIBLE);
      } else {
         this.activity.emptyLayout.setVisibility(View.VISIBLE);
         this.activity.listView.setVisibility(View.VISIBLE);
         this.activity.progressBar.setVisibility(View.INVISIBLE);
      }

   }

   public void onGarrorixError(GarrorixException exception) {
      this.activity.emptyLayout.setVisibility(View.VISIBLE);
      this.activity.listView.setVisibility(View.VISIBLE);
      this.activity.progressBar.setVisibility(View.INVISIBLE);
   }
}
