/*
 * Opens the profile page of a user tapped in the search results.
 */
package com.garrorix.app.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.api.model.GarrorixUser;

class SearchPeopleActivity$1 implements AdapterView.OnItemClickListener {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$1(SearchPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The item comes from the activity's adapter field, which SearchPeopleActivity$5 replaces on
    // each result, and the page is opened with the application context.
    GarrorixUser user = (GarrorixUser) this.activity.adapter.getItem(position);
    ToActivities.openPeoplePage(this.activity.getApplicationContext(), user.getUserId());
  }
}
