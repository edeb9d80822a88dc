/*
 * Runs a search when the keyboard's search action or the Enter key is used in the search box.
 */
package com.garrorix.app.ui.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garrorix.app.utils.KeyboardUtil;

class SearchPeopleActivity$2 implements TextView.OnEditorActionListener {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$2(SearchPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // IME_NULL is the action id sent for an Enter key. Returning true consumes the event, while
    // any other action returns false and is left to the default handling.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
      KeyboardUtil.hideKeyboard(this.activity.mAutoCompleteTextView);
      this.activity.search();
      return true;
    } else {
      return false;
    }
  }
}
