/*
 * Stand-in for the old Alipay SDK entry point (com.alipay.android.app.sdk.AliPay), a billing
 * service that cannot be had here. It never takes a payment: pay answers status 4000 (order not
 * paid), and it sends no payment notify. Only a test may make it answer paid; the order then
 * turns paid when Alipay's notify reaches the replacement server.
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

    public AliPay(Activity activity, Handler handler) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={支付服务不可用，订单未支付};result={}";
    }
}
