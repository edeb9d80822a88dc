/*
 * Drives account creation from the login screen to the home screen: the registration form, the
 * list of expert kinds suggested after it, an optional screen of Weibo friends, and HomeActivity
 * at the end. After the flow, each test reads the server through TestSupport.call for the
 * profile's nick, whom the new account follows, and whether email and password log in as the same
 * user. The refusal test reuses one open form and expects a toast for each bad input while the
 * form stays open. The private helpers type into fields, tap suggestion rows by their visible
 * text, and read the logged-in user and the follow list.
 */
package com.garrorix.app.accounts;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.garrorix.app.ui.unlogin.RegistrationActivity;
import com.garrorix.app.ui.unlogin.RegistrationRecommendFriendActivity;
import com.garrorix.app.ui.unlogin.RegistrationSNSFriendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up from the login screen, the follow suggestions after it, and the home screen at the end. */
public class RegistrationTest extends AppTestCase {

    @Test
    public void anEmailSignUpFollowsTheKindOfExpertLeftTickedAndLogsTheNewAccountIn() {
        String email = Accounts.uniqueEmail("signup");
        String nick = Accounts.uniqueNick();
        LoginActivity login = Accounts.openLoginFromLauncher();
        // The registration link starts RegistrationActivity, which is taken from the
        // started-activity queue on the next line.
        login.findViewById(R.id.login_registration_textview).performClick();

        RegistrationActivity registration = TestSupport.openStarted(RegistrationActivity.class);
        type(registration, R.id.registration_step1_nickname_edittxt, nick);
        type(registration, R.id.registration_step1_email_edittext, email);
        type(registration, R.id.registration_step1_password_edittext, "secret1");
        registration.findViewById(R.id.registration_step1_sex_female_radiobutton).performClick();
        // The done menu item submits the form; success shows only as the activity finishing.
        shadowOf(registration).clickMenuItem(R.id.done);
        assertTrue("registration closes", await(registration::isFinishing));

        RegistrationRecommendFriendActivity recommend = TestSupport.openStarted(RegistrationRecommendFriendActivity.class);
        // Kinds start ticked and a tap toggles one, so tapping these three leaves exactly one kind
        // ticked, and its expert 44004 is later expected among the follows.
        for (String kind : new String[]{"美食评论人", "美食媒体", "美食达人"}) {
            tapRow(recommend, kind); // leaves 餐馆老板与大厨 ticked
        }
        shadowOf(recommend).clickMenuItem(R.id.button_next);
        assertTrue("suggestions close", await(recommend::isFinishing));
        HomeActivity home = TestSupport.openStarted(HomeActivity.class);

        // loggedInUser fails unless the app stored a session, so this also proves that sign-up
        // logged the new account in.
        long userId = loggedInUser();
        assertEquals(View.GONE, home.findViewById(R.id.loginContainer).getVisibility());
        // The profile JSON is searched as text, so the fragment must match the server's exact
        // field name and spacing.
        String profile = TestSupport.call("GET", "/2/user/show.json", null, "user_id", String.valueOf(userId)).toString();
        assertTrue(profile, profile.contains("\"nick_name\":\"" + nick + "\""));
        String following = following(userId);
        assertTrue(following, following.contains("\"user_id\":44004"));
        // The ids tied to the unticked kinds must all be absent.
        for (long other : new long[]{14001, 24002, 34003}) {
            assertFalse(following, following.contains("\"user_id\":" + other));
        }
        // A password grant with the typed email and password must resolve to the same user id,
        // which shows the account was stored with those credentials.
        long again = TestSupport.call("POST", "/3/oauth2/access_token.json", null, "client_id", "c", "client_secret", "s",
                "grant_type", "password", "account", email, "password", "secret1", "open_platform_type", "1")
                .getAsJsonObject().get("user_id").getAsLong();
        assertEquals(userId, again);
    }

    @Test
    public void aWeiboSignUpWithNoExpertsFollowsTheWeiboFriendsPicked() {
        LoginActivity login = Accounts.openLoginFromLauncher();
        login.findViewById(R.id.login_sina_imagebutton).performClick();
        SinaBindActivity weibo = TestSupport.openStarted(SinaBindActivity.class);
        type(weibo, R.id.sns_authorize_account_edittext, "weibo_frank");
        type(weibo, R.id.sns_authorize_password_edittext, "wbpass3");
        weibo.findViewById(R.id.sns_authorize_button).performClick();
        assertTrue(await(weibo::isFinishing));
        // The Weibo form's result is handed back to the login screen by hand. That Weibo account
        // has no linked user, so registration opens instead of Home.
        TestSupport.deliverResult(login, weibo);

        assertTrue("registration opens", await(() -> TestSupport.hasStarted(RegistrationActivity.class)));
        RegistrationActivity registration = TestSupport.openStarted(RegistrationActivity.class);
        // The nick is prefilled from the Weibo profile.
        assertEquals("弗兰克", ((EditText) registration.findViewById(R.id.registration_step1_nickname_edittxt)).getText().toString());
        ImageButton avatar = (ImageButton) registration.findViewById(R.id.registration_step1_icon_imagebutton);
        // The drawable before loading is kept so the wait can see it replaced by the Weibo avatar;
        // the comparison is by reference.
        Drawable placeholder = avatar.getDrawable();
        assertTrue("Weibo avatar shown", await(() -> avatar.getDrawable() != placeholder));
        shadowOf(registration).clickMenuItem(R.id.done);
        assertTrue("registration closes", await(registration::isFinishing));

        RegistrationRecommendFriendActivity recommend = TestSupport.openStarted(RegistrationRecommendFriendActivity.class);
        // Tapping all four kinds unticks every expert.
        for (String kind : new String[]{"美食评论人", "餐馆老板与大厨", "美食媒体", "美食达人"}) {
            tapRow(recommend, kind);
        }
        shadowOf(recommend).clickMenuItem(R.id.button_next);
        // Lets the dialog shown after Next appear; its follow-later button moves on without
        // following any expert.
        TestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_follow_user_later).performClick();
        assertTrue("suggestions close", await(recommend::isFinishing));

        RegistrationSNSFriendActivity friends = TestSupport.openStarted(RegistrationSNSFriendActivity.class);
        // Weibo friends load asynchronously, so the wait holds until a known friend's name is on
        // screen.
        assertTrue("Weibo friends shown", await(() -> TestSupport.visibleTexts(friends.getWindow().getDecorView()).contains("老饕张三")));
        // Check-all picks every listed Weibo friend.
        friends.findViewById(R.id.check_all_checkbox).performClick();
        shadowOf(friends).clickMenuItem(R.id.done);
        assertTrue("friends screen closes", await(friends::isFinishing));
        TestSupport.openStarted(HomeActivity.class);

        long userId = loggedInUser();
        String following = following(userId);
        // 24002 comes from the picked Weibo friends; the other three ids must be absent because
        // every expert kind was unticked.
        assertTrue(following, following.contains("\"user_id\":24002"));
        for (long other : new long[]{14001, 34003, 44004}) {
            assertFalse(following, following.contains("\"user_id\":" + other));
        }
        String profile = TestSupport.call("GET", "/2/user/show.json", null, "user_id", String.valueOf(userId)).toString();
        // The avatar path in the profile shows the account got an avatar image on the server.
        assertTrue(profile, profile.contains("\"nick_name\":\"弗兰克\"") && profile.contains("/images/avatar/"));
    }

    @Test
    public void aRefusedSignUpShowsTheAppsReasonAndStaysOnTheForm() {
        LoginActivity login = Accounts.openLoginFromLauncher();
        login.findViewById(R.id.login_registration_textview).performClick();
        RegistrationActivity registration = TestSupport.openStarted(RegistrationActivity.class);

        // The cases run in order on the same open form, and each call overwrites all three fields,
        // so no input carries over from the case before.
        assertRefused(registration, "", "x@t5.garrorix.test", "secret1", "请输入用户名");
        assertRefused(registration, Accounts.uniqueNick(), "not-an-email", "secret1", "请输入正确的邮箱");
        assertRefused(registration, Accounts.uniqueNick(), Accounts.uniqueEmail("short"), "12345", "密码至少需要6位");
        // This nick is already taken on the server.
        assertRefused(registration, "吃货小王", Accounts.uniqueEmail("taken"), "secret1", "用户名已存在");
        // This email is already registered.
        assertRefused(registration, Accounts.uniqueNick(), "alice@garrorix.test", "secret1", "用户名或邮箱不合法，或邮箱已被注册");
        // No refused attempt may leave a session behind.
        assertFalse(new UserManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    /** Taps the suggestion row showing this kind of expert. */
    private static void tapRow(RegistrationRecommendFriendActivity recommend, String kind) {
        // The first child of the activity's content view is taken to be the list, so this depends
        // on that layout.
        ListView rows = (ListView) ((ViewGroup) recommend.findViewById(android.R.id.content)).getChildAt(0);
        // Only attached child views are searched, so a row scrolled out of view is not found and
        // the method throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (TestSupport.visibleTexts(row).contains(kind)) {
                // The child index is offset by the first visible position; with position 2 first
                // on screen, child 1 is adapter position 3.
                int position = rows.getFirstVisiblePosition() + i;
                rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row " + kind);
    }

    private static void assertRefused(RegistrationActivity registration, String nick, String email, String password, String message) {
        // Clears earlier toasts so a message from the previous case can't satisfy this case's
        // wait.
        ShadowToast.reset();
        type(registration, R.id.registration_step1_nickname_edittxt, nick);
        type(registration, R.id.registration_step1_email_edittext, email);
        type(registration, R.id.registration_step1_password_edittext, password);
        shadowOf(registration).clickMenuItem(R.id.done);
        // Waits for this exact toast, then checks that the form did not close.
        assertTrue(message, await(() -> message.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(registration.isFinishing());
    }

    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Fails unless a session is stored; returns the stored user id.
     */
    private static long loggedInUser() {
        UserManager userManager = new UserManager(RuntimeEnvironment.getApplication());
        assertTrue(userManager.isLoggedIn());
        return userManager.getUserId();
    }

    /**
     * The friends list of the given user, as raw JSON text for substring checks.
     */
    private static String following(long userId) {
        return TestSupport.call("GET", "/2/friendships/friends.json", null, "user_id", String.valueOf(userId)).toString();
    }
}
