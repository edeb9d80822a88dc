/*
 * Gson type token for List<String>, used by showHistory to read the cached search history.
 */
package com.garrorix.app.ui.profile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchPeopleActivity$6 extends TypeToken<List<String>> {
  final SearchPeopleActivity activity;

  SearchPeopleActivity$6(SearchPeopleActivity activity) {
    this.activity = activity;
  }
}
