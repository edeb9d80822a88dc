/*
 * Binds and clears MoreDetailActivity's web view. inject looks up the required R.id.web_view view
 * in the source and assigns it, and reset nulls the field.
 */
package com.garrorix.app.ui.personaltailor;

import android.webkit.WebView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;

public class MoreDetailActivity$$ViewInjector implements butterknife.ButterKnife.Injector<MoreDetailActivity> {
  public void inject(Finder finder, final MoreDetailActivity target, Object source) {
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    target.webView = (WebView) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
  }

  public void reset(MoreDetailActivity target) {
    target.webView = null;
  }
}
