/*
 * ButterKnife injector for HeaderView. inject looks up the three header children by id in the
 * source, casts each one and assigns it to its field, and reset sets the same three fields back to
 * null.
 */
package com.garrorix.app.ui.timeline.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.ForegroundImageView;

public class HeaderView$$ViewInjector implements ButterKnife.Injector<HeaderView> {

  public void inject(ButterKnife.Finder finder, final HeaderView target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.timeline_header_top_background, "field 'background'");
    target.background = (ForegroundImageView) view;
    view = finder.findRequiredView(source, R.id.timeline_header_top_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeline_header_top_content, "field 'contentView'");
    target.contentView = (TextView) view;
  }

  public void reset(HeaderView target) {

    target.background = null;
    target.titleView = null;
    target.contentView = null;

  }
}
