/*
 * Finds the holder's image and text views by id inside the source view and assigns them to its
 * fields, throwing IllegalStateException if either view is missing; reset sets both fields back to
 * null.
 */
package com.garrorix.app.ui.explore;

import android.view.View;

import butterknife.ButterKnife;

public class ExploreRestaurantAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<ExploreRestaurantAdapter$ViewHolder> {
  public void inject(ButterKnife.Finder finder, final ExploreRestaurantAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, com.garrorix.app.R.id.itemImage, "field 'mImageView'");
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296807' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view under this id is an ImageView; any other type fails with
    // ClassCastException.
    target.imageView = (android.widget.ImageView) view;
    view = finder.findOptionalView(source, com.garrorix.app.R.id.itemTitle, "field 'mTextView'");
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296808' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textView = (android.widget.TextView) view;
  }

  public void reset(ExploreRestaurantAdapter$ViewHolder target) {
    target.imageView = null;
    target.textView = null;
  }
}
