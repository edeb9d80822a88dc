/*
 * Binds TimelineFragment's views from its layout and wires the login, post, activity-bubble and
 * bubble-close clicks to its handlers. reset clears the bound fields.
 */
package com.garrorix.app.ui.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.StickyRefreshLayout;

/**
 * Each findRequiredView call must find its id in the source, and the quoted text after it names
 * the field or method that the lookup serves; ButterKnife puts that text in the error it raises
 * when the view is absent.
 */
public class TimelineFragment$$ViewInjector implements ButterKnife.Injector<TimelineFragment> {
  public void inject(ButterKnife.Finder finder, final TimelineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeline_list, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.loginContainer, "field 'loginHint'");
    target.loginHint = view;
    view = finder.findRequiredView(source, R.id.timeline_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (StickyRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.timeline_empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.timeline_tip_text, "field 'tipText'");
    target.tipText = (TextView) view;
    // The post button gets both a field and a click handler, so it has to be assigned to the
    // target before its listener is set.
    view = finder.findRequiredView(source, R.id.buttonPost, "field 'postButton' and method 'onPostClick'");
    target.postButton = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before an earlier debounced
    // click has finished, so a quick double tap calls onPostClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPostClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.postIndicator, "field 'secondaryButton'");
    target.secondaryButton = view;
    // The bubble frame is cast to ViewGroup because the fragment holds it as a container, and its
    // click goes to onActivityClick.
    view = finder.findRequiredView(source, R.id.timeline_activity_frame_layout, "field 'bubbleView' and method 'onActivityClick'");
    target.bubbleView = (ViewGroup) view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });
    // The close button and the login button only get click handlers and no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.timeline_activity_close_button, "method 'onBubbleClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBubbleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_login, "method 'onLoginClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
  }

  /**
   * Clears the eight injected fields so the fragment stops holding views it no longer shows; the
   * click listeners set by inject stay on those views.
   */
  public void reset(TimelineFragment target) {
    target.listView = null;
    target.loginHint = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tipText = null;
    target.postButton = null;
    target.secondaryButton = null;
    target.bubbleView = null;
  }
}
