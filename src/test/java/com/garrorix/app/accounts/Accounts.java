package com.garrorix.app.accounts;

import static com.garrorix.app.TestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.google.gson.JsonObject;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the account tests share: fresh names, logging in, the drawer, dialogs, the device the app registered. */
final class Accounts {

    private Accounts() {
    }

    static String uniqueEmail(String prefix) {
        return TestSupport.unique(prefix) + "@t5.garrorix.test";
    }

    static String uniqueNick() {
        return TestSupport.unique("t5u");
    }

    /** The login screen, as the launcher's login hint opens it. */
    static LoginActivity openLoginFromLauncher() {
        TestSupport.startLauncher().findViewById(R.id.button_login).performClick();
        return TestSupport.openStarted(LoginActivity.class);
    }

    /** Logs in on the login screen from the launcher; returns the home screen the login opens. */
    static HomeActivity logIn(String account, String password) {
        LoginActivity login = openLoginFromLauncher();
        ((EditText) login.findViewById(R.id.login_email_edittext)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
        shadowOf(login).clickMenuItem(R.id.menu_login);
        if (!await(login::isFinishing)) {
            throw new AssertionError("login failed");
        }
        return TestSupport.openStarted(HomeActivity.class);
    }

    /** Picks an entry of the home screen's navigation drawer, as a tap on it does. */
    static void pickDrawerEntry(HomeActivity home, int position) {
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        entries.performItemClick(entries.getChildAt(position), position, entries.getItemIdAtPosition(position));
        TestSupport.await(() -> true);
    }

    /** Whether the dialog shown last is up and shows this text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** The id the server gave this device when the app registered it, or null. */
    static Long deviceId() {
        String id = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("device_id", null);
        return id == null ? null : Long.valueOf(id);
    }

    /** The devices the server holds, by id. */
    static Map<Long, JsonObject> devices() {
        return TestSupport.serverState("devices");
    }
}
