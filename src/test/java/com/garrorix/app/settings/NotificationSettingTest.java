/*
 * Logs in a fresh user and ticks two kinds on the notification settings screen. It then leaves the
 * screen with the back key and reads the push feature value back from the server with that user's
 * token.
 */
package com.garrorix.app.settings;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.settings.AppSettingNotificationActivity;

import org.junit.Test;

/** Notification settings from the settings screen: the ticked kinds become the server's push feature bits. */
public class NotificationSettingTest extends AppTestCase {

    @Test
    public void tickedKindsAreSavedAsThePushFeature() {
        // The token is needed for the authenticated read at the end.
        String token = Settings.logInNewUser(TestSupport.unique("t17s")).get("access_token").getAsString();
        HomeActivity home = Settings.openFromDrawer(Settings.DRAWER_SETTINGS);
        Settings.tap(home, R.id.notification_setting_layout);
        AppSettingNotificationActivity screen = TestSupport.openStarted(AppSettingNotificationActivity.class);

        Settings.tap(screen, R.id.setting_item_add_fans_checkboxtextview);
        Settings.tap(screen, R.id.setting_item_like_checkboxtextview);
        // Pressing back is what saves the choices; the screen finishing shows the save went
        // through.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(await(screen::isFinishing));
        // The ticked kinds are ORed as bits, so 2 | 32 gives 34.
        int expected = 2 | 32;  // NEW_FANS and LIKE
        assertEquals(expected, call("GET", "/2/setting/show_push_feature.json", token)
                .getAsJsonObject().getAsJsonObject("result").get("push_feature").getAsInt());
    }
}
