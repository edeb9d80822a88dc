/*
 * Runs the app's launcher activity against the server and checks that the timeline list shows what
 * the same endpoint answers when the test calls it directly. Both sides are reduced to ordered
 * maps from refer id to "title | content", so one equality check covers the cards, their text and
 * their order. Tests that need a signed-in user first create server users, post reviews and log
 * one of them into the app, all before the launcher starts. The home-timeline test then refreshes
 * and pages on one activity, so each step builds on the card count left by the one before.
 */
package com.garrorix.app.timeline;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static com.garrorix.app.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.TestSupport.Requests;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.timeline.PostFeedDialog;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.garrorix.app.ui.timeline.controller.TimelineHeaderView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The start and the home timeline (JOBS.md §3 jobs 1 and 6) against the replacement server. */
public class TimelineTest extends AppTestCase {

    private static final String PUBLIC = "/2/feed/public_time_line.json";
    private static final String HOME = "/2/feed/home_time_line.json";
    static final long CHUAN_WEI_FANG = 112011;

    @Test
    public void startShowsThePublicTimelineOfAllCitiesAndTheLoginHint() {
        try (Requests requests = Requests.record()) {
            Activity home = TestSupport.startLauncher();
            // Waits for the first feeds to arrive, so that the rows compared below have data.
            assertTrue(await(() -> !adapter(home).getFeeds().isEmpty()));

            // The start screen asks for city_id 1 with no token, and the direct call repeats
            // exactly that query so both answers should agree.
            assertEquals("1", requests.lastQuery(PUBLIC).get("city_id"));
            JsonArray answer = call("GET", PUBLIC, null, "city_id", "1").getAsJsonArray();
            assertEquals(expectedCards(answer), shownCards(home));

            View hint = home.findViewById(R.id.loginContainer);
            assertTrue(hint.isShown());
            assertTrue(visibleTexts(hint).contains(home.getString(R.string.timeline_login_hint)));
        }
    }

    @Test
    public void homeTimelineRefreshesWithSinceIdAndPagesOlderEntriesWithMaxIdUnderTheBanners() {
        ServerUser reader = ServerUser.signUp("t6r");
        ServerUser cook = ServerUser.signUp("t6c");
        reader.follow(cook);
        // 25 reviews from a followed user overflow the first page, which holds 20 (see the wait
        // below), leaving 5 older entries for paging.
        for (int i = 1; i <= 25; i++) {
            cook.review(CHUAN_WEI_FANG, "t6 home " + i);
        }
        reader.logIntoApp();

        try (Requests requests = Requests.record()) {
            Activity home = TestSupport.startLauncher();
            assertTrue(await(() -> adapter(home).getFeeds().size() == 20));
            // The city is read from the app's own request rather than fixed, so the direct call
            // asks for the same city the app chose.
            String city = requests.lastQuery(HOME).get("city_id");
            assertEquals(expectedCards(call("GET", HOME, reader.token, "city_id", city).getAsJsonArray()), shownCards(home));

            // the banner header shows what recommend.json answers for the city the app asks
            assertTrue(await(() -> adapter(home).getItem(0) instanceof TimelineHeaderView));
            JsonObject banners = call("GET", "/3/restaurant/recommend.json", reader.token,
                    "ct_id", requests.lastQuery("/3/restaurant/recommend.json").get("ct_id")).getAsJsonObject();
            List<String> pages = bannerPages(home);
            for (JsonElement banner : banners.getAsJsonArray("content")) {
                assertTrue(pages.toString(), pages.contains(banner.getAsJsonObject().get("title").getAsString()));
            }

            // pull to refresh asks for what is newer than the first card
            long newest = adapter(home).getFirstFeedId();
            cook.review(CHUAN_WEI_FANG, "t6 home 26");
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.findViewById(R.id.timeline_refresh_layout), "mListener")).onRefresh();
            assertTrue(await(() -> adapter(home).getFeeds().size() == 21));
            assertEquals(String.valueOf(newest), requests.lastQuery(HOME).get("since_id"));
            // The newest entry must land at the top of the list.
            assertEquals("t6 home 26", adapter(home).getFeeds().get(0).getBaseFeed().getContent());

            // scrolling to the end asks for what is older than the last card
            long oldest = adapter(home).getLastFeedId();
            ListView list = list(home);
            // Selects the last row and waits until it is on screen, then reports an idle scroll
            // state to the list's private scroll listener, as the end of a fling would.
            list.setSelection(list.getCount() - 1);
            assertTrue(await(() -> list.getLastVisiblePosition() == list.getCount() - 1));
            ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener"))
                    .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // 21 cards plus the 5 older reviews still on the server give 26.
            assertTrue(await(() -> adapter(home).getFeeds().size() == 26));
            assertEquals(String.valueOf(oldest), requests.lastQuery(HOME).get("max_id"));
            // count 100 fetches all 26 entries in one answer, so every shown card has a
            // counterpart, in the same order.
            assertEquals(expectedCards(call("GET", HOME, reader.token, "city_id", city, "count", "100").getAsJsonArray()),
                    shownCards(home));
        }
    }

    @Test
    public void postButtonOpensThePostDialog() {
        ServerUser poster = ServerUser.signUp("t6p");
        // The review keeps the timeline from being empty, which the wait below needs before it
        // looks for the post button.
        poster.review(CHUAN_WEI_FANG, "t6 before posting");
        poster.logIntoApp();
        Activity home = TestSupport.startLauncher();
        View post = home.findViewById(R.id.buttonPost);
        assertTrue(await(() -> !adapter(home).getFeeds().isEmpty() && post.isShown()));

        post.performClick();
        assertTrue(await(() -> postDialog(home) != null && postDialog(home).getDialog().isShowing()));
        List<String> choices = visibleTexts(postDialog(home).getView());
        // Only checks that the three action labels are present; their order and any other texts
        // are not checked.
        assertTrue(choices.toString(), choices.containsAll(Arrays.asList(home.getString(R.string.post_recommended_action_label),
                home.getString(R.string.post_unrecommended_action_label), home.getString(R.string.post_rank_action_label))));
    }

    // ---- helpers

    private static PostFeedDialog postDialog(Activity home) {
        // Gives the first PostFeedDialog among the activity's native fragments, or null until the
        // click has added one.
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (fragment instanceof PostFeedDialog) {
                return (PostFeedDialog) fragment;
            }
        }
        return null;
    }

    static ListView list(Activity home) {
        return (ListView) home.findViewById(R.id.timeline_list);
    }

    static TimelineAdapter adapter(Activity home) {
        return (TimelineAdapter) list(home).getAdapter();
    }

    /** What each card shows (title | content), by the id of the review or list it refers to. */
    static Map<Long, String> shownCards(Activity home) {
        TimelineAdapter adapter = adapter(home);
        Map<Long, String> cards = new LinkedHashMap<Long, String>();
        for (int position = 0; position < adapter.getCount(); position++) {
            Object item = adapter.getItem(position);
            // Skips rows that are not feeds, such as the banner header at position 0, and skips
            // feeds marked as enjoy.
            if (item instanceof GarrorixFeed && !((GarrorixFeed) item).isEnjoy()) {
                // A null convertView makes the adapter build a fresh row, so rows that are off
                // screen are rendered as well.
                View row = adapter.getView(position, null, list(home));
                // If two feeds share a refer id, the later text replaces the earlier, but the key
                // keeps its first place in the LinkedHashMap.
                cards.put(((GarrorixFeed) item).getReferId(), text(row, R.id.title) + " | " + text(row, R.id.content));
            }
        }
        return cards;
    }

    /** The cards a server answer should give: one per referred review or list (entries on the same one merge). */
    static Map<Long, String> expectedCards(JsonArray answer) {
        Map<Long, String> cards = new LinkedHashMap<Long, String>();
        for (JsonElement element : answer) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject refer = entry.getAsJsonObject("refer_object");
            // Reviews carry a restaurant object and take its name as the title; other referred
            // objects use their own name.
            String title = refer.has("restaurant")
                    ? refer.getAsJsonObject("restaurant").get("restaurant_name").getAsString()
                    : refer.get("name").getAsString();
            // A missing content becomes "", which matches text() giving "" for a hidden content
            // view.
            String content = refer.has("content") ? refer.get("content").getAsString() : "";
            // The first entry per refer id wins: for entries with refer_id 7, 9, 7 the result is
            // two cards, 7 then 9, and card 7 takes the first entry's text.
            if (!cards.containsKey(entry.get("refer_id").getAsLong())) {
                cards.put(entry.get("refer_id").getAsLong(), title + " | " + content);
            }
        }
        return cards;
    }

    /** The texts of every page of the banner header, paging through it as a person would. */
    private static List<String> bannerPages(Activity home) {
        // The pager is searched for inside the list because the banner header is one of its rows.
        ViewPager pager = (ViewPager) list(home).findViewById(R.id.vp_viewpager);
        List<String> texts = new ArrayList<String>();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // false switches pages without a smooth-scroll animation, so each page is current at
            // once.
            pager.setCurrentItem(page, false);
            await(() -> true);
            texts.addAll(visibleTexts(pager));
        }
        return texts;
    }

    private static String text(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        // A hidden view, whether invisible or gone, counts as "", the same as a missing field in
        // expectedCards.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }
}
