/*
 * In-app browser: loads extra_url in a WebView, shows extra_actionbar_title as the title and the
 * page's loading progress in a bar above it. Links on the site of extra_url stay in the view, links
 * to other sites open outside the app; back goes back in the page history first. Pages may call
 * the TomatoJsObject bridge (window.tomato.jsCallMethod).
 */
package com.garrorix.app.ui.others;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garrorix.app.R;
import com.garrorix.app.core.TomatoJsObject;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.utils.Utils;

public class WebViewActivity extends GarrorixActivity {

    WebView webView;
    ProgressBar progressBar;

    /**
     * The settings, bridge and clients are all set before the URL is loaded, so the very first
     * page already has JavaScript, DOM storage, the bridge and the link handling in place.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        setHomeAsUpEnabled(true);

        // An empty or missing title extra leaves the title to onReceivedTitle.
        String title = getIntent().getStringExtra("extra_actionbar_title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new TomatoJsObject(getApplicationContext()), "tomato");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hosts must match exactly, so another subdomain of the same site counts as a
                // different site; a URL with no host gives null, which TextUtils.equals treats as
                // equal only to another null host.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("extra_url")).getHost())) {
                    Utils.openUrl(WebViewActivity.this, url);
                    return true;
                }
                // Loading the URL here and returning true keeps same-site links inside this view.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; the bar hides at 100 and shows again for any later
                // value below 100.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page title is used only when no title extra was given, so a title passed in
                // is never replaced.
                if (TextUtils.isEmpty(getIntent().getStringExtra("extra_actionbar_title")) && !TextUtils.isEmpty(pageTitle)) {
                    setTitle(pageTitle);
                }
            }
        });

        // Without a URL extra the view stays blank.
        String url = getIntent().getStringExtra("extra_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
