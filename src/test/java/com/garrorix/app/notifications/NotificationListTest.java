/*
 * Exercises the home screen's notification list against the test server, from the drawer through
 * to follow back. One signed-up user writes a review; a second follows them and comments on it.
 * The first user then logs into the app with a local unread count of 2 already stored. The test
 * opens the list and checks both rows. It runs the started services and expects the server's and
 * the local unread counts to reach zero. It then taps the comment row, the follow row and the
 * follow-back button. The steps depend on this order: the follow-back button is found at the
 * position the follow tap used.
 */
package com.garrorix.app.notifications;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixNotification;
import com.garrorix.app.data.api.model.NotificationType;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.ui.profile.PeoplePageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The drawer's notification list (JOBS.md job 22): items, opening their targets, follow back, the unread reset. */
public class NotificationListTest extends AppTestCase {

    @Test
    public void theDrawerListShowsOpensAndFollowsBackAndResetsTheUnreadCount() {
        People me = People.signUp();
        People fan = People.signUp();
        long review = me.review("t16 review");
        fan.follow(me);
        fan.comment(review, "t16 nice");
        // The local count is seeded to 2 so that the later check for 0 shows the list reset it.
        // Reading with -1 as the default keeps a missing key from passing that check.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("unread_notification_count", 2).commit();
        me.logIntoApp();
        HomeActivity home = TestSupport.startLauncher();

        People.pickDrawerEntry(home, 7);
        ListView list = (ListView) home.findViewById(R.id.lv_garrorix_listview);
        // Waits for both adapter items and both child views, because the later getChildAt calls
        // need the rows laid out, not only loaded.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && list.getChildCount() == 2));
        assertTrue(TestSupport.visibleTexts(list).contains(fan.nick + " 评论了你的点评：t16 nice"));
        assertTrue(TestSupport.visibleTexts(list).contains(fan.nick + " 关注了你"));

        TestSupport.runStartedServices(); // the unread reset the list starts
        assertTrue(await(() -> me.unreadOnServer() == 0));
        assertTrue(await(() -> PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("unread_notification_count", -1) == 0));

        // Rows are found by notification type, not by a fixed position, since the order of the
        // comment and follow rows is not asserted.
        click(list, positionOf(list, NotificationType.COMMENT));
        Intent feed = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(review, feed.getLongExtra("extra_feed_id", 0));

        int follow = positionOf(list, NotificationType.FOLLOW);
        click(list, follow);
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PeoplePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(fan.id, page.getLongExtra("extra_user_id", 0));

        // The adapter position serves as the child index, which holds only while the list shows
        // its first row at the top, as a two-row list does.
        View followBack = list.getChildAt(follow).findViewById(R.id.notification_attention_button);
        assertEquals(View.VISIBLE, followBack.getVisibility());
        followBack.performClick();
        assertTrue(await(() -> me.follows(fan)));
    }

    /**
     * Throws instead of returning -1, so a missing type fails the test and names the type.
     */
    private static int positionOf(ListView list, NotificationType type) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((GarrorixNotification) list.getAdapter().getItem(i)).getType() == type) {
                return i;
            }
        }
        throw new AssertionError("no " + type);
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, 0);
        // An await on a condition that is already true, as used throughout these tests, lets the
        // click's queued work run before the caller reads the started activity.
        TestSupport.await(() -> true);
    }
}
