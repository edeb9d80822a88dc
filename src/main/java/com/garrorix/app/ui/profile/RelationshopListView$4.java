/*
 * Receives each page of followings or followers that loadPage requests and updates the view's
 * cursor, scroll listener, adapter and visible layout. A service error switches the view to its
 * error layout.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.model.GarrorixUserListResult;

import java.util.List;

class RelationshopListView$4 extends RetrofitObserver<GarrorixUserListResult> {
  final RelationshopListView relationshopListView;

  RelationshopListView$4(RelationshopListView relationshopListView) {
    this.relationshopListView = relationshopListView;
  }

  @Override
  public void onGarrorixError(GarrorixException error) {
    this.relationshopListView.showErrorLayout();
  }

  @Override
  public void onNext(GarrorixUserListResult relationshopResult) {
    // A null result changes nothing, so whatever layout was showing stays on screen.
    if (relationshopResult != null) {
      relationshopListView.nextCursor = relationshopResult.getNextCursor();
      // a cursor of -1 means there are no more pages
      if (relationshopListView.nextCursor == -1) {
        // Removing the scroll listener stops further load-more calls, so no request is made past
        // the last page.
        relationshopListView.mListView.setOnScrollListener(null);
      }

      List<GarrorixUser> garrorixUsers = relationshopResult.getGarrorixUsers();
      // Pages are appended to the same adapter, so successive cursors build one growing list.
      if (garrorixUsers != null && garrorixUsers.size() > 0) {
        relationshopListView.showListLayout();
        relationshopListView.adapter.addUsers(garrorixUsers);
      } else {
        // An empty page after earlier ones keeps the list visible; the empty message appears only
        // when nothing has been loaded at all or there is no adapter.
        if (relationshopListView.adapter == null || relationshopListView.adapter.getCount() == 0) {
          relationshopListView.showEmptyLayout();
        }
      }
    }
  }
}
