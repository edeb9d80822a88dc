/*
 * Logs in through the launcher's login hint and checks what the app keeps: UserManager's login
 * state and user id, the home screen hiding its login container, and the device the app registers,
 * matched through the device_id preference against the server's devices map. The second test sends
 * refused inputs first, then a phone number submitted with the keyboard's done action on the same
 * screen. State is read through a new UserManager on the test application.
 */
package com.garrorix.app.accounts;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password login from the launcher's login hint: the session, the device, and refusals. */
public class LoginTest extends AppTestCase {

    @Test
    public void passwordLoginFromTheLoginHintLogsInAndRegistersTheDevice() {
        String email = Accounts.uniqueEmail("login");
        // newAccount returns the server's token answer; its user_id is the id the logged-in
        // UserManager must report.
        long userId = TestSupport.newAccount(email, "secret1", Accounts.uniqueNick()).getAsJsonObject().get("user_id").getAsLong();

        HomeActivity home = Accounts.logIn(email, "secret1");

        UserManager userManager = new UserManager(RuntimeEnvironment.getApplication());
        assertTrue(userManager.isLoggedIn());
        assertEquals(userId, userManager.getUserId());
        assertEquals(View.GONE, home.findViewById(R.id.loginContainer).getVisibility());
        // Registration is awaited rather than read once, as it can land after the home screen is
        // opened.
        assertTrue("device registered", await(() -> deviceOf(userId) != null));
    }

    @Test
    public void wrongInputShowsTheAppsMessageAndAPhoneNumberLogsInWithTheKeyboardsDone() {
        LoginActivity login = Accounts.openLoginFromLauncher();
        UserManager userManager = new UserManager(RuntimeEnvironment.getApplication());

        submit(login, "alice@garrorix.test", "wrong-password");
        assertTrue(await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused login must also close the progress dialog, which is the dialog shown last.
        assertFalse("progress dialog closed", ShadowDialog.getLatestDialog().isShowing());
        submit(login, "nobody@garrorix.test", "whatever1");
        assertTrue(await(() -> "不存在此用户".equals(ShadowToast.getTextOfLatestToast())));
        submit(login, "alice", "alice123");
        // Asserted without await, so this refusal is shown synchronously on the click, before any
        // server answer.
        assertEquals("请输入正确的邮箱格式或者手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(userManager.isLoggedIn());

        ((EditText) login.findViewById(R.id.login_email_edittext)).setText("13800000001");
        EditText password = (EditText) login.findViewById(R.id.login_password_edittext);
        password.setText("alice123");
        // The done action on the password field submits the form as the menu item does.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(await(login::isFinishing));
        assertEquals(14001, userManager.getUserId());
        assertTrue(userManager.isLoggedIn());
    }

    private static void submit(LoginActivity login, String account, String password) {
        // Clears old toasts so each await sees only this submission's message, not one left from
        // the previous call.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.login_email_edittext)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
        shadowOf(login).clickMenuItem(R.id.menu_login);
    }

    /**
     * Null unless the app has stored a device id, the server holds that device, and its user_id
     * matches userId.
     */
    private static JsonObject deviceOf(long userId) {
        Long id = Accounts.deviceId();
        JsonObject device = id == null ? null : Accounts.devices().get(id);
        return device != null && device.get("user_id").getAsLong() == userId ? device : null;
    }
}
