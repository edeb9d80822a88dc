/*
 * Checks push delivery. Before each test, the app's push client is pointed at the test server's
 * /mipush route and the per-process NotificationController is reset. A user logs in through the
 * launcher, and the test waits until the server stores a device with this user's id and the
 * client's registration id. A second user's comment and then follow make the server push. Each
 * posted notification is read back from the shadow NotificationManager under one id. Its content
 * intent, action and delete intent are fired to check what each opens or clears. The steps must
 * run in order, since each notification is compared with the one before it.
 */
package com.garrorix.app.notifications;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.ui.notification.NotificationController;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push (JOBS.md N5): the server pushes a comment and a follower through the push host to the logged-in device. */
public class PushTest extends AppTestCase {

    /**
     * The notification id every pushed notification is read under; a later push replaces the
     * earlier one under the same id.
     */
    private static final int PUSHED = 0x7ffffffe;

    @Before
    public void pushHost() {
        // Set before the controller reset and before login, so the push client already has the
        // test endpoint when it registers.
        System.setProperty("garrorix.mipush.endpoint", TestSupport.server().url() + "/mipush");
        Notifications.freshController();
    }

    @Test
    public void aCommentAndAFollowerArePushedAndShownAndTheirActionsWork() {
        Context context = RuntimeEnvironment.getApplication();
        People me = People.signUp();
        People fan = People.signUp();
        long review = me.review("t16 pushed review");
        me.logInFromLauncher();
        // The comment must not be posted before the server holds this device, or there would be
        // nothing to push to.
        assertTrue("push device registered", await(() -> pushDeviceOf(me) != null));

        fan.comment(review, "t16 push");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertTrue(await(() -> shadowOf(manager).getNotification(PUSHED) != null));
        Notification comment = shadowOf(manager).getNotification(PUSHED);
        assertEquals("你有一条通知", comment.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(fan.nick + " 评论了你：t16 push", comment.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = last(comment.contentIntent);
        assertEquals(FeedDetailActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(review, opens.getLongExtra("extra_feed_id", 0));

        fan.follow(me);
        // Waits by object identity: a new Notification under the same id means the follow push has
        // replaced the comment one.
        assertTrue(await(() -> shadowOf(manager).getNotification(PUSHED) != comment));
        Notification both = shadowOf(manager).getNotification(PUSHED);
        assertEquals("你有2条通知", both.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PeoplePageActivity.class.getName(), last(both.contentIntent).getComponent().getClassName());
        assertEquals(1, both.actions.length); // the earlier one, shown as a list by NotificationReceiver
        send(both.actions[0].actionIntent);
        assertTrue(await(() -> shadowOf(manager).getNotification(PUSHED) != both));
        // Firing the action posts yet another notification under the same id, recognised here by
        // its first action's title.
        assertEquals("最新消息", shadowOf(manager).getNotification(PUSHED).actions[0].title.toString());

        send(both.deleteIntent); // dismissed: NotificationClearReceiver forgets them
        // After the delete intent, the controller reports null rather than an empty list.
        assertNull(NotificationController.getInstance(context).getNotifications());
    }

    /**
     * Matches both the user id and the current registration id, so a device row of another user or
     * of an older registration does not count.
     */
    private static JsonObject pushDeviceOf(People user) {
        String regId = MiPushClient.getRegId(RuntimeEnvironment.getApplication());
        Map<Long, JsonObject> devices = TestSupport.serverState("devices");
        for (JsonObject device : devices.values()) {
            if (device.get("user_id").getAsLong() == user.id && device.get("push_token").getAsString().equals(regId)) {
                return device;
            }
        }
        return null;
    }

    private static Intent last(PendingIntent pending) {
        // The last saved intent is the activity that ends up in front, so its target is the one
        // checked.
        List<Intent> intents = java.util.Arrays.asList(shadowOf(pending).getSavedIntents());
        return intents.get(intents.size() - 1);
    }

    private static void send(PendingIntent pending) {
        try {
            // A cancelled PendingIntent becomes an AssertionError, so the test fails at the send
            // that broke.
            pending.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        TestSupport.await(() -> true);
    }
}
