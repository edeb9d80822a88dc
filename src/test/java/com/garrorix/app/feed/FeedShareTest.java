package com.garrorix.app.feed;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.TencentAuthorize;
import com.garrorix.app.service.PostShareService;
import com.garrorix.app.timeline.ServerUser;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.utils.ShareUrlHelper;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sharing a feed (JOBS.md §3 job 28): to other apps, and to Weibo and QQ once the account is bound. */
public class FeedShareTest extends AppTestCase {

    @Test
    public void shareToOtherAppsWeiboAndQq() {
        ServerUser cook = ServerUser.signUp("t10k");
        long review = cook.review(FeedDetailTest.CHUAN_WEI_FANG, "t10 worth sharing");
        // seeded users whose Weibo (bob) and QQ (carol) accounts are theirs already, so no other test's account is taken
        FeedDetailActivity detail = openAs("bob@garrorix.test", "bob12345", review);

        // other apps: a chooser over a send intent with the feed's link
        share(detail, "分享到其他应用");
        assertTrue(await(() -> chooser() != null));
        Intent send = chooser().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(ShareUrlHelper.feedUrl(review)));

        // Weibo: not bound in the app yet, so its sign-in opens; after it the status goes up with the share picture
        int weibo = posts("weibo").size();
        share(detail, "分享到新浪微博");
        bind(SinaBindActivity.class, "weibo_bob", "wbpass1");
        share(detail, "分享到新浪微博");
        assertTrue(await(() -> posts("weibo").size() == weibo + 1));
        assertTrue(posts("weibo").get(weibo).has("pic"));
        TestSupport.closeAll();

        int qq = posts("qq").size();
        FeedDetailActivity carols = openAs("carol@garrorix.test", "carol123", review);
        share(carols, "分享到腾讯微博");
        bind(TencentAuthorize.class, "qq_carol", "qqpass1");
        share(carols, "分享到腾讯微博");
        assertTrue(await(() -> posts("qq").size() == qq + 1));
    }

    /** Logs the seeded user into the app with the token the server gives, and opens the review from the timeline. */
    private static FeedDetailActivity openAs(String email, String password, long review) {
        ServerUser user = ServerUser.seeded(email, password);
        TestSupport.call("POST", "/2/friendships/create.json", user.token, "user_id", String.valueOf(FeedScreens.authorOf(review)));
        user.logIntoApp();
        FeedDetailActivity detail = FeedScreens.openFromTimeline(review);
        assertTrue(await(() -> detail.findViewById(R.id.bottom_layout).isShown()));
        return detail;
    }

    private static void share(FeedDetailActivity detail, String target) {
        detail.findViewById(R.id.bottom_share_button).performClick();
        FeedScreens.pickDialogItem(target);
        await(() -> true);
        // the sharing service is the only one this screen starts
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(PostShareService.class, i).create().startCommand(0, 1);
        }
    }

    private static <T extends Activity> void bind(Class<T> form, String account, String password) {
        assertTrue(await(() -> TestSupport.hasStarted(form)));
        T authorize = TestSupport.openStarted(form);
        ((EditText) authorize.findViewById(R.id.sns_authorize_account_edittext)).setText(account);
        ((EditText) authorize.findViewById(R.id.sns_authorize_password_edittext)).setText(password);
        authorize.findViewById(R.id.sns_authorize_button).performClick();
        assertTrue(await(authorize::isFinishing));
    }

    private static Intent chooser() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
    }

    /** The statuses the replacement server stored for this network, as posted by the sharing service. */
    private static List<JsonObject> posts(String sns) {
        List<JsonObject> all = TestSupport.serverState("snsPosts");
        all.removeIf(p -> !p.get("sns").getAsString().equals(sns));
        return all;
    }
}
