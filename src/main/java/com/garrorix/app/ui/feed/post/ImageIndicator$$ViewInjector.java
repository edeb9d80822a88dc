/*
 * Binds ImageIndicator's two view fields by id. inject looks up the selected text view and the
 * unselected image view and uses the field name in the error when a view is missing. reset sets
 * both fields back to null.
 */
package com.garrorix.app.ui.feed.post;

import android.view.View;

import butterknife.ButterKnife;

import com.garrorix.app.R;

public class ImageIndicator$$ViewInjector implements butterknife.ButterKnife.Injector<ImageIndicator> {
  public void inject(ButterKnife.Finder finder, final ImageIndicator target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'checkedTextView'");
    target.checkedTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_unselected, "field 'unCheckedImageView'");
    target.unCheckedImageView = (android.widget.ImageView) view;
  }

  public void reset(ImageIndicator target) {
    target.checkedTextView = null;
    target.unCheckedImageView = null;
  }
}
