/*
 * Follows the polling path end to end. Scheduling sets a repeating alarm whose PendingIntent
 * starts NotificationFetcher. Running that started service stores the unread count and posts a
 * system notification whose tap opens the profile page. The second test checks that the app's
 * onCreate schedules the same alarm when a login is already stored. Both tests reset the
 * controller first.
 */
package com.garrorix.app.notifications;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.preference.PreferenceManager;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.notification.NotificationController;
import com.garrorix.app.ui.notification.NotificationFetcher;
import com.garrorix.app.ui.profile.PeoplePageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Polling (JOBS.md N6): the alarm starts NotificationFetcher, which stores the unread count and posts the unread ones. */
public class NotificationFetcherTest extends AppTestCase {

    @Test
    public void theHourlyAlarmFetchesTheUnreadCountAndPostsTheNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Notifications.freshController();
        context.getSharedPreferences("notification", Context.MODE_PRIVATE).edit().putBoolean("quite_mode_key", false).commit();
        People me = People.signUp();
        People fan = People.signUp();
        // Two events reach me, a like on the review and a follow, which gives the unread count of
        // 2 checked below.
        long review = me.review("t16 polled review");
        fan.like(review);
        fan.follow(me);
        me.logIntoApp();

        NotificationController.getInstance(context).scheduleFetch();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // 3600000 ms is 60 × 60 × 1000, one hour between fetches.
        assertEquals(3600000L, alarm.getIntervalMs());
        // Firing the operation only records the service start, and runStartedServices then runs
        // that service.
        alarm.operation.send();
        TestSupport.runStartedServices();

        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context).getInt("unread_notification_count", 0));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertTrue(await(() -> shadowOf(manager).getNotification(0x7ffffffe) != null));
        Notification shown = shadowOf(manager).getNotification(0x7ffffffe);
        assertEquals("你有2条通知", shown.extras.getString(Notification.EXTRA_TITLE));
        // The text describes the follow, the later of the two events, not the like.
        assertEquals(fan.nick + " 关注了你", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        PendingIntent opens = shown.contentIntent;
        // When a PendingIntent holds several activities, the last intent is the one shown on top,
        // here the profile page.
        android.content.Intent[] stack = shadowOf(opens).getSavedIntents();
        assertEquals(PeoplePageActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
    }

    @Test
    public void pollingStartsWithTheAppOfALoggedInUser() {
        Context context = RuntimeEnvironment.getApplication();
        Notifications.freshController();
        People.signUp().logIntoApp();
        ((GarrorixApp) context).onCreate(); // the app starts again, as a new process, with the login it keeps
        // A second onCreate with the stored login must schedule the fetch alarm. The null check
        // turns a missing alarm into a failed comparison instead of an exception.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(NotificationFetcher.class.getName(), alarm == null ? null : shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
