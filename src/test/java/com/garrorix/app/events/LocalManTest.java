/*
 * Drives the local food event screens through Robolectric, with users and reviews set up through
 * EventUser and the server API before the launcher starts with the device placed in Beijing.
 * homeInBeijing must run after a user is logged in: it starts the launcher, places the device,
 * runs the started services and waits for a showing dialog. eventFromLauncher builds on it by
 * tapping that dialog's button. The tests compare what the home timeline, event detail and city
 * list show with what the server returns. The private helpers read rows straight from the list
 * adapters, so most checks compare feed or user ids rather than rendered text.
 */
package com.garrorix.app.events;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static com.garrorix.app.TestSupport.visibleTexts;
import static com.garrorix.app.events.EventUser.BEIJING_RESTAURANT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixActivityLeaderboard;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.events.LocalManAdapter;
import com.garrorix.app.ui.events.LocalManCityListActivity;
import com.garrorix.app.ui.events.LocalManDetailActivity;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Local food events (JOBS.md §3 job 25) from the launcher, against the replacement server. */
public class LocalManTest extends AppTestCase {

    /**
     * Event ids that each test compares with the key_activity_id extra of a started detail screen.
     */
    static final long BEIJING_EVENT = 326032;
    static final long SHANGHAI_EVENT = 346034;

    @Test
    public void homeTimelineInACityWithAnEventKeepsItsFeedsAndItsEventCardOpensTheEvent() {
        // Three users give two kinds of timeline entry: the reader follows the friend, so the
        // friend's reviews are ordinary feeds. The stranger is not followed, and that review
        // differs only in its last argument, 2 instead of 0; the card found for it is the one
        // whose shared_info is checked below.
        EventUser reader = EventUser.signUp("e25r");
        EventUser friend = EventUser.signUp("e25f");
        EventUser stranger = EventUser.signUp("e25s");
        reader.follow(friend);
        long first = friend.review(BEIJING_RESTAURANT, "e25 friend 1", 0);
        long second = friend.review(BEIJING_RESTAURANT, "e25 friend 2", 0);
        long forEvent = stranger.review(BEIJING_RESTAURANT, "e25 for the event", 2);
        reader.logIntoApp();
        Activity home = homeInBeijing();

        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.findViewById(R.id.timeline_refresh_layout), "mListener")).onRefresh();
        // The event card is waited for first; the friend's two reviews are then required to still
        // be there, so the card must be added beside the followed feeds and not replace them.
        assertTrue(await(() -> position(home, forEvent) >= 0));
        assertTrue(position(home, first) >= 0 && position(home, second) >= 0);

        ListView list = (ListView) home.findViewById(R.id.timeline_list);
        // The adapter is asked for the view at the found position with no recycled view, so the
        // card is built even if that row is not laid out on screen.
        View card = list.getAdapter().getView(position(home, forEvent), null, list);
        assertEquals("寻找三里屯最辣川菜", ((TextView) card.findViewById(R.id.shared_info)).getText().toString());
        card.findViewById(R.id.card_view).performClick();
        // 0 is the default for a missing extra, and BEIJING_EVENT is not 0, so a started screen
        // without the extra fails this comparison.
        assertEquals(BEIJING_EVENT, TestSupport.openStarted(LocalManDetailActivity.class).getIntent().getLongExtra("key_activity_id", 0));
    }

    @Test
    public void eventDetailShowsTheEventsReviewsAndItsLeaderboard() {
        EventUser cook = EventUser.signUp("e25c");
        // The review is posted before the launcher starts, so it is already on the server when the
        // detail screen fetches the event.
        cook.review(BEIJING_RESTAURANT, "e25 detail review", 2);
        Activity detail = eventFromLauncher();

        assertTrue(await(() -> visibleTexts(detail.getWindow().getDecorView()).contains("寻找三里屯最辣川菜")));
        assertTrue(await(() -> "北京".equals(text(detail, R.id.tv_actionbar_title))));
        List<Long> reviews = new ArrayList<Long>();
        // The expected order is the server's event timeline for up to 10 feeds; equals on the list
        // makes the shown feeds match it in number and order.
        for (JsonElement e : call("GET", "/2/activity/time_line.json", cook.token, "activity_id", "" + BEIJING_EVENT, "count", "10").getAsJsonArray()) {
            reviews.add(e.getAsJsonObject().get("feed_id").getAsLong());
        }
        assertTrue(await(() -> shownFeeds(detail).equals(reviews)));

        // After the tab tap, shownLeaders reads the same list's wrapped adapter as leaderboard
        // rows, so the await below holds only once the list shows the leaderboard.
        detail.findViewById(R.id.local_man_user_tab_button).performClick();
        List<Long> leaders = new ArrayList<Long>();
        for (JsonElement e : call("GET", "/2/activity/leaderboard.json", cook.token, "activity_id", "" + BEIJING_EVENT, "count", "10").getAsJsonArray()) {
            leaders.add(e.getAsJsonObject().get("user_id").getAsLong());
        }
        // The cook's review puts the cook on the leaderboard; without this check two empty lists
        // would pass the equality below.
        assertTrue(leaders.contains(cook.id));
        assertTrue(await(() -> shownLeaders(detail).equals(leaders)));
    }

    @Test
    public void pickingAnotherCityOpensThatCitysEvent() {
        Activity detail = eventFromLauncher();
        TextView title = (TextView) detail.findViewById(R.id.tv_actionbar_title);
        assertTrue(await(() -> "北京".equals(title.getText().toString())));

        title.performClick();
        LocalManCityListActivity cities = TestSupport.openStarted(LocalManCityListActivity.class);
        ListView list = (ListView) cities.findViewById(R.id.listview_real_listview);
        assertTrue(await(() -> list.getAdapter().getCount() == 2));
        assertEquals("[北京, 上海]", visibleTexts(list).toString());
        // Position 1 is the second row, 上海, per the order checked above.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // The city list's result is handed to the detail screen by hand; the screen then finishes
        // and a new detail screen starts for the picked city, rather than reloading itself.
        TestSupport.deliverResult(detail, cities);

        assertTrue(detail.isFinishing());
        Activity shanghai = TestSupport.openStarted(LocalManDetailActivity.class);
        assertTrue(await(() -> "上海".equals(text(shanghai, R.id.tv_actionbar_title))));
        assertTrue(visibleTexts(shanghai.getWindow().getDecorView()).contains("寻找最地道的本帮菜"));
    }

    // ---- helpers

    /** A logged-in home in Beijing after the start's background work: the city's events are known. */
    static Activity homeInBeijing() {
        // Order matters: the launcher starts, the device is placed in Beijing, and only then are
        // the started services run, so their work sees the Beijing location.
        Activity home = TestSupport.startLauncher();
        EventUser.deviceInBeijing();
        TestSupport.runStartedServices();
        // The latest dialog must exist and be showing; eventFromLauncher relies on it being there
        // to tap.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return home;
    }

    /** The Beijing event, as the launcher's "event near you" dialog opens it. */
    static Activity eventFromLauncher() {
        // A fresh user is signed up and logged in here, so callers need no user of their own.
        EventUser.signUp("e25v").logIntoApp();
        homeInBeijing();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_activit_area_button).performClick();
        Activity detail = TestSupport.openStarted(LocalManDetailActivity.class);
        assertEquals(BEIJING_EVENT, detail.getIntent().getLongExtra("key_activity_id", 0));
        return detail;
    }

    /**
     * Linear scan of the timeline adapter; rows that are not GarrorixFeed are skipped. Returns -1
     * when the feed is absent, which the callers' >= 0 checks treat as not shown.
     */
    private static int position(Activity home, long feedId) {
        TimelineAdapter adapter = (TimelineAdapter) ((ListView) home.findViewById(R.id.timeline_list)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof GarrorixFeed && ((GarrorixFeed) adapter.getItem(i)).getFeedId() == feedId) {
                return i;
            }
        }
        return -1;
    }

    private static LocalManAdapter adapter(Activity detail) {
        ListView list = (ListView) detail.findViewById(android.R.id.list);
        // The list has header or footer views, so its adapter is a HeaderViewListAdapter; the
        // counts and items below come from the wrapped LocalManAdapter, which holds no header
        // rows.
        return (LocalManAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static List<Long> shownFeeds(Activity detail) {
        List<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < adapter(detail).getCount(); i++) {
            // Each item is cast to a feed, so this helper suits the review tab; the leaderboard
            // tab goes through shownLeaders.
            ids.add(((GarrorixFeed) adapter(detail).getItem(i)).getFeedId());
        }
        return ids;
    }

    private static List<Long> shownLeaders(Activity detail) {
        List<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < adapter(detail).getCount(); i++) {
            ids.add(((GarrorixActivityLeaderboard) adapter(detail).getItem(i)).getUserId());
        }
        return ids;
    }

    private static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // Returns null when the view is absent; callers call equals on the literal, so a missing
        // title makes the await false instead of throwing.
        return view == null ? null : view.getText().toString();
    }
}
