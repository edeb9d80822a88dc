/*
 * ButterKnife 6 injector for PostFeedActivity (written by hand for its @InjectView fields and
 * @OnClick methods): binds the order row and routes the clicks of the order info area, the three
 * compose actions, the add-image button and the price label.
 */
package com.garrorix.app.ui.feed.post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrorix.app.R;

/**
 * Binds three order-row fields and five click handlers of PostFeedActivity.
 */
public class PostFeedActivity$$ViewInjector implements butterknife.ButterKnife.Injector<PostFeedActivity> {
  public void inject(ButterKnife.Finder finder, final PostFeedActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_order_layout, "field 'orderLayout'");
    target.orderLayout = view;
    view = finder.findRequiredView(source, R.id.feed_order_checkbox, "field 'orderCheckBox'");
    target.orderCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.feed_order_label, "field 'orderLabel'");
    target.orderLabel = (TextView) view;
    // Only a click handler is bound here; this view is not stored in any field.
    view = finder.findRequiredView(source, R.id.feed_order_info_click_area, "method 'showEnjoyDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showEnjoyDialog(p0);
      }
    });
    // One listener instance is shared by four buttons; onActionClick receives the clicked view,
    // which is how it can tell them apart.
    DebouncingOnClickListener actionClick = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.compose_ranking_list, "method 'onActionClick'");
    view.setOnClickListener(actionClick);
    view = finder.findRequiredView(source, R.id.compose_with_user, "method 'onActionClick'");
    view.setOnClickListener(actionClick);
    view = finder.findRequiredView(source, R.id.compose_with_sns, "method 'onActionClick'");
    view.setOnClickListener(actionClick);
    // The add-image button also goes through onActionClick rather than a handler of its own.
    view = finder.findRequiredView(source, R.id.compose_add_image, "method 'onActionClick'");
    view.setOnClickListener(actionClick);
    view = finder.findRequiredView(source, R.id.compose_price, "method 'showPriceDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPriceDialog(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay attached to their views.
   */
  public void reset(PostFeedActivity target) {
    target.orderLayout = null;
    target.orderCheckBox = null;
    target.orderLabel = null;
  }
}
