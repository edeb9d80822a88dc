/*
 * Stand-in for the old WeChat OpenSDK (not served). Registration and requests answer false unless
 * WeChat (com.tencent.mm) is installed, as the PackageManager tells. Without the SDK's protocol
 * WeChat cannot be handed the message object itself: a request to send a message is passed to
 * WeChat as a plain text share of the message's title and web page link (or description).
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return isWeChatInstalled(context);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendMessageToWX.Req) || !isWeChatInstalled(context)) {
                    return false;
                }
                WXMediaMessage message = ((SendMessageToWX.Req) req).message;
                String text = message.mediaObject instanceof WXWebpageObject
                        ? ((WXWebpageObject) message.mediaObject).webpageUrl : message.description;
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .setPackage(WECHAT_PACKAGE)
                        .putExtra(Intent.EXTRA_SUBJECT, message.title)
                        .putExtra(Intent.EXTRA_TEXT, message.title == null ? text : message.title + " " + text)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        };
    }

    private static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
