/*
 * Checks the favourites screen from the launcher's drawer against the favourites the server holds
 * for a fresh account. signUp creates the account, stores its token and id in fields the helpers
 * read, and favourites restaurants in the given order; openFavourites then logs that account into
 * the app, starts the launcher and picks the drawer's third row. Screen order is checked with
 * inOrder and server state with favourites. The last test never logs the account into the app and
 * checks what FavCache keeps on the device instead.
 */
package com.garrorix.app.favorites;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static com.garrorix.app.explore.Explore.clickText;
import static com.garrorix.app.explore.Explore.pickFilter;
import static com.garrorix.app.explore.Explore.tapRow;
import static com.garrorix.app.explore.Explore.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.explore.Explore;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.ranklist.RankListDetailActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantActivity;
import com.garrorix.app.utils.FavCache;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** My favourites from the drawer: restaurants sorted and deleted, ranking lists (JOBS.md §3 job 13). */
public class FavoritesTest extends AppTestCase {

    /**
     * Server ids of 川味坊, 老北京涮肉 and 鮨一, whose names the tests look for on screen.
     */
    private static final long CHUAN = 112011, LAO_BEIJING = 122012, SUSHI_ICHI = 132013;

    /**
     * Set by signUp and read by openFavourites and favourites, so signUp must run first in each
     * test.
     */
    private String token;
    private long userId;

    @Test
    public void restaurantsSortByDistanceOrByTimeAndARowOpensTheRestaurant() throws InterruptedException {
        HomeActivity home = favouritesOf(SUSHI_ICHI, CHUAN, LAO_BEIJING);
        // Favourited as 鮨一, 川味坊, 老北京涮肉, the list first shows them by distance from 三里屯: 川味坊 next
        // door, then 老北京涮肉, then 鮨一.
        assertTrue(await(() -> inOrder(home, "川味坊", "老北京涮肉", "鮨一")));

        pickFilter(home, R.id.eateries_sort_label, "时间排序");
        // By time the order is 老北京涮肉, 川味坊, 鮨一, the reverse of the favouriting order, so the newest
        // favourite comes first.
        assertTrue(await(() -> inOrder(home, "老北京涮肉", "川味坊", "鮨一")));

        tapRow(home, "川味坊");
        assertTrue(TestSupport.hasStarted(RestaurantActivity.class));
    }

    @Test
    public void pullingToRefreshAFewFavouritesKeepsThemListed() throws InterruptedException {
        HomeActivity home = favouritesOf(SUSHI_ICHI, CHUAN, LAO_BEIJING);
        assertTrue(await(() -> inOrder(home, "川味坊", "老北京涮肉", "鮨一")));

        SwipeRefreshLayout pull = (SwipeRefreshLayout) home.findViewById(R.id.ptr_layout);
        // The spinner is turned on first, so the later wait for !isRefreshing shows the refresh
        // finished and turned it off.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        assertTrue(await(() -> !pull.isRefreshing()));
        assertTrue(await(() -> inOrder(home, "川味坊", "老北京涮肉", "鮨一")));
    }

    @Test
    public void batchDeleteRemovesTheCheckedRestaurantsOnTheServer() throws InterruptedException {
        HomeActivity home = favouritesOf(SUSHI_ICHI, CHUAN, LAO_BEIJING);
        assertTrue(await(() -> inOrder(home, "川味坊", "老北京涮肉", "鮨一")));
        ListView list = (ListView) home.findViewById(android.R.id.list);
        // Rows 0 and 2 are 川味坊 and 鮨一 in the distance order just checked, which leaves only 老北京涮肉.
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        clickText(home, "删除");

        // The server must drop both restaurants, not only the screen.
        assertTrue(await(() -> favourites("restaurant").equals(Arrays.asList(LAO_BEIJING))));
        assertTrue(await(() -> texts(home).contains("老北京涮肉") && !texts(home).contains("川味坊") && !texts(home).contains("鮨一")));
    }

    @Test
    public void rankingListTabShowsTheFavouriteListsAndARowOpensOne() throws InterruptedException {
        String name = TestSupport.unique("t13榜单");
        JsonObject cook = TestSupport.newAccount(TestSupport.unique("t13c") + "@garrorix.test", "t13pass99", TestSupport.unique("t13c")).getAsJsonObject();
        // The list is created by a separate account, and its id is read from the create response.
        long list = call("POST", "/2/rankinglist/create.json", cook.get("access_token").getAsString(), "name", name, "content", "t13 list",
                "type", "1", "ranking_list_objects", "[{\"restaurant_id\":" + CHUAN + "}]").getAsJsonObject().get("ranking_list_id").getAsLong();
        // signUp with no restaurants gives a user whose only favourite is the list added next.
        signUp();
        call("POST", "/2/favorites/rankinglist/create.json", token, "ranking_list_id", String.valueOf(list));
        HomeActivity home = openFavourites();
        clickText(home, "榜单");
        assertTrue(await(() -> texts(home).contains(name)));
        // Checked after the screen shows the list: the server must hold exactly that one favourite
        // list.
        assertEquals(Arrays.asList(list), favourites("rankinglist"));

        tapRow(home, name);
        assertTrue(TestSupport.hasStarted(RankListDetailActivity.class));
    }

    @Test
    public void loggedOutTheFavouritesKeptOnTheDeviceAreShownAndDeleted() throws InterruptedException {
        signUp();
        call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(CHUAN), "type", "1",
                "level", "2", "content", "t13 offline review");
        // The account is never logged into the app, so the favourite made by clicking 收藏 is
        // checked in FavCache on the device.
        HomeActivity home = Explore.launcherInBeijing();
        clickText(home, "收藏");
        FavCache favCache = new FavCache(CacheManager.getInstance(RuntimeEnvironment.getApplication()));
        assertEquals(1, favCache.getFavoriteRestaurants().size());

        pickFavourites(home);
        assertTrue(await(() -> texts(home).contains("川味坊")));
        // The list must hold that one restaurant before its row is checked and deleted.
        assertEquals(1, ((ListView) home.findViewById(android.R.id.list)).getAdapter().getCount());
        ((ListView) home.findViewById(android.R.id.list)).setItemChecked(0, true);
        clickText(home, "删除");
        assertTrue(await(() -> !texts(home).contains("川味坊")));
        // Deleting while logged out must empty FavCache as well as the screen.
        assertTrue(favCache.getFavoriteRestaurants().isEmpty());
    }

    /** A new user who favourited the restaurants in this order, logged in, on the drawer's favourites item. */
    private HomeActivity favouritesOf(long... restaurants) throws InterruptedException {
        signUp(restaurants);
        return openFavourites();
    }

    /** A new user on the server who favourited the restaurants in this order. */
    private void signUp(long... restaurants) throws InterruptedException {
        JsonObject account = TestSupport.newAccount(TestSupport.unique("t13u") + "@garrorix.test", "t13pass99", TestSupport.unique("t13n")).getAsJsonObject();
        token = account.get("access_token").getAsString();
        userId = account.get("user_id").getAsLong();
        for (long restaurant : restaurants) {
            call("POST", "/2/favorites/restaurant/create.json", token, "restaurant_id", String.valueOf(restaurant));
            // A 5 ms pause between favourites gives each a later time on the server, which the
            // time sort test relies on.
            Thread.sleep(5);
        }
    }

    /** Logs the user in and picks the drawer's favourites item on the launcher. */
    private HomeActivity openFavourites() {
        // The login goes straight to the app object, before launcherInBeijing, so the launcher
        // starts logged in.
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(userId, token);
        HomeActivity home = Explore.launcherInBeijing();
        pickFavourites(home);
        return home;
    }

    private static void pickFavourites(HomeActivity home) {
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        // The favourites entry is drawer position 2; getChildAt(2) takes the row laid out at that
        // child index.
        entries.performItemClick(entries.getChildAt(2), 2, entries.getItemIdAtPosition(2));
        await(() -> true);
    }

    /** Whether the screen shows all the names, in this order. */
    private static boolean inOrder(HomeActivity home, String... names) {
        List<String> texts = texts(home);
        // indexOf gives -1 for a missing name, which is never above last, so a missing name fails;
        // a repeated name counts at its first index. Example: texts [a, x, b] with names a, b
        // gives 0 then 2, true; names b, a gives 2 then 0, false.
        int last = -1;
        for (String name : names) {
            int at = texts.indexOf(name);
            if (at <= last) {
                return false;
            }
            last = at;
        }
        return true;
    }

    /** The ids the server holds as this user's favourite restaurants or ranking lists. */
    private List<Long> favourites(String kind) {
        List<Long> ids = new ArrayList<Long>();
        for (JsonElement item : call("GET", "/2/favorites/" + kind + "/list.json", token, "user_id", String.valueOf(userId))
                .getAsJsonObject().getAsJsonArray("result")) {
            // restaurant lists give restaurant_id; any other kind is read as ranking_list_id.
            ids.add(item.getAsJsonObject().get(kind.equals("restaurant") ? "restaurant_id" : "ranking_list_id").getAsLong());
        }
        return ids;
    }
}
