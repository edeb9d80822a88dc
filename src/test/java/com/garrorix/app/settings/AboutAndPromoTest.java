/*
 * Opens settings and promo screens through the home drawer via the Settings helper, then drives
 * them by taps and direct calls. The about test checks the version label, the preference set by
 * repeated logo taps and the dialog opened by two omgClick calls. The promo test follows the
 * splash into the event web page. It calls the page's JavaScript bridge object directly and drives
 * its WebViewClient to check which links load in the view and which start an outside activity.
 */
package com.garrorix.app.settings;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.TomatoJsObject;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.others.AboutActivity;
import com.garrorix.app.ui.custom.dialog.SeriousDialog;
import com.garrorix.app.ui.others.WebViewActivity;
import com.garrorix.app.ui.unlogin.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The about screen from the settings screen, and the promo splash from the drawer (JOBS.md §3 jobs 23 and 27). */
public class AboutAndPromoTest extends AppTestCase {

    @Test
    public void aboutShowsTheVersionAndItsHiddenTaps() {
        HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_SETTINGS);
        Settings.tap(home, R.id.about_layout);
        AboutActivity about = TestSupport.openStarted(AboutActivity.class);
        // The version label must read exactly 版本：2.3.2.
        assertEquals("版本：2.3.2", ((TextView) about.findViewById(R.id.version_text)).getText().toString());

        // Seven logo taps must leave is_developer true in the default shared preferences.
        for (int i = 0; i < 7; i++) {
            Settings.tap(about, R.id.logo_image);
        }
        assertTrue(PreferenceManager.getDefaultSharedPreferences(about).getBoolean("is_developer", false));

        // omgClick is called directly with a null view, twice, and a SeriousDialog fragment must
        // then appear.
        about.omgClick(null);
        about.omgClick(null);
        assertTrue(await(() -> about.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SeriousDialog)));
    }

    @Test
    public void promoSplashOpensTheEventPageWithTheJsBridge() {
        HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_PROMO);
        SplashActivity splash = TestSupport.openStarted(SplashActivity.class);
        // The splash button must finish the splash and start the web page screen.
        Settings.tap(splash, R.id.splash_button);
        assertTrue(splash.isFinishing());

        WebViewActivity page = TestSupport.openStarted(WebViewActivity.class);
        assertEquals("美食活动", page.getTitle().toString());
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://www.event.example/landing"));

        // the page calls window.tomato.jsCallMethod with a link; without the partner app it opens the link
        ((TomatoJsObject) shadowOf(web).getJavascriptInterface("tomato")).jsCallMethod("{\"url\":\"http://www.event.example/signup\"}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.event.example/signup", opened.getDataString());

        // a link on the event's site stays in the view; one to another site, which gets no bridge, opens outside
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Both calls return true, meaning the client handled the url itself: the same-site one by
        // loading it into this view, so the last loaded url changes.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.event.example/rules"));
        assertEquals("http://www.event.example/rules", shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "http://elsewhere.example/page"));
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://elsewhere.example/page", outside.getDataString());
        // The outside link started an activity and left the view's last loaded url unchanged.
        assertEquals("http://www.event.example/rules", shadowOf(web).getLastLoadedUrl());
    }
}
