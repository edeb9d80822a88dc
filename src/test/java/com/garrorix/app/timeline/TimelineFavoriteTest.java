/*
 * Tests the collect button on timeline cards in two ways. When the reader is logged into the app,
 * each click sends the favourite to the server and the label flips, which is checked by polling
 * both the button and the server's favourite lists. When no one is logged in, clicks are stored in
 * FavCache; logging in through the timeline's hint must upload them to the server and empty the
 * cache. Cards are found by their feed's refer id through position, and collectButton scrolls the
 * list until that card's row is laid out, so its button can be read.
 */
package com.garrorix.app.timeline;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static com.garrorix.app.timeline.TimelineTest.adapter;
import static com.garrorix.app.timeline.TimelineTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.garrorix.app.utils.FavCache;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Favouriting a restaurant or a ranking list from a timeline card (JOBS.md §3 job 7). */
public class TimelineFavoriteTest extends AppTestCase {

    /**
     * Restaurant ids that the test reviews and ranking lists refer to.
     */
    private static final long CHUAN = 112011, LAO_BEIJING = 122012, SUSHI_ICHI = 132013;
    /**
     * The collect button's label before and after favouriting.
     */
    private static final String FAVORITE = "收藏", FAVORITED = "已收藏";

    @Test
    public void loggedInTheCollectButtonFavouritesAndUnfavouritesOnTheServer() {
        ServerUser reader = ServerUser.signUp("t6v");
        ServerUser cook = ServerUser.signUp("t6w");
        // The reader follows the cook so that the cook's review and list are the two feeds awaited
        // on the reader's timeline.
        reader.follow(cook);
        long review = cook.review(LAO_BEIJING, "t6 fav review");
        // The name includes the cook's id so that each run creates a distinct list.
        long rankingList = cook.rankingList("t6榜单" + cook.id, "t6 fav list", LAO_BEIJING);
        reader.logIntoApp();
        Activity home = TestSupport.startLauncher();
        assertTrue(await(() -> adapter(home).getFeeds().size() == 2));

        // On a review card, the button favourites the review's restaurant, so the server's
        // restaurant list is checked for LAO_BEIJING rather than for the review id.
        assertEquals(FAVORITE, collectButton(home, review).getText().toString());
        collectButton(home, review).performClick();
        assertTrue(await(() -> favourites(reader, "restaurant").contains(LAO_BEIJING)));
        assertTrue(await(() -> FAVORITED.equals(collectButton(home, review).getText().toString())));
        // A second click removes the favourite, and the label goes back.
        collectButton(home, review).performClick();
        assertTrue(await(() -> !favourites(reader, "restaurant").contains(LAO_BEIJING)));
        assertTrue(await(() -> FAVORITE.equals(collectButton(home, review).getText().toString())));

        // On a ranking list card, the favourite stored is the list's own id.
        assertEquals(FAVORITE, collectButton(home, rankingList).getText().toString());
        collectButton(home, rankingList).performClick();
        assertTrue(await(() -> favourites(reader, "rankinglist").contains(rankingList)));
        assertTrue(await(() -> FAVORITED.equals(collectButton(home, rankingList).getText().toString())));
        collectButton(home, rankingList).performClick();
        assertTrue(await(() -> !favourites(reader, "rankinglist").contains(rankingList)));
        assertTrue(await(() -> FAVORITE.equals(collectButton(home, rankingList).getText().toString())));
    }

    @Test
    public void loggedOutFavouritesGoToFavCacheAndAreUploadedAtLogin() {
        ServerUser cook = ServerUser.signUp("t6k");
        long review = cook.review(SUSHI_ICHI, "t6 offline review");
        long second = cook.review(CHUAN, "t6 offline review 2");
        long third = cook.review(LAO_BEIJING, "t6 offline review 3");
        long rankingList = cook.rankingList("t6离线" + cook.id, "t6 offline list", SUSHI_ICHI);
        // The reader is signed up on the server only, so the launcher below runs logged out.
        ServerUser reader = ServerUser.signUp("t6o");
        Activity home = TestSupport.startLauncher();
        // All four cards must be in the adapter before any button is looked up, because position
        // returns -1 for a missing card.
        assertTrue(await(() -> position(home, review) >= 0 && position(home, second) >= 0 && position(home, third) >= 0
                && position(home, rankingList) >= 0));

        collectButton(home, review).performClick();
        collectButton(home, second).performClick();
        collectButton(home, third).performClick();
        collectButton(home, rankingList).performClick();
        // Logged out, the labels flip at once without polling, because the favourite is only
        // stored locally.
        assertEquals(FAVORITED, collectButton(home, review).getText().toString());
        assertEquals(FAVORITED, collectButton(home, rankingList).getText().toString());
        // A FavCache over the app's CacheManager reads what the card clicks stored.
        FavCache favCache = new FavCache(CacheManager.getInstance(RuntimeEnvironment.getApplication()));
        List<Long> offline = Arrays.asList(SUSHI_ICHI, CHUAN, LAO_BEIJING);
        // Restaurants are compared as sets, so the order the cache keeps is not checked.
        assertEquals(new HashSet<Long>(offline), new HashSet<Long>(restaurantIds(favCache.getFavorites())));
        assertEquals(Collections.singletonList(rankingList), listIds(favCache.getRankinglists()));

        // log in through the timeline's login hint
        home.findViewById(R.id.button_login).performClick();
        LoginActivity login = TestSupport.openStarted(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_email_edittext)).setText(reader.email);
        EditText password = (EditText) login.findViewById(R.id.login_password_edittext);
        password.setText(reader.password);
        // The password field's done action submits the login, instead of the menu item.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(await(login::isFinishing));
        // Services started by the login are run before the server is polled.
        TestSupport.runStartedServices();

        assertTrue(await(() -> favourites(reader, "restaurant").containsAll(offline)));
        assertTrue(await(() -> favourites(reader, "rankinglist").contains(rankingList)));
        // After the upload, both local lists must be empty.
        assertTrue(await(() -> favCache.getFavorites().isEmpty() && favCache.getRankinglists().isEmpty()));
    }

    // ---- helpers

    private static int position(Activity home, long referId) {
        // Scans the adapter in order and returns the first feed whose refer id matches, or -1 if
        // none does.
        TimelineAdapter adapter = adapter(home);
        for (int position = 0; position < adapter.getCount(); position++) {
            Object item = adapter.getItem(position);
            if (item instanceof GarrorixFeed && ((GarrorixFeed) item).getReferId() == referId) {
                return position;
            }
        }
        return -1;
    }

    /** The collect button of the card of the review or list, as laid out on screen (scrolled to). */
    private static Button collectButton(Activity home, long referId) {
        ListView list = list(home);
        int position = position(home, referId);
        // The list is scrolled only when the card is off screen; a card already visible is left
        // where it is.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
        }
        // Rows are laid out after the selection, so the visible range is polled until it covers
        // the card.
        assertTrue(await(() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition()));
        // ListView children are only the visible rows, so the child index is offset by the first
        // visible position; position 7 with row 5 first gives child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return (Button) row.findViewById(R.id.feed_action_button);
    }

    /** The ids the server holds as the user's favourite restaurants or ranking lists. */
    private static List<Long> favourites(ServerUser user, String kind) {
        // The server's list route is picked by kind, and each result's id field is too:
        // "restaurant" reads restaurant_id and any other kind reads ranking_list_id.
        List<Long> ids = new ArrayList<Long>();
        for (JsonElement item : call("GET", "/2/favorites/" + kind + "/list.json", user.token,
                "user_id", String.valueOf(user.id)).getAsJsonObject().getAsJsonArray("result")) {
            ids.add(item.getAsJsonObject().get(kind.equals("restaurant") ? "restaurant_id" : "ranking_list_id").getAsLong());
        }
        return ids;
    }

    /**
     * Keeps the cache's order, one id per restaurant.
     */
    private static List<Long> restaurantIds(List<GarrorixRestaurant> restaurants) {
        List<Long> ids = new ArrayList<Long>();
        for (GarrorixRestaurant restaurant : restaurants) {
            ids.add(restaurant.getRestaurantId());
        }
        return ids;
    }

    /**
     * Keeps the cache's order, one id per ranking list.
     */
    private static List<Long> listIds(List<GarrorixRankinglist> lists) {
        List<Long> ids = new ArrayList<Long>();
        for (GarrorixRankinglist rankinglist : lists) {
            ids.add(rankinglist.getRankingListId());
        }
        return ids;
    }
}
