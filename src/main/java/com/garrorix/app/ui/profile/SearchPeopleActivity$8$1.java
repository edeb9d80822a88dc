/*
 * Gson type token for List<String>, used by SearchPeopleActivity$8 when it reloads the search
 * history on touch.
 */
package com.garrorix.app.ui.profile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchPeopleActivity$8$1 extends TypeToken<List<String>> {
  final SearchPeopleActivity$8 touchListener;

  SearchPeopleActivity$8$1(SearchPeopleActivity$8 touchListener) {
    this.touchListener = touchListener;
  }
}
