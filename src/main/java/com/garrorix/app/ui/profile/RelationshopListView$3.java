/*
 * Retry action for the error layout: it reloads the same page, because a failed request leaves
 * nextCursor unchanged.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

class RelationshopListView$3 implements View.OnClickListener {
  final RelationshopListView relationshopListView;

  RelationshopListView$3(RelationshopListView relationshopListView) {
    this.relationshopListView = relationshopListView;
  }

  @Override
  public void onClick(View view) {
    this.relationshopListView.loadPage();
  }
}
