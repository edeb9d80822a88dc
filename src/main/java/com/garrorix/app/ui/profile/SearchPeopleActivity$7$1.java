/*
 * Gson type token for List<String>, used by SearchPeopleActivity$7 when it reloads the search
 * history on focus.
 */
package com.garrorix.app.ui.profile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchPeopleActivity$7$1 extends TypeToken<List<String>> {
  final SearchPeopleActivity$7 focusListener;

  SearchPeopleActivity$7$1(SearchPeopleActivity$7 focusListener) {
    this.focusListener = focusListener;
  }
}
