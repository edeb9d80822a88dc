package com.garrorix.app.background;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.rankinglist.Lists;
import com.garrorix.app.timeline.ServerUser;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Analytics (JOBS.md N14): a pick in Home's post dialog reaches Flurry (its stand-in's log) and
 * Google Analytics, whose dry run logs each hit it would have sent instead of sending it.
 */
public class AnalyticsTest extends AppTestCase {

    @Test
    public void pickingARankingListInThePostDialogLogsAFlurryEventAndSendsAGoogleAnalyticsEvent() {
        // a device grants the manifest's network permissions at install; without them GA turns itself off
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
        ServerUser.signUp("t20a").logIntoApp();
        Activity home = TestSupport.startLauncher();

        Lists.choosePost(home, R.id.postRankinglist);

        assertTrue(await(() -> logged("FlurryAgent", "app使用统计点 {发布按钮=榜单}")));
        assertTrue(await(() -> logged("GAv4", "Would have sent hit:", "t=event", "ec=发布", "ea=首页", "el=榜单", "tid=UA-00000000-0")));
    }

    /** Whether one message under the tag holds all these parts. */
    private static boolean logged(String tag, String... parts) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> java.util.Arrays.stream(parts).allMatch(log.msg::contains));
    }
}
