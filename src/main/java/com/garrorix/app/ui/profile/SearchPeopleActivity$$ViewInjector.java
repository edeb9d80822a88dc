/*
 * Binds the seven views of SearchPeopleActivity to its fields by resource id, and reset nulls them
 * all again. inject is what ButterKnife.inject runs from onCreate. Each lookup goes through the
 * finder's findRequiredView, which fails with the quoted field description if the id is absent
 * from source.
 */
package com.garrorix.app.ui.profile;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;

public class SearchPeopleActivity$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.profile.SearchPeopleActivity> {
  public void inject(ButterKnife.Finder finder, final com.garrorix.app.ui.profile.SearchPeopleActivity target, Object source) {
    target.mAutoCompleteTextView = (AutoCompleteTextView) finder.findRequiredView(source, R.id.searchInput, "field 'mAutoCompleteTextView'");
    target.mSearchButton = (ImageButton) finder.findRequiredView(source, R.id.searchButton, "field 'mSearchButton'");
    // The empty-result text is looked up by the platform id android.R.id.empty, so the layout must
    // use that id.
    target.textView = (TextView) finder.findRequiredView(source, android.R.id.empty, "field 'textView'");
    // progressBar and networkErrorContainer are kept as plain View, so no cast is needed and any
    // widget type can fill those slots.
    target.progressBar = finder.findRequiredView(source, R.id.searchProgressBar, "field 'progressBar'");
    target.mTryButton = (Button) finder.findRequiredView(source, R.id.tryButton, "field 'mTryButton'");
    target.networkErrorContainer = finder.findRequiredView(source, R.id.networkErrorContainer, "field 'networkErrorContainer'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.searchListView, "field 'listView'");
  }

  public void reset(com.garrorix.app.ui.profile.SearchPeopleActivity target) {
    target.mAutoCompleteTextView = null;
    target.mSearchButton = null;
    target.textView = null;
    target.progressBar = null;
    target.mTryButton = null;
    target.networkErrorContainer = null;
    target.listView = null;
  }
}
