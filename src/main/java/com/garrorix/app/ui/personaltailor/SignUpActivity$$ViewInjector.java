/*
 * Binds the SignUpActivity layout to its fields: inject looks up each view by id through the
 * Finder, casts it and stores it on the target. It also attaches click handlers that all route to
 * target.send, with the clicked view cast to Button. reset clears the stored fields again, while
 * the listeners stay on the views.
 */
package com.garrorix.app.ui.personaltailor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.garrorix.app.R;

public class SignUpActivity$$ViewInjector implements butterknife.ButterKnife.Injector<SignUpActivity> {
  /**
   * findRequiredView uses the description string in its error when an id is missing, so a layout
   * lacking any of these ids fails here rather than later with a null field.
   */
  public void inject(Finder finder, final SignUpActivity target, Object source) {
    target.orderFeeLabelView =
        (TextView) finder.findRequiredView(source, R.id.order_text_fee, "field 'orderFeeLabelView'");
    target.orderFeeView =
        (TextView) finder.findRequiredView(source, R.id.order_fee, "field 'orderFeeView'");
    target.orderNumView =
        (EditText) finder.findRequiredView(source, R.id.order_num, "field 'orderNumView'");
    View view;
    view = finder.findRequiredView(source, R.id.order_minus, "field 'minusView' and method 'send'");
    target.minusView = (Button) view;
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled, so a fast double tap does not call send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.send((Button) v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_plus, "field 'plusView' and method 'send'");
    target.plusView = (Button) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.send((Button) v);
      }
    });
    target.totalFeeView =
        (TextView) finder.findRequiredView(source, R.id.order_total_fee, "field 'totalFeeView'");
    target.userNameView =
        (EditText) finder.findRequiredView(source, R.id.user_name, "field 'userNameView'");
    target.mobilePhoneView =
        (EditText) finder.findRequiredView(source, R.id.user_phone, "field 'mobilePhoneView'");
    target.verifyCodeView =
        (EditText) finder.findRequiredView(source, R.id.verify_code, "field 'verifyCodeView'");
    view = finder.findRequiredView(source, R.id.send, "field 'sendView' and method 'send'");
    target.sendView = (Button) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.send((Button) v);
      }
    });
    // The report button has no field, so reset has nothing to clear for it; it serves only as a
    // click source for send.
    view = finder.findRequiredView(source, R.id.report_button, "method 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.send((Button) v);
      }
    });
  }

  public void reset(SignUpActivity target) {
    target.orderFeeLabelView = null;
    target.orderFeeView = null;
    target.orderNumView = null;
    target.minusView = null;
    target.plusView = null;
    target.totalFeeView = null;
    target.userNameView = null;
    target.mobilePhoneView = null;
    target.verifyCodeView = null;
    target.sendView = null;
  }
}
