/*
 * Touch handler for the search box. It reloads the saved history from the cache on every touch
 * event and opens it as a drop-down when it is not empty, just as the focus handler does on focus
 * gain.
 */
package com.garrorix.app.ui.profile;

import android.view.MotionEvent;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.ui.explore.SearchHistoryAdapter;

import java.util.ArrayList;

class SearchPeopleActivity$8 implements View.OnTouchListener {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$8(SearchPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    ArrayList list = (ArrayList)this.activity.cacheManager.get("key_history_search_by_nick_name", new SearchPeopleActivity$8$1(this).getType());
    if(GarrorixCollections.isNotEmpty(list)) {
      this.activity.historyAdapter = new SearchHistoryAdapter(this.activity.getActivity(), R.layout.item_search_history_list, list);
      this.activity.mAutoCompleteTextView.setAdapter(this.activity.historyAdapter);
      this.activity.mAutoCompleteTextView.showDropDown();
    }

    // Returning false leaves the event to the box's own handling, such as taking focus and placing
    // the cursor.
    return false;
  }
}
