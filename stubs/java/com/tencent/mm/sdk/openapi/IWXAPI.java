/*
 * Stand-in for the old WeChat OpenSDK (com.tencent.mm.sdk.openapi, not served): the WeChat API
 * handle the share code registers with and sends requests through.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
