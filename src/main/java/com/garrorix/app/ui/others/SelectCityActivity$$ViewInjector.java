/*
 * Binds the five views of SelectCityActivity's layout to its fields with ButterKnife: inject looks
 * up each id and casts the view to the field's type, and reset sets the same five fields back to
 * null.
 */
package com.garrorix.app.ui.others;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garrorix.app.R;

import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

public class SelectCityActivity$$ViewInjector implements ButterKnife.Injector<SelectCityActivity> {
  public void inject(ButterKnife.Finder finder, final SelectCityActivity target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from the
    // source, so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PinnedSectionListView) view;
    view = finder.findRequiredView(source, R.id.try_button, "field 'mTryButton'");
    target.tryButton = (Button) view;
    view = finder.findRequiredView(source, R.id.network_error, "field 'mNetworkError'");
    // networkError and loadingView are declared as plain View, so they need no cast.
    target.networkError = view;
    view = finder.findRequiredView(source, R.id.pd_loading, "field 'mPdLoading'");
    target.loadingView = view;
  }

  public void reset(SelectCityActivity target) {
    target.editText = null;
    target.listView = null;
    target.tryButton = null;
    target.networkError = null;
    target.loadingView = null;
  }
}
