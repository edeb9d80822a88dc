/*
 * Binds PayDetailActivity's twelve views. inject finds each required view by id in the source and
 * assigns it to its field, failing if any is missing, and reset nulls them all so the activity
 * stops holding its views.
 */
package com.garrorix.app.ui.personaltailor;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;

public class PayDetailActivity$$ViewInjector implements butterknife.ButterKnife.Injector<PayDetailActivity> {
  public void inject(Finder finder, final PayDetailActivity target, Object source) {
    target.descLabelView = (TextView) finder.findRequiredView(source, R.id.desc_label, "field 'descLabelView'");
    target.activityCodeView = (TextView) finder.findRequiredView(source, R.id.activity_code, "field 'activityCodeView'");
    target.shortNameView = (TextView) finder.findRequiredView(source, R.id.short_name, "field 'shortNameView'");
    target.depositView = (TextView) finder.findRequiredView(source, R.id.deposit, "field 'depositView'");
    target.orderNumView = (TextView) finder.findRequiredView(source, R.id.order_number, "field 'orderNumView'");
    // The quoted name appears only in the missing-view error message.
    target.payTotalView = (TextView) finder.findRequiredView(source, R.id.pay_total, "field 'payToatalView'");
    target.leftPayView = (TextView) finder.findRequiredView(source, R.id.left_pay, "field 'leftPayView'");
    target.userNameView = (TextView) finder.findRequiredView(source, R.id.user_name, "field 'userNameView'");
    target.phoneNumView = (TextView) finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumView'");
    target.tipView = (TextView) finder.findRequiredView(source, R.id.payment_tip, "field 'tipView'");
    // Kept as a plain View because the activity only changes its visibility.
    target.leftPaymentContentView = finder.findRequiredView(source, R.id.left_payment_content, "field 'leftPaymentContentView'");
    target.leftPaymentTip = (TextView) finder.findRequiredView(source, R.id.left_payment_tip, "field 'leftPaymentTip'");
  }

  /**
   * Clears every field that inject set, so the views must be injected again before they are used.
   */
  public void reset(PayDetailActivity target) {
    target.descLabelView = null;
    target.activityCodeView = null;
    target.shortNameView = null;
    target.depositView = null;
    target.orderNumView = null;
    target.payTotalView = null;
    target.leftPayView = null;
    target.userNameView = null;
    target.phoneNumView = null;
    target.tipView = null;
    target.leftPaymentContentView = null;
    target.leftPaymentTip = null;
  }
}
