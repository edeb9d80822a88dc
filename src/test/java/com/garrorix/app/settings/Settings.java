package com.garrorix.app.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

/** What the settings tests share: a logged-in user, the drawer, taps, the last toast. */
final class Settings {

    static final int DRAWER_SETTINGS = 4;
    static final int DRAWER_PROMO = 6;

    private Settings() {
    }

    /** Makes an account on the server and logs it in on the launcher's login screen; returns its token answer. */
    static JsonObject logInNewUser(String nick) {
        String email = nick + "@t17.garrorix.test";
        JsonObject account = TestSupport.newAccount(email, "t17pass", nick).getAsJsonObject();
        TestSupport.startLauncher().findViewById(R.id.button_login).performClick();
        LoginActivity login = TestSupport.openStarted(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_email_edittext)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText("t17pass");
        shadowOf(login).clickMenuItem(R.id.menu_login);
        if (!TestSupport.await(login::isFinishing)) {
            throw new AssertionError("login failed");
        }
        TestSupport.closeAll();
        return account;
    }

    /** Starts the launcher and picks an entry of its navigation drawer, as a tap on it does. */
    static HomeActivity openFromDrawer(int position) {
        HomeActivity home = TestSupport.startLauncher();
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        entries.performItemClick(entries.getChildAt(position), position, entries.getItemIdAtPosition(position));
        TestSupport.await(() -> true);
        return home;
    }

    /** Taps a view (rows use ButterKnife's debouncing listener, which skips a tap in the same looper turn as another). */
    static void tap(Activity screen, int id) {
        TestSupport.await(() -> true);
        screen.findViewById(id).performClick();
        TestSupport.await(() -> true);
    }

    static boolean toastShown(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }
}
