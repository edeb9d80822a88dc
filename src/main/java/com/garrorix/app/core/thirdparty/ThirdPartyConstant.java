/*
 * Keys the app was registered with at third-party platforms.
 */
package com.garrorix.app.core.thirdparty;

public final class ThirdPartyConstant {

    private static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    private ThirdPartyConstant() {
    }

    public static String getWeiXinAppId() {
        return WEIXIN_APP_ID;
    }
}
