/*
 * Drives the profile settings screen, which openProfile reaches through the drawer and waits to be
 * filled. One test edits the nickname and gender, picks a city in the picker and hands its result
 * back, then saves with the back key and reads the user from the server. Another enters a nickname
 * already in use and expects a refusal toast with the screen still open. The Weibo test binds
 * twice through bindWeibo: first with an account refused by the server, then with one that
 * succeeds. It checks the status button's visibility and the server's binding list.
 */
package com.garrorix.app.settings;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.data.api.model.GarrorixCity;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.others.SelectCityActivity;
import com.garrorix.app.ui.settings.PeopleSettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

/** Profile settings from the settings screen: nickname, gender, city, Weibo binding, and their refusals. */
public class ProfileSettingTest extends AppTestCase {

    @Test
    public void nicknameGenderAndCityAreSavedOnTheServer() {
        // The returned answer supplies the user id for reading the profile back.
        JsonObject me = Settings.logInNewUser(TestSupport.unique("t17p"));
        PeopleSettingActivity profile = openProfile();
        String nick = TestSupport.unique("t17n");
        ((EditText) profile.findViewById(R.id.item_setting_name_edittext)).setText(nick);
        ((RadioButton) profile.findViewById(R.id.registration_step1_sex_female_radiobutton)).setChecked(true);

        // Opens the city picker from the profile screen.
        Settings.tap(profile, R.id.item_setting_change_city_linerlayout);
        SelectCityActivity picker = TestSupport.openStarted(SelectCityActivity.class);
        ListView cities = (ListView) picker.findViewById(R.id.list_view);
        // The list fills asynchronously; scanning it before it has items would find nothing.
        assertTrue(await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0));
        // Only items that are GarrorixCity are checked, and the first with id 6 is clicked; if
        // none matches, nothing is clicked and the next assertion fails.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object item = cities.getAdapter().getItem(i);
            if (item instanceof GarrorixCity && ((GarrorixCity) item).getCityId() == 6) {
                cities.performItemClick(null, i, i);
                break;
            }
        }
        // A picked city must finish the picker.
        assertTrue(picker.isFinishing());
        // The finished picker's result is passed back to the profile screen before it saves.
        TestSupport.deliverResult(profile, picker);

        // The back key triggers the save, and the screen only finishes once it succeeds.
        profile.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(await(profile::isFinishing));
        // Read without a token, by user_id, so the check goes to the server's stored profile
        // rather than the app.
        JsonObject saved = call("GET", "/2/user/show.json", null, "user_id", me.get("user_id").getAsString()).getAsJsonObject();
        assertEquals(nick, saved.get("nick_name").getAsString());
        // Ticking the female radio button must be saved as gender 1.
        assertEquals(1, saved.get("gender").getAsInt());
        // The city with id 6 must come back under the name asserted here.
        assertEquals("成都", saved.get("city_name").getAsString());
    }

    @Test
    public void aTakenNicknameShowsTheServersRefusalAndKeepsTheScreen() {
        String taken = TestSupport.unique("t17t");
        // A second account is created first so that its nick is already taken when this user tries
        // it.
        TestSupport.newAccount(taken + "@t17.garrorix.test", "t17pass", taken);
        Settings.logInNewUser(TestSupport.unique("t17p"));
        PeopleSettingActivity profile = openProfile();
        ((EditText) profile.findViewById(R.id.item_setting_name_edittext)).setText(taken);

        // Back tries to save; the server's refusal must surface as a toast while the screen stays
        // open.
        profile.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(await(() -> Settings.toastShown("用户名已存在")));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aWeiboAccountIsBoundAndOneBoundElsewhereIsRefused() {
        JsonObject me = Settings.logInNewUser(TestSupport.unique("t17w"));
        PeopleSettingActivity profile = openProfile();

        // This Weibo account is expected to be refused, so the bind button stays visible.
        bindWeibo(profile, "weibo_bob", "wbpass1");
        assertTrue(await(() -> Settings.toastShown("绑定失败")));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.setting_item_sina_status_button).getVisibility());

        bindWeibo(profile, "weibo_ivy", "wbpass4");
        assertTrue(await(() -> Settings.toastShown("绑定成功")));
        // After a successful bind the button is hidden, and the server's first binding carries the
        // expected open id.
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.setting_item_sina_status_button).getVisibility());
        JsonArray bound = call("GET", "/2/sns/list.json", me.get("access_token").getAsString()).getAsJsonArray();
        assertEquals("5000000004", bound.get(0).getAsJsonObject().get("open_id").getAsString());
    }

    private static PeopleSettingActivity openProfile() {
        HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_SETTINGS);
        Settings.tap(home, R.id.profile_setting_layout);
        PeopleSettingActivity profile = TestSupport.openStarted(PeopleSettingActivity.class);
        // Returns only after the name field has text, so tests edit a loaded form instead of one
        // about to be overwritten.
        assertTrue(await(() -> ((EditText) profile.findViewById(R.id.item_setting_name_edittext)).length() > 0));
        return profile;
    }

    /** Taps the Weibo button, signs in on the Weibo form and comes back, as Android resumes the profile screen. */
    private static void bindWeibo(PeopleSettingActivity profile, String account, String password) {
        Settings.tap(profile, R.id.setting_item_sina_status_button);
        SinaBindActivity weibo = TestSupport.openStarted(SinaBindActivity.class);
        ((EditText) weibo.findViewById(R.id.sns_authorize_account_edittext)).setText(account);
        ((EditText) weibo.findViewById(R.id.sns_authorize_password_edittext)).setText(password);
        weibo.findViewById(R.id.sns_authorize_button).performClick();
        assertTrue(await(weibo::isFinishing));
        // The result is delivered before the pause and resume, so the screen's resume sees the
        // bind already recorded.
        TestSupport.deliverResult(profile, weibo);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
    }
}
