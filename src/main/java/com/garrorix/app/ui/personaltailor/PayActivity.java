/*
 * Runs one Alipay payment for a personal-tailor order. onCreate reads the UserActivity parcel, and
 * fillViews shows its amounts and builds orderInfo from buildParams. Tapping confirm asks
 * UserActivityService to sign orderInfo, then appends the encoded sign and the sign type to form
 * payInfo, and launchAliPay hands payInfo to the Alipay SDK on a worker thread. The SDK's raw
 * result returns through payHandler on the main thread, where status 9000 ends the activity with
 * RESULT_OK. orderInfo, sign and payInfo are filled in that order, so startPay relies on fillViews
 * having run.
 */
package com.garrorix.app.ui.personaltailor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.android.app.sdk.AliPay;
import com.garrorix.app.R;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.personaltailor.alipay.AlipayCore;
import com.garrorix.app.ui.personaltailor.alipay.Result;
import com.garrorix.app.ui.personaltailor.model.AlipayNotifyUrl;
import com.garrorix.app.ui.personaltailor.model.OrderResult;
import com.garrorix.app.ui.personaltailor.model.SignResult;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.utils.ToastHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.observables.AndroidObservable;

import timber.log.Timber;

public class PayActivity extends GarrorixActivity {

    @InjectView(R.id.permission_content_view)
    View contentView;

    @InjectView(R.id.desc_content)
    TextView descView;

    @InjectView(R.id.short_name)
    TextView shortNameView;

    @InjectView(R.id.deposit)
    TextView depositView;

    @InjectView(R.id.order_number)
    TextView orderNumView;

    @InjectView(R.id.pay_total)
    TextView payTotalView;

    @InjectView(R.id.confirm)
    Button confirmBtn;

    @Inject
    UserActivityService userActivityService;

    @Inject
    AlipayNotifyUrl alipayNotifyUrl;

    /**
     * Order data parcelled by the caller. orderResult is the order detail held inside it.
     */
    private UserActivity userActivity;

    private OrderResult orderResult;

    /**
     * Amounts are in cents and are divided by 100 for display. totalFee is also the source of the
     * total_fee sent to Alipay.
     */
    private int deposit;
    private int totalFee;

    /**
     * Filled in sequence: orderInfo in fillViews, then sign and payInfo when the server returns
     * the signature.
     */
    String orderInfo;
    String sign;
    String payInfo;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            userActivity = intent.getParcelableExtra("personal_tailor_model");
            orderResult = userActivity.getOrderResult();
        }
        // Must run after the parcel is read, because it also builds the orderInfo that startPay
        // signs.
        fillViews();
    }

    /**
     * Created on the main thread, so messages posted from the payment thread are handled where
     * views and finish can be used.
     */
    Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            Result result = new Result((String) msg.obj);
            // Only what 1 is handled, which is the code launchAliPay posts with the SDK result.
            switch (msg.what) {
                case 1:
                    // Re-enables the button that startPay disabled, so a failed or cancelled
                    // payment can be retried.
                    confirmBtn.setEnabled(true);
                    Timber.d("pay success %s", result.getResult());
                    String rawResult = (String) msg.obj;
                    // Worked example: for a result such as resultStatus={9000};memo={...},
                    // startIndex points at "resultStatus=". Adding the 14 characters of
                    // "resultStatus={" lands on the digits, and endIndex stops before "};memo=",
                    // which yields "9000".
                    int startIndex = rawResult.indexOf("resultStatus=");
                    int endIndex = rawResult.indexOf("};memo=");
                    String resultStatus = rawResult.substring(startIndex + "resultStatus={".length(), endIndex);
                    // 9000 is the only status that returns RESULT_OK and closes the screen. 6001
                    // and any other value show a toast and leave the screen open.
                    if ("9000".equals(resultStatus)) {
                        final Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if ("6001".equals(resultStatus)) {
                        ToastHelper.show2(getActivity(), "取消支付操作");
                    } else {
                        ToastHelper.show2(getActivity(), "交易失败操作");
                    }
            }
        }
    };

    @OnClick(R.id.confirm)
    public void confirm(Button button) {
        startPay();
    }

    public void startPay() {
        // Kept disabled until a pay result, a missing sign result, a failed pay call or a code-2
        // error re-enables it, so repeated taps can't start a second sign request.
        confirmBtn.setEnabled(false);
        // The server signs orderInfo for this order id. bindActivity ties delivery of the result
        // to this activity.
        AndroidObservable.bindActivity(this, userActivityService.getSignContent(orderInfo, userActivity.getOrderResult().getOrderId()))
                .subscribe(new RetrofitObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleSignResult((SignResult) o);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        // Only error code 2 re-enables the button; for any other code it stays
                        // disabled.
                        if (exception.getGarrorixError().getCode() == 2L) {
                            ToastHelper.show2(getApplicationContext(),"网络错误");
                            confirmBtn.setEnabled(true);
                        }
                    }

                    public void handleSignResult(SignResult signResult) {
                        // A result marked invalid shows a toast and stops here, leaving the button
                        // disabled.
                        if (signResult == null || signResult.getResult() == null) {
                            confirmBtn.setEnabled(true);
                            return;
                        }
                        if (!signResult.getResult().isValid()) {
                            ToastHelper.show2(getActivity(), "您的付款时间已经超过了规定的期限，请重新报名");
                            return;
                        }
                        sign = signResult.getResult().getSign();
                        // The sign is URL-encoded and quoted, giving
                        // orderInfo&sign="…"&sign_type="RSA". An empty sign does nothing.
                        if (!TextUtils.isEmpty(sign)) {
                            String encodedSign = URLEncoder.encode(sign);
                            payInfo = orderInfo + "&sign=\"" + encodedSign + "\"&" + getSignType();
                            launchAliPay();
                        }
                    }
                });
    }

    private void fillViews() {
        String desc = userActivity.getPaymentHint();
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }
        String shortName = userActivity.getShortName();
        if (!TextUtils.isEmpty(shortName)) {
            shortNameView.setText(shortName);
        }
        deposit = userActivity.getDeposit();
        // Full payment shows the whole price in the deposit row, otherwise the deposit is shown;
        // for example, 5000 cents displays as 50.0元.
        if (userActivity.isFullPayment()) {
            depositView.setText(userActivity.getPrice() / 100.0f + "元");
        } else {
            depositView.setText(deposit / 100.0f + "元");
        }
        int totalNum = orderResult.getTotalNumber();
        // A count or fee of zero or less leaves the layout's default text.
        if (totalNum > 0) {
            orderNumView.setText(totalNum + "");
        }
        totalFee = orderResult.getTotalFee();
        if (totalFee > 0) {
            payTotalView.setText(totalFee / 100.0f + "元");
        }

        // Built once, after totalFee is set, because buildParams reads that field.
        orderInfo = buildOrderInfo();
        Timber.d("orderInfo = %s", orderInfo);
    }


    /**
     * Collects the Alipay request fields. total_fee is yuan as a float string, so 1990 cents gives
     * 19.9, and notify_url and return_url are URL-encoded before the query string is built.
     */
    public Map<String, String > buildParams() {
        Map<String, String> params = new HashMap<>();
        // partner and seller_id
        params.put("partner", "YOUR_ALIPAY_PARTNER_ID");
        params.put("out_trade_no", String.valueOf(orderResult.getOrderId()));
        params.put("subject", String.valueOf(userActivity.getShortName()));
        params.put("total_fee", String.valueOf(totalFee / 100.0f));

        String notifyUrl = alipayNotifyUrl.getUrl() + "/remote/pay/alipay_notify.json";
        params.put("notify_url", URLEncoder.encode(notifyUrl));
        Timber.d("notify_url %s", notifyUrl);

        params.put("_input_charset", "UTF-8");
        params.put("service", "mobile.securitypay.pay");
        params.put("return_url", URLEncoder.encode("http://m.alipay.com"));
        params.put("payment_type", "1");

        params.put("seller_id", "seller@shop.example");
        params.put("it_b_pay", "1m");

        return params;
    }


    public String buildOrderInfo() {
        Map<String, String> params = buildParams();

        // The resulting string is what the server signs and what payInfo begins with.
        String orderInfo = AlipayCore.buildQueryString(params);

        return orderInfo;
    }



   /**
    * Appended last to payInfo, after the sign field.
    */
   final String getSignType(){
        return "sign_type=\"RSA\"";
    }


    public void launchAliPay() {
        // The SDK call blocks, so it runs on a new thread and passes its result to payHandler
        // rather than touching views.
        Runnable payRunnable = new Runnable() {
            AliPay aliPay = null;

            @Override
            public void run() {
                try {
                    aliPay = new AliPay(PayActivity.this, payHandler);
                    Timber.d("payInfo = %s", payInfo);
                    // Returns the raw result string that payHandler parses for resultStatus.
                    String result = aliPay.pay(payInfo);

                    Timber.d("result=%s", result);

                    // what 1 is the only code payHandler acts on.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;

                    payHandler.sendMessage(msg);
                } catch (Exception e) {
                    payHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show2(getActivity(), "支付失败");
                            confirmBtn.setEnabled(true);
                        }
                    });
                }
            }
        };

        new Thread(payRunnable).start();
    }
}
