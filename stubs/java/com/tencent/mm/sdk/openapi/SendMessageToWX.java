/*
 * Stand-in for the old WeChat OpenSDK (not served): the "send message" request; scene 0 is a chat,
 * 1 the friends' timeline.
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
    }
}
