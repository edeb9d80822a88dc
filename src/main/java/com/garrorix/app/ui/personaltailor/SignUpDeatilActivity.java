/*
 * Shows the details of one sign-up passed in through the launching Intent and lets the user cancel
 * it. onCreate reads the parcelled model and its order result, then fills each text view only when
 * the value is non-empty or positive. Tapping cancel opens a confirmation dialog under request
 * code 1. When a RESULT_OK for that code comes back through onGarrorixActivityResult, the order's
 * cancel call is sent while a progress dialog is shown, and a success closes the screen.
 */
package com.garrorix.app.ui.personaltailor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.personaltailor.model.OrderResult;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.utils.ToastHelper;

import javax.inject.Inject;

import rx.android.observables.AndroidObservable;
import timber.log.Timber;

public class SignUpDeatilActivity extends GarrorixActivity {

    @Inject
    UserActivityService userActivityService;

    private UserActivity userActivity;

    private OrderResult orderResult;

    TextView userNameView;

    TextView phoneNumView;

    TextView shortNameView;

    TextView depositView;

    TextView amountView;

    TextView totalFeeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_detail);
        // Must come after setContentView so the IDs can be found in the inflated layout.
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            userActivity = intent.getParcelableExtra("personal_tailor_model");

            orderResult = userActivity.getOrderResult();
        }

        String userName = orderResult.getUserName();
        if (!TextUtils.isEmpty(userName)) {
            userNameView.setText(userName);
        }
        String phoneNum = orderResult.getMobilePhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneNumView.setText("" + phoneNum);
        }
        String shortName = userActivity.getShortName();
        if (!TextUtils.isEmpty(shortName)) {
            shortNameView.setText(shortName);
        }
        int deposit = userActivity.getDeposit();
        // Deposit is divided by 100 for display, so 1500 shows as 15.0 followed by the 元 suffix;
        // zero or a negative value leaves the layout's own text.
        if (deposit > 0) {
            depositView.setText((deposit / 100f) + "元");
        }
        int amount = orderResult.getAmount();
        if (amount > 0) {
            // Amount is shown as the raw integer, without the division used for deposit and total
            // fee.
            amountView.setText("" + amount);
        }
        int totalFee = orderResult.getTotalFee();
        if (totalFee > 0) {
            // Same division as deposit: 250 becomes 2.5 plus the suffix.
            totalFeeView.setText((totalFee / 100f) + "元");
        }
    }

    @Override
    public void onGarrorixActivityResult(int requestCode, int garrorixResultCode, Bundle data) {
        // Code 1 is the request code cancelSign gives its dialog; any other code, or a result
        // other than RESULT_OK, does nothing.
        if (requestCode == 1) {
            if (garrorixResultCode == Activity.RESULT_OK) {

                long orderId = orderResult.getOrderId();
                final ProgressDialogCommonFragment fragment = ProgressDialogCommonFragment.show(getActivity(), "取消中...");
                // bindActivity ties delivery of the service result to this activity's lifecycle.
                AndroidObservable.bindActivity(this, userActivityService.cancelSignUp(orderId))
                        .subscribe(new RetrofitObserver() {
                            @Override
                            public void onNext(Object o) {
                                handleCancelResult((CommonResult) o);
                            }

                            // On success the progress dialog is dismissed, a toast is shown and
                            // the screen closes with finish.
                            void handleCancelResult(CommonResult result) {
                                fragment.dismiss();
                                Timber.d("取消报名成功");
                                ToastHelper.show2(SignUpDeatilActivity.this.getContext(), "取消报名成功");
                                finish();
                            }

                            @Override
                            public void onGarrorixError(GarrorixException e) {
                                // On failure only a toast appears and the screen stays open, with
                                // the cancel control still available.
                                ToastHelper.show2(SignUpDeatilActivity.this.getContext(), "取消报名失败");
                                fragment.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Click target bound by the view injector; it only asks for confirmation, and the network call
     * waits for the dialog's result.
     */
    public void cancelSign() {

        new CommonDialogFragment.CommonDialogBuild(this)
                .setTitle("取消报名")
                .setMessage("确定取消报名吗？")
                .setPositiveButton("确认")
                .setNegativeButton("取消")
                .setCancelable(true)
                .setRequestCode(1)
                .show();
    }

}
