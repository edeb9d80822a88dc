/*
 * Focus handler for the search box. On gaining focus it shows the saved search history as a
 * drop-down. On losing focus it hides the keyboard and the drop-down.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.ui.explore.SearchHistoryAdapter;
import com.garrorix.app.utils.KeyboardUtil;

import java.util.ArrayList;

class SearchPeopleActivity$7 implements View.OnFocusChangeListener {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$7(SearchPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if(!hasFocus) {
      KeyboardUtil.hideKeyboard(this.activity.mAutoCompleteTextView);
      this.activity.mAutoCompleteTextView.clearFocus();
      this.activity.mAutoCompleteTextView.dismissDropDown();
    } else {
      // History is re-read from the cache on every focus gain, so terms saved since showHistory
      // last ran appear. The adapter built here also replaces historyAdapter, whose count
      // SearchPeopleActivity$9 checks.
      ArrayList list = (ArrayList)this.activity.cacheManager.get("key_history_search_by_nick_name", new SearchPeopleActivity$7$1(this).getType());
      // With no saved history nothing changes, so no drop-down opens.
      if(GarrorixCollections.isNotEmpty(list)) {
        this.activity.historyAdapter = new SearchHistoryAdapter(this.activity.getActivity(), R.layout.item_search_history_list, list);
        this.activity.mAutoCompleteTextView.setAdapter(this.activity.historyAdapter);
        this.activity.mAutoCompleteTextView.showDropDown();
      }
    }

  }
}
