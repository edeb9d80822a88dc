/*
 * Opens the profile page of the user tapped in the relationship list.
 */
package com.garrorix.app.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.api.model.GarrorixUser;

class RelationshopListView$2 implements AdapterView.OnItemClickListener {
  final RelationshopListView relationshopListView;

  RelationshopListView$2(RelationshopListView relationshopListView) {
    this.relationshopListView = relationshopListView;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Every adapter item is cast to GarrorixUser, so the list must be backed by an adapter of
    // users; the page is opened with the view's own context and that user's id.
    GarrorixUser user = (GarrorixUser) adapterView.getAdapter().getItem(position);
    ToActivities.openPeoplePage(this.relationshopListView.getContext(), user.getUserId());
  }
}
