/*
 * Drives the two ways an account ends up logged out, through the app's real activities against the
 * test server reached by TestSupport and Accounts. The first test signs up and logs in a fresh
 * account and waits until the server lists this device. It then confirms the settings dialog and
 * checks both the local session and the server's device list. The second test plants a session
 * whose token the server never issued, starts the launcher and its services, and expects a
 * re-login dialog that leads to LoginActivity.
 */
package com.garrorix.app.accounts;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging out: by the settings' clear-data dialog, and forced when the server no longer takes the token. */
public class LogoutTest extends AppTestCase {

    @Test
    public void clearingTheDataInSettingsLogsOutAndHomeReturnsLoggedOut() {
        String email = Accounts.uniqueEmail("logout");
        TestSupport.newAccount(email, "secret1", Accounts.uniqueNick());
        HomeActivity home = Accounts.logIn(email, "secret1");
        // The device id exists only after the app registers with the server, so the wait needs a
        // non-null id and the server's device map holding it before the next line reads it.
        assertTrue("device registered", await(() -> Accounts.deviceId() != null && Accounts.devices().containsKey(Accounts.deviceId())));
        // Kept as a plain value so the last check asks the server about the same id the device
        // registered with, whatever the app stores afterwards.
        long device = Accounts.deviceId();

        Accounts.pickDrawerEntry(home, 4);
        View logout = home.findViewById(R.id.btn_logout);
        assertNotNull("settings shown", logout);
        logout.performClick();
        // Awaiting a condition that is already true only lets queued work run, so the confirm
        // dialog opened by the click exists before getLatestDialog reads it.
        TestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertTrue("settings close", await(home::isFinishing));

        // The Home started after logout must show the login container and the login title in its
        // action bar.
        HomeActivity homeAgain = TestSupport.openStarted(HomeActivity.class);
        assertFalse(new UserManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertEquals(View.VISIBLE, homeAgain.findViewById(R.id.loginContainer).getVisibility());
        assertEquals("登录", homeAgain.getSupportActionBar().getTitle().toString());
        // The server drops the device asynchronously, so this waits instead of asserting at once.
        assertTrue("device removed from the server", await(() -> !Accounts.devices().containsKey(device)));
    }

    @Test
    public void aTokenTheServerRefusesLogsOutToTheLoginScreen() {
        // Stores a session directly, with no login screen, so the first authenticated call at
        // start-up is refused.
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(14001, "a-token-the-server-never-issued");
        HomeActivity home = TestSupport.startLauncher();
        // Runs the services the launcher started, which make the server calls that get refused.
        TestSupport.runStartedServices();

        assertTrue("re-login dialog", await(() -> Accounts.dialogShows("为了你的账号安全，请重新登录")));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();

        assertTrue("home closes", await(home::isFinishing));
        assertTrue(TestSupport.hasStarted(LoginActivity.class));
        assertFalse(new UserManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
