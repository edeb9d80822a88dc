/*
 * Exercises the search screen reached from the launcher's toolbar menu: hot words and typed words
 * start a results screen, and result rows and buttons open the restaurant or the create screens.
 * The first test reads the statistics the server recorded after a result is opened. It also calls
 * openSearch twice, so the history from its first search is visible the second time. Each test
 * starts its own launcher through Explore.launcherInBeijing.
 */
package com.garrorix.app.explore;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.explore.Explore.clickText;
import static com.garrorix.app.explore.Explore.tapRow;
import static com.garrorix.app.explore.Explore.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.explore.ExploreRestaurantActivity;
import com.garrorix.app.ui.explore.search.ExploreSearchListActivity;
import com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Searching restaurants and ranking lists from the toolbar's search (JOBS.md §3 job 12). */
public class SearchTest extends AppTestCase {

    /**
     * Server id of 老北京涮肉, compared with the logged statistic and used as the ranking list's only
     * entry.
     */
    private static final long LAO_BEIJING = 122012;

    @Test
    public void hotWordSearchesRestaurantsLogsTheOpenedResultAndIsKeptInHistory() {
        HomeActivity home = Explore.launcherInBeijing();
        ExploreRestaurantActivity explore = openSearch(home);
        assertTrue(texts(explore).contains("热门搜索"));
        // Before any search the history heading is absent, while the hot words are shown.
        assertFalse(texts(explore).contains("搜索历史"));

        clickText(explore, "老北京涮肉");
        ExploreSearchListActivity results = TestSupport.openStarted(ExploreSearchListActivity.class);
        assertTrue(await(() -> texts(results).contains("老北京涮肉")));
        assertFalse(texts(results).contains("川味坊"));

        // The count is taken before the tap, so the new statistic is found at index logged
        // whatever earlier entries the server holds.
        int logged = TestSupport.<List<JsonObject>>serverState("statistics").size();
        tapRow(results, "老北京涮肉");
        assertTrue(TestSupport.hasStarted(RestaurantActivity.class));
        // Services started by the tap are run before waiting for exactly one new statistic.
        TestSupport.runStartedServices();
        assertTrue(await(() -> TestSupport.<List<JsonObject>>serverState("statistics").size() == logged + 1));
        List<JsonObject> statistics = TestSupport.serverState("statistics");
        assertEquals(String.valueOf(LAO_BEIJING), statistics.get(logged).get("restaurant_id").getAsString());

        ExploreRestaurantActivity again = openSearch(home);
        assertTrue(texts(again).contains("搜索历史"));
        // clickText clicks the first shown view with this text, which may be the history entry or
        // the hot word; either must start the results screen.
        clickText(again, "老北京涮肉");
        assertTrue(TestSupport.hasStarted(ExploreSearchListActivity.class));
    }

    @Test
    public void typedWordFindsRankingListsAndOffersToCreateTheMissingRestaurant() {
        // The ranking list gets a unique name and holds 老北京涮肉, so a search for that name can find
        // the list while matching no restaurant, and the results offer 创建餐馆.
        String name = TestSupport.unique("t12榜单");
        String token = TestSupport.newAccount(TestSupport.unique("t12u") + "@garrorix.test", "t12pass99", TestSupport.unique("t12n"))
                .getAsJsonObject().get("access_token").getAsString();
        TestSupport.call("POST", "/2/rankinglist/create.json", token, "name", name, "content", "t12 list", "type", "1",
                "ranking_list_objects", "[{\"restaurant_id\":" + LAO_BEIJING + "}]");
        ExploreRestaurantActivity explore = openSearch(Explore.launcherInBeijing());
        EditText word = (EditText) explore.findViewById(R.id.search);

        // Searching with the field still empty, then tapping clear, must start no results screen.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        explore.findViewById(R.id.clear_button).performClick();
        assertFalse("an empty word is not searched", TestSupport.hasStarted(ExploreSearchListActivity.class));

        word.setText(name);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ExploreSearchListActivity results = TestSupport.openStarted(ExploreSearchListActivity.class);
        // The 搜索“…” heading is checked without await, right after the results screen starts.
        assertTrue(texts(results).contains("搜索“" + name + "”"));
        assertTrue(await(() -> texts(results).contains("创建餐馆")));
        clickText(results, "创建餐馆");
        assertTrue(TestSupport.hasStarted(CreateRrestaurantActivity.class));

        // The results screen is still driven after the create screen starts; its 榜单 tab must list
        // the created ranking list.
        clickText(results, "榜单");
        assertTrue(await(() -> texts(results).contains(name)));
    }

    @Test
    public void theResultsFooterRowOpensTheCreateScreen() {
        clickText(openSearch(Explore.launcherInBeijing()), "老北京涮肉");
        ExploreSearchListActivity results = TestSupport.openStarted(ExploreSearchListActivity.class);
        assertTrue(await(() -> texts(results).contains("找不到？创建新餐馆")));
        // tapRow clicks the footer as a list item, through performItemClick, rather than clicking
        // its text view.
        tapRow(results, "找不到？创建新餐馆");
        assertTrue(TestSupport.hasStarted(CreateRrestaurantActivity.class));
    }

    private static ExploreRestaurantActivity openSearch(HomeActivity home) {
        // The search entry is a toolbar menu item, so it is clicked through the activity's shadow.
        shadowOf(home).clickMenuItem(R.id.menu_action_search);
        ExploreRestaurantActivity explore = TestSupport.openStarted(ExploreRestaurantActivity.class);
        await(() -> true);
        return explore;
    }
}
