/*
 * Exposes one method to page JavaScript in a WebView. Each call checks whether a fixed external
 * app package is installed and launches it if so. When it is absent, the call opens the "url"
 * field of the JSON string passed in. Launch and parse failures are swallowed, so the script gets
 * no sign of the outcome.
 */
package com.garrorix.app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.garrorix.app.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class TomatoJsObject {


    private Context context;

    public TomatoJsObject(Context context) {
        this.context = context;
    }


    /**
     * The annotation makes this callable from page script; WebView runs such calls on its own
     * background thread, not the UI thread.
     */
    @JavascriptInterface
    public void jsCallMethod(String data) {
        boolean isInstall = false;
        PackageManager manger = context.getPackageManager();
        try {
            // Throws NameNotFoundException when the package is absent, which leaves isInstall
            // false.
            manger.getPackageInfo("com.fanqie.menu", 0);
            isInstall = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (isInstall) {
            try {
                Intent intent = new Intent();
                // Needed because the stored Context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.fanqie.menu", "com.fanqie.menu.ui.activitys.LaunchActivity");
                context.startActivity(intent);
            } catch (Exception e) {
            }

        } else {
            // Null, empty, non-JSON or url-less data does nothing, e.g. a page passing an object
            // without a "url" key opens nothing.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject != null && jsonObject.has("url")) {
                        String url = jsonObject.getString("url");
                        Utils.openUrl(context, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            }
        }

    }

}
