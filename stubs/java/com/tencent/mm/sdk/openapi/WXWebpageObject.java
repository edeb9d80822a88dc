/*
 * Stand-in for the old WeChat OpenSDK (not served): a web page link shared to WeChat.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
