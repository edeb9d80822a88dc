package com.garrorix.app.ui.personaltailor.model;

/**
 * The host Alipay notifies of a finished payment.
 */
public class AlipayNotifyUrl {

    private final String url;

    public AlipayNotifyUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
