/*
 * Drives DashClockExtensionService through its binder, acting as DashClock. The test stores an
 * unread count in the default preferences, binds the extension as a caller carrying DashClock's
 * signature and collects what it publishes through a stub host. With a count of 3, an initial
 * update must publish visible data whose click opens the notification list. After the count drops
 * to 0, a manual update must publish invisible data.
 */
package com.garrorix.app.notifications;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.preference.PreferenceManager;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.service.DashClockExtensionService;
import com.garrorix.app.ui.notification.list.NotificationListActivity;
import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;
import com.google.android.apps.dashclock.api.internal.IExtension;
import com.google.android.apps.dashclock.api.internal.IExtensionHost;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** DashClock (JOBS.md N8): the extension publishes the unread count, and its click opens the notification list. */
public class DashClockTest extends AppTestCase {

    @Test
    public void dashClockShowsTheUnreadCountAndOpensTheList() throws Exception {
        People me = People.signUp();
        me.logIntoApp();
        // The extension reads this preference on each update, and commit writes it synchronously
        // before the first update.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("unread_notification_count", 3).commit();
        // publishUpdate appends here while await reads, and a CopyOnWriteArrayList lets both
        // happen without locking.
        List<ExtensionData> published = new CopyOnWriteArrayList<ExtensionData>();

        IExtension extension = bindAsDashClock();
        // Only publishUpdate is recorded. The watch and screen-on hooks are accepted and ignored.
        extension.onInitialize(new IExtensionHost.Stub() {
            @Override
            public void publishUpdate(ExtensionData data) {
                published.add(data);
            }

            @Override
            public void addWatchContentUris(String[] uris) {
            }

            @Override
            public void setUpdateWhenScreenOn(boolean on) {
            }

            @Override
            public void removeAllWatchContentUris() {
            }
        }, false);
        extension.onUpdate(DashClockExtension.UPDATE_REASON_INITIAL);
        assertTrue(await(() -> !published.isEmpty()));

        ExtensionData data = published.get(0);
        assertTrue(data.visible());
        // The status is the bare count, and the expanded title places the same count in the app's
        // wording.
        assertEquals("3", data.status());
        assertEquals("3条通知", data.expandedTitle());
        // The click intent is explicit, so its component names the list screen, and the test opens
        // that screen with it directly.
        Intent click = data.clickIntent();
        assertEquals(NotificationListActivity.class.getName(), click.getComponent().getClassName());
        NotificationListActivity list = TestSupport.open(NotificationListActivity.class, click);
        assertTrue(await(() -> list.findViewById(R.id.lv_garrorix_listview) != null));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("unread_notification_count", 0).commit();
        extension.onUpdate(DashClockExtension.UPDATE_REASON_MANUAL);
        // The extension publishes again instead of going silent: with 0 unread it stays published
        // but is no longer visible.
        assertTrue(await(() -> published.size() == 2));
        assertFalse(published.get(1).visible());
    }

    /** Binds the extension from the calling package signed with DashClock's own key, as DashClock does. */
    private static IExtension bindAsDashClock() throws Exception {
        // DashClockExtension keeps DashClock's signature in a private static field. Reflection
        // reads it so the planted package can be signed with the same key.
        Field key = DashClockExtension.class.getDeclaredField("DASHCLOCK_SIGNATURE");
        key.setAccessible(true);
        PackageInfo dashClock = new PackageInfo();
        dashClock.packageName = "net.nurik.roman.dashclock";
        dashClock.applicationInfo = new ApplicationInfo();
        dashClock.applicationInfo.packageName = dashClock.packageName;
        dashClock.signatures = new Signature[]{(Signature) key.get(null)};
        // Installing the package and mapping the calling uid to it means that a lookup of the
        // binder caller's package finds that signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(dashClock);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(Binder.getCallingUid(), dashClock.packageName);
        Intent bind = new Intent(DashClockExtension.ACTION_EXTENSION);
        // create runs the service's onCreate, onBind returns its binder, and asInterface wraps
        // that binder for calls within this process.
        DashClockExtensionService service = Robolectric.buildService(DashClockExtensionService.class, bind).create().get();
        return IExtension.Stub.asInterface(service.onBind(bind));
    }
}
