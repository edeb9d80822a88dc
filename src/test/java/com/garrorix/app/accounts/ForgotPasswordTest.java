/*
 * Drives the login screen's forgot-password dialog against the replacement server twice in one
 * test: once for an address registered with newAccount, once for an address never registered.
 * askForReset reopens the dialog each time, and the server's passwordMails list, read through
 * serverState, shows whether a reset mail went out.
 */
package com.garrorix.app.accounts;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen's forgot-password dialog sends the reset mail for a known address only. */
public class ForgotPasswordTest extends AppTestCase {

    @Test
    public void aKnownAddressGetsTheResetMailAnUnknownOneTheAppsMessage() {
        String email = Accounts.uniqueEmail("forgot");
        // The account is made on the server directly, so only the reset flow goes through the app.
        TestSupport.newAccount(email, "secret1", Accounts.uniqueNick());
        LoginActivity login = Accounts.openLoginFromLauncher();

        askForReset(login, email);
        // await waits for the success dialog; the next line checks that same latest dialog's body,
        // which ends with the address after a newline.
        assertTrue(await(() -> Accounts.dialogShows("邮件已发送")));
        assertTrue(Accounts.dialogShows("密码重置链接已通过邮箱发送：\n" + email));
        assertTrue(mailedTo(email));

        String unknown = Accounts.uniqueEmail("nobody");
        askForReset(login, unknown);
        // An unknown address gets a toast rather than a dialog, and no mail entry.
        assertTrue(await(() -> "邮箱不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(mailedTo(unknown));
    }

    private static void askForReset(LoginActivity login, String email) {
        login.findViewById(R.id.login_forget_password_textview).performClick();
        TestSupport.await(() -> true);
        assertTrue(Accounts.dialogShows("找回密码"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edittext)).setText(email);
        dialog.findViewById(R.id.button_ok).performClick();
    }

    /**
     * Scans every mail the server recorded, matching its email field exactly.
     */
    private static boolean mailedTo(String email) {
        List<JsonObject> mails = TestSupport.serverState("passwordMails");
        for (JsonObject mail : mails) {
            if (mail.get("email").getAsString().equals(email)) {
                return true;
            }
        }
        return false;
    }
}
