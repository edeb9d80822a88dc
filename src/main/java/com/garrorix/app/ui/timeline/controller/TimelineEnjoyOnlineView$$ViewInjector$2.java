/*
 * Debounced click listener that forwards a click on the download button to the view's onDownload,
 * so rapid repeated taps trigger it once.
 */
package com.garrorix.app.ui.timeline.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class TimelineEnjoyOnlineView$$ViewInjector$2 extends DebouncingOnClickListener {
    final TimelineEnjoyOnlineView view;

    TimelineEnjoyOnlineView$$ViewInjector$2(TimelineEnjoyOnlineView view) {
      this.view = view;
    }

    @Override
    public void doClick(View v) {
      view.onDownload();
    }
  }
