package com.garrorix.app.pay;

import com.alipay.android.app.sdk.AliPay;
import com.garrorix.app.TestSupport;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only Alipay that takes the payment: it answers paid (9000) and keeps the order, and
 * notifyServer then sends Alipay's payment notify to the notify_url the app put in the order.
 */
@Implements(AliPay.class)
public class PaidAlipay {

    static String lastOrderInfo;

    @Implementation
    protected String pay(String orderInfo) {
        lastOrderInfo = orderInfo;
        return "resultStatus={9000};memo={};result={success=\"true\"}";
    }

    /** Alipay's server notifies the shop's server that the last order is paid. */
    static void notifyServer() throws Exception {
        String url = URLDecoder.decode(field("notify_url"), "UTF-8");
        String endpoint = System.getProperty("garrorix.endpoint");
        TestSupport.call("POST", url.substring(endpoint.length()), null, "out_trade_no", field("out_trade_no"),
                "trade_status", "TRADE_SUCCESS");
    }

    private static String field(String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(lastOrderInfo);
        if (!m.find()) {
            throw new AssertionError(name + " missing in " + lastOrderInfo);
        }
        return m.group(1);
    }
}
