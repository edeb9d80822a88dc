/*
 * Shows a web page in a full-screen WebView. onCreate reads a URL and an optional action bar title
 * from the launching intent, and loads the page only when the URL is non-empty.
 */
package com.garrorix.app.ui.personaltailor;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;

public class MoreDetailActivity extends GarrorixActivity {

    @InjectView(R.id.web_view)
    WebView webView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail);
        ButterKnife.inject(this);

        String url = getIntent().getStringExtra("web_url");
        // With no URL, nothing is loaded and the title is left as it was.
        if (!TextUtils.isEmpty(url)) {
            // The default encoding is set before loadUrl, so it applies to pages that declare
            // none.
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            String actionBarTitle = getIntent().getStringExtra("extra_actionbar_title");
            if (!TextUtils.isEmpty(actionBarTitle)) {
                setTitle(actionBarTitle);
            }
            webView.loadUrl(url);
        }
    }

}
