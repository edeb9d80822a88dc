/*
 * Builds test users through the test server's HTTP routes. Each instance signs up a fresh account
 * under a unique nick and keeps its id and access token, which the action methods pass to
 * TestSupport.call. Review, follow, comment and like act on the server directly, while
 * unreadOnServer and follows read state back for assertions. There are two ways into the app:
 * logIntoApp sets the session straight on the application, and logInFromLauncher drives the real
 * login screen with the stored email and password. pickDrawerEntry taps an entry of the home
 * screen's drawer.
 */
package com.garrorix.app.notifications;

import static com.garrorix.app.TestSupport.call;

import android.widget.EditText;
import android.widget.ListView;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Users made through the server's routes, what they do to each other, and logging one into the app. */
final class People {

    /**
     * The restaurant id that review posts its feed against.
     */
    static final long LAO_BEIJING = 122012;

    final long id;
    final String token;
    final String nick;
    final String email;
    /**
     * Every account shares this password; the email stays unique because it is built from the
     * unique nick.
     */
    final String password = "t16pass9";

    private People(String nick) {
        this.nick = nick;
        email = nick + "@t16.garrorix.test";
        // The sign-up answer must carry user_id and access_token; if either is missing, the
        // getters below throw and the user is never built.
        JsonObject answer = TestSupport.newAccount(email, password, nick).getAsJsonObject();
        id = answer.get("user_id").getAsLong();
        token = answer.get("access_token").getAsString();
    }

    static People signUp() {
        return new People(TestSupport.unique("t16u"));
    }

    /** Logs in the way LoginFragment does after its token request. */
    void logIntoApp() {
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(id, token);
    }

    /** Logs in on the login screen that the launcher's login hint opens; returns the home screen it opens. */
    HomeActivity logInFromLauncher() {
        TestSupport.startLauncher().findViewById(R.id.button_login).performClick();
        LoginActivity login = TestSupport.openStarted(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_email_edittext)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
        Shadows.shadowOf(login).clickMenuItem(R.id.menu_login);
        // The login screen finishing is the only success signal; if it never finishes, the test
        // fails here and not later on the home screen lookup.
        if (!TestSupport.await(login::isFinishing)) {
            throw new AssertionError("login failed");
        }
        return TestSupport.openStarted(HomeActivity.class);
    }

    long review(String content) {
        // Posts a type 1, level 2 review of LAO_BEIJING and returns the new feed_id. Callers use
        // it as the target of comments and as the expected extra_feed_id.
        return call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(LAO_BEIJING),
                "type", "1", "level", "2", "content", content).getAsJsonObject().get("feed_id").getAsLong();
    }

    void follow(People other) {
        call("POST", "/2/friendships/create.json", token, "user_id", String.valueOf(other.id));
    }

    void comment(long feed, String content) {
        call("POST", "/2/comment/create.json", token, "target_id", String.valueOf(feed), "content", content);
    }

    void like(long feed) {
        call("POST", "/2/like/create.json", token, "target_id", String.valueOf(feed));
    }

    int unreadOnServer() {
        // The count sits under result.notification in the answer, read with this user's own token.
        return call("GET", "/2/notification/unread_count.json", token).getAsJsonObject()
                .getAsJsonObject("result").get("notification").getAsInt();
    }

    boolean follows(People other) {
        return call("GET", "/2/user/show.json", token, "user_id", String.valueOf(other.id)).getAsJsonObject()
                .get("following").getAsBoolean();
    }

    /** Picks an entry of the home screen's navigation drawer, as a tap on it does. */
    static void pickDrawerEntry(HomeActivity home, int position) {
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        // Passes the real row view, position and item id so the drawer's click listener gets what
        // a tap would give it. getChildAt(position) assumes the drawer is scrolled to its top.
        entries.performItemClick(entries.getChildAt(position), position, entries.getItemIdAtPosition(position));
        TestSupport.await(() -> true);
    }
}
