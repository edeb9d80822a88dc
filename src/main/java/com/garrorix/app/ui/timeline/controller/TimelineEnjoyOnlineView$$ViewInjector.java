/*
 * ButterKnife injector for TimelineEnjoyOnlineView. It binds the root and image views to fields
 * and wires the cancel and download buttons to onCancel and onDownload through debounced
 * listeners. reset clears only the two fields, and the button listeners stay attached.
 */
package com.garrorix.app.ui.timeline.controller;

import android.view.View;

import butterknife.ButterKnife;

import com.makeramen.RoundedImageView;
import com.garrorix.app.R;

public class TimelineEnjoyOnlineView$$ViewInjector implements ButterKnife.Injector<TimelineEnjoyOnlineView> {

  public void inject(ButterKnife.Finder finder, final TimelineEnjoyOnlineView target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.enjoyonline_view, "field 'view'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.enjoyonline_imagebg, "field 'imageview'");
    target.imageView = (RoundedImageView) view;
    // The button views are not stored, so only their listeners keep a reference to the target.
    view = finder.findRequiredView(source, R.id.enjoyonline_cancel, "method 'cancelButton'");
    view.setOnClickListener(new TimelineEnjoyOnlineView$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.enjoyonline_download, "method 'downloadButton'");
    view.setOnClickListener(new TimelineEnjoyOnlineView$$ViewInjector$2(target));
  }

  public void reset(TimelineEnjoyOnlineView target) {

    target.rootView = null;
    target.imageView = null;

  }
}
