/*
 * Gson type token for List<String>, used by SearchPeopleActivity$9 when it writes an empty search
 * history.
 */
package com.garrorix.app.ui.profile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchPeopleActivity$9$1 extends TypeToken<List<String>> {
  final SearchPeopleActivity$9 itemClickListener;

  SearchPeopleActivity$9$1(SearchPeopleActivity$9 itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
