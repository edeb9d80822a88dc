/*
 * Receives the user list for one search and decides which one of the list, the empty text, the
 * progress bar and the network-error container is visible.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixUser;

import java.util.List;

class SearchPeopleActivity$5 extends RetrofitObserver<List<GarrorixUser>> {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$5(SearchPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGarrorixError(GarrorixException e) {
    // Whatever the error code, the end state is the same: the list, empty text and progress bar
    // are hidden and only the network-error container is shown. For example, code 2 and code 5
    // look identical on screen.
    if (e.getErrorCode() == 2L) {
      this.activity.listView.setVisibility(View.INVISIBLE);
      this.activity.textView.setVisibility(View.INVISIBLE);
      this.activity.progressBar.setVisibility(View.INVISIBLE);
      this.activity.networkErrorContainer.setVisibility(View.VISIBLE);
    } else {
      this.activity.listView.setVisibility(View.INVISIBLE);
      this.activity.textView.setVisibility(View.INVISIBLE);
      this.activity.progressBar.setVisibility(View.INVISIBLE);
      this.activity.networkErrorContainer.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onNext(List<GarrorixUser> users) {
    if (users != null && users.size() > 0) {
      // A fresh adapter is made for each result, so new results replace earlier ones rather than
      // being appended. The result item click handler reads this same field.
      activity.adapter = new PeopleListAdapter(activity.getActivity(), false, false);
      activity.listView.setAdapter(activity.adapter);
      activity.adapter.addUsers(users);
      activity.listView.setVisibility(View.VISIBLE);
      activity.networkErrorContainer.setVisibility(View.INVISIBLE);
      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.textView.setVisibility(View.INVISIBLE);
    } else {
      // A null or empty list shows only the empty text.
      activity.listView.setVisibility(View.INVISIBLE);
      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.networkErrorContainer.setVisibility(View.INVISIBLE);
      activity.textView.setVisibility(View.VISIBLE);
    }
  }
}
