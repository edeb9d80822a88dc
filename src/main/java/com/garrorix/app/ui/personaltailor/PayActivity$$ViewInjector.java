/*
 * Binds PayActivity's views. inject looks up each required view by id, assigns it to its field,
 * and wires the confirm button to target.confirm through a debouncing listener; reset nulls every
 * field again.
 */
package com.garrorix.app.ui.personaltailor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.garrorix.app.R;

public class PayActivity$$ViewInjector implements butterknife.ButterKnife.Injector<PayActivity> {
  public void inject(Finder finder, final PayActivity target, Object source) {
    target.descView = (TextView) finder.findRequiredView(source, R.id.desc_content, "field 'descView'");
    target.shortNameView = (TextView) finder.findRequiredView(source, R.id.short_name, "field 'shortNameView'");
    target.depositView = (TextView) finder.findRequiredView(source, R.id.deposit, "field 'depositView'");
    target.orderNumView = (TextView) finder.findRequiredView(source, R.id.order_number, "field 'orderNumView'");
    // The quoted name is used only in the error raised when the view is missing, so its spelling
    // does not affect binding.
    target.payTotalView = (TextView) finder.findRequiredView(source, R.id.pay_total, "field 'payToatalView'");
    View view = finder.findRequiredView(source, R.id.confirm, "field 'confirmBtn' and method 'confirm'");
    target.confirmBtn = (Button) view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so one tap reaches confirm once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirm((android.widget.Button) p0);
        }
      });
    target.contentView = finder.findRequiredView(source, R.id.permission_content_view, "field 'contentView'");
  }

  /**
   * Clears the view fields only; the click listener set in inject stays on the button.
   */
  public void reset(PayActivity target) {
    target.descView = null;
    target.shortNameView = null;
    target.depositView = null;
    target.orderNumView = null;
    target.payTotalView = null;
    target.confirmBtn = null;
    target.contentView = null;
  }
}
