/*
 * Drives BackgroundService both as the home screen starts it and through intents sent straight to
 * it, then checks the result on the server and in the app's preferences. The first test gets a
 * Weibo token from the test server, logs in with it, starts the launcher and runs its services. It
 * then waits for the Weibo binding, push setting and upload-service info to land locally before
 * sharing text to Weibo. The favourite and install tests build intents for the service's actions
 * with action and run them with start. Server state is read back through TestSupport.call and
 * serverState.
 */
package com.garrorix.app.background;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.service.BackgroundService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** BackgroundService's own actions (JOBS.md N1): those Home starts, and those other apps' intents start. */
public class BackgroundServiceTest extends AppTestCase {

    /**
     * One restaurant id used for both the favourite and the unfavourite.
     */
    private static final long LAO_BEIJING = 122012;

    @Test
    public void homeSyncsTheSnsBindingPushSettingAndUpyunInfoAndWeiboShareUsesTheBinding() {
        // The Weibo route hands out a token and uid, which the app's token endpoint then
        // exchanges, with open_platform_type 2, for a session.
        JsonObject weibo = call("POST", "/weibo/oauth2/access_token", null, "account", "weibo_bob", "password", "wbpass1").getAsJsonObject();
        String weiboToken = weibo.get("access_token").getAsString();
        JsonObject login = call("POST", "/3/oauth2/access_token.json", null, "open_platform_type", "2",
                "open_platform_token", weiboToken, "open_platform_uid", weibo.get("uid").getAsString()).getAsJsonObject();
        String token = login.get("access_token").getAsString();
        // Puts the session straight into the app, without going through the login screen.
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(login.get("user_id").getAsLong(), token);

        TestSupport.startLauncher();
        // The sync happens in the services Home started, so they must be run before any check.
        TestSupport.runStartedServices();

        SnsPreferencesHelper sns = SnsPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(await(() -> sns.isSinaBound() && weiboToken.equals(sns.getSinaToken())));
        assertFalse(sns.isQqBound());
        // The expected push value and upload secret are read from the server with the same token,
        // so the test holds no fixed values for them.
        int pushFeature = call("GET", "/2/setting/show_push_feature.json", token).getAsJsonObject()
                .getAsJsonObject("result").get("push_feature").getAsInt();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(await(() -> prefs.getInt("notification_setting", 0) == pushFeature));
        String secret = call("GET", "/2/upyun/info.json", token).getAsJsonObject().getAsJsonObject("result").get("api_secret").getAsString();
        assertTrue(await(() -> secret.equals(prefs.getString("upyun_api_secret", null))));
        assertEquals("/upyun/async.json", prefs.getString("upyun_notify_url", null));

        String text = TestSupport.unique("t20 shared text ");
        // The share intent carries the text and SnsType.SINA; the unique text makes the post
        // findable among the server's recorded posts.
        start(action("com.garrorix.activity.action.weibo.text").putExtra("content_tag", text).putExtra("type_tag", SnsType.SINA));
        assertTrue(await(() -> weiboPosts().contains(text)));
    }

    @Test
    public void favouritesFromADialogAreSentAndToasted() {
        JsonObject user = TestSupport.newAccount(TestSupport.unique("t20f") + "@t20.garrorix.test", "t20pass1", TestSupport.unique("t20f")).getAsJsonObject();
        String token = user.get("access_token").getAsString();
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(user.get("user_id").getAsLong(), token);

        start(action("com.garrorix.activity.action.favorite.restaurant.from.dialog").putExtra("extra_restaurant_id", LAO_BEIJING));
        // The server list and the toast must both match within one poll; the new user starts with
        // no favourites, so the id's presence shows the add worked.
        assertTrue(await(() -> favourites(user).contains(LAO_BEIJING) && "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        start(action("com.garrorix.activity.action.unfavorite.restaurant.from.dialog").putExtra("extra_restaurant_id", LAO_BEIJING));
        // The latest toast must now be the unfavourite message, and the id gone from the server's
        // list.
        assertTrue(await(() -> !favourites(user).contains(LAO_BEIJING) && "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void installApkOpensThePackageInstaller() {
        // The url extra holds a local file path, not a web address.
        start(action("com.garrorix.install").putExtra("url", "/sdcard/Download/Garrorix.apk"));
        // The installer intent is read from the application's queue of started activities, since
        // the service starts it.
        Intent installer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("/sdcard/Download/Garrorix.apk", installer.getData().getPath());
    }

    /**
     * Explicit intent to BackgroundService carrying the given action.
     */
    private static Intent action(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), BackgroundService.class).setAction(action);
    }

    /** Starts the service as another app's or a dialog's intent does, and runs it. */
    private static void start(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        context.startService(intent);
        // Started services don't run until TestSupport runs them.
        TestSupport.runStartedServices();
    }

    private static String weiboPosts() {
        // The posts are flattened to one string, so a substring check covers every post.
        List<JsonObject> posts = TestSupport.serverState("snsPosts");
        return posts.toString();
    }

    /**
     * Reads the user's favourites with their own token and collects each restaurant id.
     */
    private static List<Long> favourites(JsonObject user) {
        List<Long> ids = new java.util.ArrayList<Long>();
        for (JsonElement item : call("GET", "/2/favorites/restaurant/list.json", user.get("access_token").getAsString(),
                "user_id", user.get("user_id").getAsString()).getAsJsonObject().getAsJsonArray("result")) {
            ids.add(item.getAsJsonObject().get("restaurant_id").getAsLong());
        }
        return ids;
    }
}
