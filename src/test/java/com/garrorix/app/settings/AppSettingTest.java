/*
 * Drives the settings screen, opened from the launcher's drawer, through four checks. The first
 * taps the two option rows, reads the saved values from the app's preferences, then relaunches and
 * records network requests to prove no update check is sent. The others tap the manual check row,
 * or start the launcher, and look for a toast or an upgrade dialog. withNewerVersion changes the
 * shared server state for the length of a test and restores it afterwards, and shows() only
 * inspects the latest dialog Robolectric recorded.
 */
package com.garrorix.app.settings;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v4.widget.DrawerLayout;
import android.widget.CheckBox;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.TestSupport.Requests;
import com.garrorix.app.ui.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen from the drawer (JOBS.md §3 job 23): its two options and the update check. */
public class AppSettingTest extends AppTestCase {

    /**
     * Route of the update check; recorded requests to it are counted to prove whether a check was
     * made.
     */
    private static final String CHECK = "/2/metadata/android/check_update.json";

    @Test
    public void optionRowsSaveTheOptionsAndAutoUpdateOffSkipsTheCheckAtStart() {
        // Each assertion below expects the opposite of the default passed to getBoolean, so it can
        // only pass if a tap actually wrote the key.
        HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_SETTINGS);
        TestSupport.runStartedServices();
        Settings.tap(home, R.id.auto_check_updata_layout);
        Settings.tap(home, R.id.auto_up_draw_layout);
        assertFalse(settings().getBoolean("pref_key_auto_update", true));
        assertTrue(settings().getBoolean("pref_key_auto_open_drawer", false));
        // All activities are closed before the relaunch, so the next launcher reads the saved
        // options from a fresh start.
        TestSupport.closeAll();

        // Only requests made inside this try block are recorded, so the first launch's traffic
        // doesn't count.
        try (Requests requests = Requests.record()) {
            HomeActivity again = TestSupport.startLauncher();
            TestSupport.runStartedServices();
            DrawerLayout drawer = (DrawerLayout) again.findViewById(R.id.drawer_layout);
            // The drawer is polled rather than checked once, because it opens after the launcher
            // is already up.
            assertTrue("drawer opens by itself", await(() -> drawer.isDrawerVisible(again.findViewById(R.id.drawer_fragment))));
            // With auto update switched off above, a start that queries the check route would fail
            // here.
            assertTrue(requests.to(CHECK).isEmpty());
        }
    }

    @Test
    public void checkUpdateSaysTheLatestVersion() {
        HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_SETTINGS);
        TestSupport.runStartedServices();
        // Services started by the tap are run before the toast is awaited.
        Settings.tap(home, R.id.check_updata_layout);
        TestSupport.runStartedServices();
        // The server state is left as it is here, and the check must answer with the
        // latest-version message.
        assertTrue(await(() -> Settings.toastShown(home.getString(R.string.checking_update_info_latest_version))));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadQueued() {
        withNewerVersion(() -> {
            HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_SETTINGS);
            TestSupport.runStartedServices();
            // Clears dialogs recorded earlier, so getLatestDialog in shows() and below can only
            // return one opened by this tap.
            ShadowDialog.reset();
            Settings.tap(home, R.id.check_updata_layout);
            TestSupport.runStartedServices();
            assertTrue(await(() -> shows(home.getString(R.string.garrorix_need_upgrade))));
            // Accepting the offer is what queues the download checked below.
            ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();

            DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
            // An empty query returns every queued download, and the first row must exist.
            Cursor queued = downloads.query(new DownloadManager.Query());
            assertTrue(queued.moveToFirst());
            // The queued URI must be the APK path on the test server's own URL.
            assertEquals(TestSupport.server().url() + "/downloads/garrorix-2.3.2.apk",
                    queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        });
    }

    @Test
    public void homeOffersANewerVersionAtStartUntilItIsIgnored() {
        withNewerVersion(() -> {
            HomeActivity home = TestSupport.startLauncher();
            TestSupport.runStartedServices();
            // At start, the home screen offers the upgrade with a different message from the one
            // the settings check shows.
            assertTrue(await(() -> shows(home.getString(R.string.garrorix_need_upgrade2))));
            ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_checkbox)).setChecked(true);
            TestSupport.closeAll();

            try (Requests requests = Requests.record()) {
                TestSupport.startLauncher();
                TestSupport.runStartedServices();
                assertTrue("ignored for a week", requests.to(CHECK).isEmpty());
            }
        });
    }

    /**
     * The same private "app_settings" file that the app's option rows write to.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    private static boolean shows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was recorded but dismissed doesn't count, and the text must be among the
        // visible texts collected from the dialog's window.
        return dialog != null && dialog.isShowing() && TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Runs the steps while the server offers version 233 (the app is 232). */
    private static void withNewerVersion(Runnable steps) {
        // This object is shared server state and is changed in place, so the server answers with
        // the new code immediately.
        JsonObject app = TestSupport.serverState("app");
        String was = app.get("version_code").getAsString();
        app.addProperty("version_code", "233");
        try {
            steps.run();
        } finally {
            // The old value is restored in finally, so a failing step still leaves later tests
            // with the original version.
            app.addProperty("version_code", was);
        }
    }
}
