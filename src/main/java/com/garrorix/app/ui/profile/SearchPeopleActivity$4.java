/*
 * Retry button handler: it repeats the search with whatever text is currently in the search box.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

class SearchPeopleActivity$4 implements View.OnClickListener {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$4(SearchPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.search();
  }
}
