/*
 * ButterKnife injector for LocalImageGalleryActivity. inject finds the required toolbar view in
 * source through the Finder by resource id and assigns it to the toolbar field. reset sets the
 * field back to null so the activity no longer holds the view.
 */
package com.garrorix.app.ui.magicimage;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;

public class LocalImageGalleryActivity$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.magicimage.LocalImageGalleryActivity> {
  public void inject(Finder finder, final com.garrorix.app.ui.magicimage.LocalImageGalleryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558426, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
  }

  public void reset(com.garrorix.app.ui.magicimage.LocalImageGalleryActivity target) {
    target.toolbar = null;
  }
}
