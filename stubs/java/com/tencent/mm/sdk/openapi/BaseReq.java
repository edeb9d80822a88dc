/*
 * Stand-in for the old WeChat OpenSDK (not served): base of the requests sent to WeChat.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

    public String transaction;
}
