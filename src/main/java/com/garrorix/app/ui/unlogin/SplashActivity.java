/*
 * Shows a full-size image and waits for the user. One button finishes the activity; the other
 * opens a web page in WebViewActivity with a title and then finishes. The image is loaded only
 * after the first layout pass, by the listener in $1, because the load needs the image view's
 * measured size.
 */
package com.garrorix.app.ui.unlogin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.others.WebViewActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class SplashActivity extends GarrorixActivity {

    ImageView imageView;

    @Inject
    Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.inject(this);
        // Registered after ButterKnife.inject has set imageView; picasso has already been set by
        // injection.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new SplashActivity$1(this));
    }

    void closeSplash() {
        finish();
    }

    void openWebView() {
        Intent intent = new Intent(getActivity().getApplicationContext(), WebViewActivity.class);
        intent.putExtra("extra_url", "http://www.event.example/landing?hmsr=App&hmmd=webbanner&hmpl=media%20partner&hmkw=&hmci=");
        intent.putExtra("extra_actionbar_title", "美食活动");
        // Finishing right after startActivity removes the splash from the back stack, so pressing
        // back on the page does not return to it.
        startActivity(intent);
        finish();
    }
}
