/*
 * Search button handler: it hides the keyboard from the search box, then runs the same search as
 * the keyboard action.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.utils.KeyboardUtil;

class SearchPeopleActivity$3 implements View.OnClickListener {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$3(SearchPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    KeyboardUtil.hideKeyboard(this.activity.mAutoCompleteTextView);
    this.activity.search();
  }
}
