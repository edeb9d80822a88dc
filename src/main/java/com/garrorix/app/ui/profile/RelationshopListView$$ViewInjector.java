/*
 * Binds the six child views of RelationshopListView to its fields by resource id, and clears them
 * again. inject looks each view up in source through the ButterKnife finder, which fails with the
 * quoted field description if an id is absent from the layout. reset sets every field back to null
 * so the view no longer holds them.
 */
package com.garrorix.app.ui.profile;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;

public class RelationshopListView$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.profile.RelationshopListView> {
  public void inject(ButterKnife.Finder finder, final com.garrorix.app.ui.profile.RelationshopListView target, Object source) {
    target.mProgressBar = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    // The empty-state text is looked up by the platform id android.R.id.empty, not an app resource
    // id, so the layout must declare it with that id.
    target.mEmptyView = (TextView) finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.mErrorLayout = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mTryTextView = (TextView) finder.findRequiredView(source, R.id.tryTextView, "field 'mTryTextView'");
    target.mTryButton = (Button) finder.findRequiredView(source, R.id.tryButton, "field 'mTryButton'");
  }

  public void reset(com.garrorix.app.ui.profile.RelationshopListView target) {
    target.mProgressBar = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mErrorLayout = null;
    target.mTryTextView = null;
    target.mTryButton = null;
  }
}
