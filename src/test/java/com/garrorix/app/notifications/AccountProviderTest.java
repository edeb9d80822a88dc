/*
 * Queries GarrorixContentProvider through the app's ContentResolver before and after a logout from
 * settings. While a user is logged in it should offer one row holding that user's nick, token and
 * id, and after the logout it should offer none.
 */
package com.garrorix.app.notifications;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.provider.GarrorixContentProvider;
import com.garrorix.app.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account provider (JOBS.md N7): companion apps read the logged-in user, and nothing after logout. */
public class AccountProviderTest extends AppTestCase {

    @Test
    public void theProviderGivesTheLoggedInUserAndNothingAfterLogout() {
        People me = People.signUp();
        me.logIntoApp();
        HomeActivity home = TestSupport.startLauncher();

        // The test polls for the row instead of reading once, so it does not depend on when the
        // provider sees the login.
        assertTrue(await(() -> rows() == 1));
        try (Cursor cursor = query()) {
            cursor.moveToFirst();
            assertEquals(me.nick, cursor.getString(cursor.getColumnIndex("name")));
            assertEquals(me.token, cursor.getString(cursor.getColumnIndex("token")));
            // The uid column comes back as text, so the id is compared as a string.
            assertEquals(String.valueOf(me.id), cursor.getString(cursor.getColumnIndex("uid")));
        }

        People.pickDrawerEntry(home, 4); // settings: clear data logs out
        View logout = home.findViewById(R.id.btn_logout);
        logout.performClick();
        TestSupport.await(() -> true);
        // Presses OK in the confirmation that the logout button opened, which is the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertTrue(await(home::isFinishing));
        // Checked once, right after the launcher finishes, with no wait.
        assertEquals(0, rows());
    }

    private static Cursor query() {
        return RuntimeEnvironment.getApplication().getContentResolver().query(GarrorixContentProvider.contentUri,
                new String[]{"name", "token", "uid", "url"}, null, null, null);
    }

    private static int rows() {
        try (Cursor cursor = query()) {
            return cursor.getCount();
        }
    }
}
