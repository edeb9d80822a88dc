/*
 * Builds the order string of an Alipay (mobile.securitypay) request: the parameters sorted by
 * name, each written key="value", joined with '&'.
 */
package com.garrorix.app.ui.personaltailor.alipay;

import java.util.Map;
import java.util.TreeMap;

public final class AlipayCore {

    private AlipayCore() {
    }

    public static String buildQueryString(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append("=\"").append(entry.getValue()).append('"');
        }
        return builder.toString();
    }
}
