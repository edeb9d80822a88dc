/*
 * Endless-scroll hook for the relationship list: every load-more event fetches the next page.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.ui.base.EndlessScrollListener;

class RelationshopListView$1 extends EndlessScrollListener {
  final RelationshopListView relationshopListView;

  RelationshopListView$1(RelationshopListView relationshopListView) {
    this.relationshopListView = relationshopListView;
  }

  @Override
  public void onLoadMore(int page, int totalItemsCount) {
    // page and totalItemsCount are ignored; loadPage takes its position from the view's nextCursor
    // instead.
    this.relationshopListView.loadPage();
  }
}
