/*
 * Screen for searching users by nickname, with a drop-down of past search terms cached under a
 * single key. onCreate binds views and listeners. search saves the term, refreshes the history,
 * shows the progress bar and subscribes SearchPeopleActivity$5 to the service result, which fills
 * the list or shows the empty or error state. The history is a list of strings whose last element,
 * as written by saveHistory, is the clear-history entry. showHistory, the focus and touch handlers
 * and saveHistory all read it, and SearchPeopleActivity$9 empties it.
 */
package com.garrorix.app.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.explore.SearchHistoryAdapter;
import com.garrorix.app.utils.KeyboardUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SearchPeopleActivity extends GarrorixActivity {

  @Inject
  UserService userService;

  @Inject
  CacheManager cacheManager;

  AutoCompleteTextView mAutoCompleteTextView;

  ImageButton mSearchButton;

  TextView textView;

  View progressBar;

  Button mTryButton;

  View networkErrorContainer;

  ListView listView;

  PeopleListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_search_people);
    // Views must be bound before bindListeners runs, because it sets listeners on listView,
    // mAutoCompleteTextView, mSearchButton and mTryButton.
    ButterKnife.inject(this);

    setTitle("搜索好友");

    bindListeners();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Reloading on each resume picks up history saved in the meantime. The screen then comes back
    // with the history adapter current and no drop-down open.
    showHistory();
    mAutoCompleteTextView.clearFocus();
    mAutoCompleteTextView.dismissDropDown();
  }

  private void bindListeners() {
    listView.setOnItemClickListener(new SearchPeopleActivity$1(this));

    mAutoCompleteTextView.setOnEditorActionListener(new SearchPeopleActivity$2(this));

    mSearchButton.setOnClickListener(new SearchPeopleActivity$3(this));

    mTryButton.setOnClickListener(new SearchPeopleActivity$4(this));
  }

  final void search() {
    String content = mAutoCompleteTextView.getText().toString();

    // Blank text does nothing: no history entry is saved and no request is sent.
    if (!TextUtils.isEmpty(content)) {
      // The term is saved before the request goes out, so it enters the history even if the search
      // fails.
      saveHistory(content);
      showHistory();

      // Only the progress bar stays visible until SearchPeopleActivity$5 switches to the results,
      // the empty text or the error container.
      listView.setVisibility(View.INVISIBLE);
      textView.setVisibility(View.INVISIBLE);
      progressBar.setVisibility(View.VISIBLE);
      networkErrorContainer.setVisibility(View.INVISIBLE);

      GarrorixObservable.bindActivity(this, userService.searchUsers(content))
          .subscribe(new SearchPeopleActivity$5(this));
    }
  }

  /**
   * Adapter of the history drop-down, or null when no history is cached. showHistory and the focus
   * and touch handlers all replace it.
   */
  SearchHistoryAdapter historyAdapter = null;

  final void showHistory() {
    ArrayList<String> list = cacheManager
        .get("key_history_search_by_nick_name",
            new SearchPeopleActivity$6(this).getType());

    if (GarrorixCollections.isNotEmpty(list)) {
      historyAdapter = new SearchHistoryAdapter(getActivity(), R.layout.item_search_history_list, list);
    } else {
      historyAdapter = null;
    }

    mAutoCompleteTextView.setAdapter(historyAdapter);
    // The three listeners are created again on each call. The item click listener receives the
    // adapter that is current at this moment.
    mAutoCompleteTextView.setOnFocusChangeListener(new SearchPeopleActivity$7(this));

    mAutoCompleteTextView.setOnTouchListener(new SearchPeopleActivity$8(this));

    final SearchHistoryAdapter currentAdapter = historyAdapter;
    mAutoCompleteTextView.setOnItemClickListener(new SearchPeopleActivity$9(this, currentAdapter));
  }

  private void saveHistory(String keyword) {
    Type type = new SearchPeopleActivity$10(this).getType();
    List<String> list = cacheManager.get("key_history_search_by_nick_name", type);

    // A term already in the history is neither moved nor duplicated, and the cache is left as it
    // was.
    if (list == null || !list.contains(keyword)) {
      List<String> newList = new LinkedList<String>();
      // The new term goes first, so the list runs newest first with the clear entry last. For
      // example, a first search for tom on no history gives [tom, clear entry], and a later ann
      // gives [ann, tom, clear entry].
      newList.add(keyword);

      if (GarrorixCollections.isEmpty(list)) {
        // the first history also gets the trailing entry that clears the history
        newList.add(getResources().getString(R.string.clear_search_history));
      } else {
        // Caps the history: with 9 entries (8 terms plus the clear entry last), index 7, the
        // oldest term, is removed, and prepending the new term brings the total back to 9.
        if (list.size() > 8) {
          list.remove(7);
        }

        newList.addAll(list);
      }

      cacheManager.putAsync("key_history_search_by_nick_name", newList, type);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Hiding the keyboard here keeps it from staying open once the activity leaves the foreground.
    KeyboardUtil.hideKeyboard(mAutoCompleteTextView);
  }
}
