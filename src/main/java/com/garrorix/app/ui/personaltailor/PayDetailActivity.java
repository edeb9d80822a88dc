/*
 * Shows a personal-tailor order's details once the server reports it complete. Each onResume
 * registers on the bus, shows a progress dialog and calls loadOrder. If the order is not yet
 * TRADE_FINISHED or TRADE_SUCCESS, loadOrder starts polling in BackgroundService, and a
 * PaySuccessEvent stops the polling and loads again. onPause unregisters and stops polling, so
 * both run only while the screen is in the foreground.
 */
package com.garrorix.app.ui.personaltailor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.model.enums.OrderState;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.personaltailor.event.PaySuccessEvent;
import com.garrorix.app.ui.personaltailor.model.OrderResult;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.ui.personaltailor.util.PollingHelper;
import com.garrorix.app.utils.ToastHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import rx.android.observables.AndroidObservable;

public class PayDetailActivity extends GarrorixActivity {

    @InjectView(R.id.desc_label)
    TextView descLabelView;

    @InjectView(R.id.activity_code)
    TextView activityCodeView;

    @InjectView(R.id.short_name)
    TextView shortNameView;

    @InjectView(R.id.deposit)
    TextView depositView;

    @InjectView(R.id.order_number)
    TextView orderNumView;

    @InjectView(R.id.pay_total)
    TextView payTotalView;

    @InjectView(R.id.left_pay)
    TextView leftPayView;

    @InjectView(R.id.user_name)
    TextView userNameView;

    @InjectView(R.id.phone_number)
    TextView phoneNumView;

    @InjectView(R.id.payment_tip)
    TextView tipView;

    @InjectView(R.id.left_payment_content)
    View leftPaymentContentView;

    @InjectView(R.id.left_payment_tip)
    TextView leftPaymentTip;

    @Inject
    UserActivityService userActivityService;

    @Inject
    Bus bus;

    private UserActivity userActivity;

    /**
     * Starts as the order detail parcelled in userActivity and is replaced by the server's copy
     * once the order is complete.
     */
    OrderResult orderResult;

    /**
     * Amounts are in cents.
     */
    private int deposit;
    private int paidAmount;

    /**
     * Shown again on each onResume and dismissed on both the result and the error path of
     * loadOrder.
     */
    ProgressDialogCommonFragment progressDialog;

    private boolean resumed;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_tailor_pay_detail);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            userActivity = intent.getParcelableExtra("personal_tailor_model");
            orderResult = userActivity.getOrderResult();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered before loadOrder so that a PaySuccessEvent posted during polling can reach
        // fetchPayStatus.
        resumed = true;
        bus.register(this);
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), "正在获取...");
        loadOrder();
    }

    @Override protected void onPause() {
        super.onPause();
        resumed = false;
        bus.unregister(this);
        // Uses the same action string as startPolling, so this stops the run that loadOrder
        // started.
        PollingHelper.stopPolling(getApplicationContext(), BackgroundService.class, "action_pay_start_polling");
    }

    @Subscribe public void fetchPayStatus(PaySuccessEvent event) {
        // Polling stops before the reload. If the order is still incomplete, loadOrder starts
        // polling again.
        PollingHelper.stopPolling(getApplicationContext(), BackgroundService.class, "action_pay_start_polling");
        loadOrder();
    }

    private void loadOrder() {
        long orderId = orderResult.getOrderId();

        AndroidObservable.bindActivity(this, userActivityService.getOrderInfo(orderId))
                .subscribe(new RetrofitObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleOrderResult((OrderResult) o);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        // Only error code 2 shows a toast, but every error dismisses the dialog.
                        if (exception.getErrorCode() == 2L) {
                            ToastHelper.show2(getApplicationContext(), "网络错误！");
                        }
                        progressDialog.dismiss();
                    }

                    public void handleOrderResult(OrderResult orderResult) {
                        OrderState status = orderResult.getOrderStatus();
                        // While resumed, any other status starts polling with the activity's own
                        // order id, not the response's, and the views are left unchanged.
                        if (status != OrderState.TRADE_FINISHED && status != OrderState.TRADE_SUCCESS) {
                            Bundle args = new Bundle();
                            args.putLong("key_order_id", PayDetailActivity.this.orderResult.getOrderId());
                            if (resumed) {
                                PollingHelper.startPolling(getActivity(), BackgroundService.class, "action_pay_start_polling", args);
                            }
                        } else {
                            // The only place the field is replaced, so showOrderDetail always sees
                            // a completed order.
                            PayDetailActivity.this.orderResult = orderResult;
                            showOrderDetail();
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    public void showOrderDetail() {
        String shortName = userActivity.getShortName();
        if (!TextUtils.isEmpty(shortName)) {
            descLabelView.setText(getResources().getString(R.string.pay_desc_label, shortName));
            shortNameView.setText(shortName);
        }
        boolean fullPayment = userActivity.isFullPayment();
        // The remaining amount is price times count minus the amount paid; for example, 20000 x 2
        // - 10000 = 30000 cents, shown as 300.0元.
        int leftPay = (int) (userActivity.getPrice() * orderResult.getTotalNumber()) - orderResult.getTotalFee();
        leftPayView.setText(leftPay / 100.0f + "元");
        String activityCode = orderResult.getIdentifyingCode();
        // An empty code clears the view so that no earlier text survives a reload.
        if (!TextUtils.isEmpty(activityCode)) {
            activityCodeView.setText(activityCode);
        } else {
            activityCodeView.setText("");
        }
        deposit = userActivity.getDeposit();
        // A value of zero or less leaves the layout's default text.
        if (deposit > 0) {
            depositView.setText(deposit / 100.0f + "元");
        }
        int totalNum = orderResult.getTotalNumber();
        if (totalNum > 0) {
            orderNumView.setText(totalNum + "");
        }
        paidAmount = orderResult.getTotalFee();
        if (paidAmount > 0) {
            payTotalView.setText(paidAmount / 100.0f + "元");
        }

        // Full payment hides the tip and the remaining-payment section. Otherwise the tip is
        // formatted from price, count, amount paid and amount remaining, all but the count in
        // yuan.
        if (fullPayment) {
            tipView.setVisibility(View.GONE);
            leftPaymentContentView.setVisibility(View.GONE);
            leftPaymentTip.setVisibility(View.GONE);
        } else {
            leftPaymentTip.setText(getResources().getString(R.string.left_payment_tip
                    , userActivity.getPrice() / 100.0f, orderResult.getTotalNumber(), orderResult.getTotalFee() /100.0f, leftPay/100.0f));
        }

        // Name and phone come from the server's order and are set even when empty.
        userNameView.setText(orderResult.getUserName());
        phoneNumView.setText(orderResult.getMobilePhone());
    }
}
