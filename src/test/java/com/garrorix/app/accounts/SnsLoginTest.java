/*
 * Checks both outcomes of Weibo and QQ sign-in from the login screen. signIn taps the platform's
 * button, fills and submits the authorize form that opens, and hands that form's result back to
 * the login screen. An account with no linked user must open RegistrationActivity with the
 * platform's type extra, the nick and gender prefilled and the password field hidden, while the
 * login screen stays open and nothing is logged in. A linked account must close the login screen,
 * start HomeActivity and store the expected user id. Each test tries the unknown account first and
 * reuses the same LoginActivity for the linked one.
 */
package com.garrorix.app.accounts;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.TencentAuthorize;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.garrorix.app.ui.unlogin.RegistrationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Weibo and QQ sign-in from the login screen: a linked account logs in, an unknown one goes to registration. */
public class SnsLoginTest extends AppTestCase {

    @Test
    public void weiboSignIn() {
        LoginActivity login = Accounts.openLoginFromLauncher();

        RegistrationActivity registration = signInExpectingRegistration(login, R.id.login_sina_imagebutton,
                SinaBindActivity.class, "weibo_eve", "wbpass2");
        // The type extra is 2 for Weibo here and 3 for QQ below; a missing extra reads as 0 and
        // fails.
        assertEquals(2, registration.getIntent().getIntExtra("type", 0));
        assertPrefilled(registration, "夏娃美食记", R.id.registration_step1_sex_female_radiobutton);

        // The same login screen, still open after the registration branch, now takes a linked
        // Weibo account.
        signIn(login, R.id.login_sina_imagebutton, SinaBindActivity.class, "weibo_bob", "wbpass1");
        assertLoggedInAs(login, 24002);
    }

    @Test
    public void qqSignIn() {
        LoginActivity login = Accounts.openLoginFromLauncher();

        RegistrationActivity registration = signInExpectingRegistration(login, R.id.login_tencent_imagebutton,
                TencentAuthorize.class, "qq_gina", "qqpass2");
        assertEquals(3, registration.getIntent().getIntExtra("type", 0));
        assertPrefilled(registration, "吉娜", R.id.registration_step1_sex_female_radiobutton);

        signIn(login, R.id.login_tencent_imagebutton, TencentAuthorize.class, "qq_carol", "qqpass1");
        assertLoggedInAs(login, 34003);
    }

    /** Taps the platform's button on the login screen, signs in on its form and hands the result back. */
    private static <T extends Activity> void signIn(LoginActivity login, int button, Class<T> form, String account, String password) {
        login.findViewById(button).performClick();
        // The authorize form is taken from the started-activity queue, so the click must have
        // started it.
        T authorize = TestSupport.openStarted(form);
        ((EditText) authorize.findViewById(R.id.sns_authorize_account_edittext)).setText(account);
        ((EditText) authorize.findViewById(R.id.sns_authorize_password_edittext)).setText(password);
        authorize.findViewById(R.id.sns_authorize_button).performClick();
        // The form must finish with its result set before deliverResult passes it to the login
        // screen.
        assertTrue(form.getSimpleName() + " finishes", await(authorize::isFinishing));
        TestSupport.deliverResult(login, authorize);
    }

    private static <T extends Activity> RegistrationActivity signInExpectingRegistration(LoginActivity login, int button,
            Class<T> form, String account, String password) {
        signIn(login, button, form, account, password);
        assertTrue("registration opens", await(() -> TestSupport.hasStarted(RegistrationActivity.class)));
        RegistrationActivity registration = TestSupport.openStarted(RegistrationActivity.class);
        // The registration branch must leave no session and keep the login screen open for a later
        // attempt.
        assertFalse(new UserManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertFalse(login.isFinishing());
        return registration;
    }

    private static void assertPrefilled(RegistrationActivity registration, String nick, int genderButton) {
        assertEquals(nick, ((EditText) registration.findViewById(R.id.registration_step1_nickname_edittxt)).getText().toString());
        assertEquals(genderButton, ((RadioGroup) registration.findViewById(R.id.registration_step1_sex_radiogroup)).getCheckedRadioButtonId());
        // The password field is hidden for a social sign-up.
        assertEquals(View.GONE, registration.findViewById(R.id.registration_step1_password_edittext).getVisibility());
    }

    private static void assertLoggedInAs(LoginActivity login, long userId) {
        // A linked account closes the login screen, starts Home and stores exactly this user id.
        assertTrue("login screen closes", await(login::isFinishing));
        assertTrue(TestSupport.hasStarted(HomeActivity.class));
        UserManager userManager = new UserManager(RuntimeEnvironment.getApplication());
        assertTrue(userManager.isLoggedIn());
        assertEquals(userId, userManager.getUserId());
    }
}
