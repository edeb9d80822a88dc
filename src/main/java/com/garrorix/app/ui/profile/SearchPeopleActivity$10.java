/*
 * Gson type token for List<String>; saveHistory uses its getType to read and write the cached
 * search history.
 */
package com.garrorix.app.ui.profile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchPeopleActivity$10 extends TypeToken<List<String>> {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$10(SearchPeopleActivity activity) {
    this.activity = activity;
  }
}
