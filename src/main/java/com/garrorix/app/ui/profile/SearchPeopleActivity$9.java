/*
 * Handles taps in the search-history drop-down and acts only on its trailing entry. The count is
 * read from the activity's current historyAdapter.
 */
package com.garrorix.app.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.ui.explore.SearchHistoryAdapter;

import java.util.ArrayList;

class SearchPeopleActivity$9 implements AdapterView.OnItemClickListener {
  final SearchPeopleActivity activity;
  final SearchHistoryAdapter historyAdapter;

  SearchPeopleActivity$9(SearchPeopleActivity activity, SearchHistoryAdapter historyAdapter) {
    this.activity = activity;
    this.historyAdapter = historyAdapter;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // the last entry clears the search history
    if(position == this.activity.historyAdapter.getCount() - 1) {
      // For example, with three terms plus the trailing entry the count is 4, and only position 3
      // gets here. An empty list is stored instead of dropping the key, so the next saveHistory
      // treats the history as empty and adds the trailing entry again.
      ArrayList list = GarrorixCollections.newArrayList();
      this.activity.cacheManager.put("key_history_search_by_nick_name", list, new SearchPeopleActivity$9$1(this).getType());
      this.activity.mAutoCompleteTextView.setText("");
      // showHistory then finds an empty list and sets the box's adapter to null, leaving the
      // drop-down with nothing to show.
      this.activity.showHistory();
    }

  }
}
