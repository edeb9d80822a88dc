/*
 * Checks the restaurant list opened from a channel of the explore screen: each test starts the
 * launcher at the position Explore sets, opens a channel, applies filters through the pop-up menus
 * and reads the visible texts to see which restaurants remain. Restaurants are matched by their
 * shown names, so every assertion depends on the server's seed restaurants and their distances
 * from that position.
 */
package com.garrorix.app.explore;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.explore.Explore.pickFilter;
import static com.garrorix.app.explore.Explore.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.timeline.ServerUser;
import com.garrorix.app.ui.explore.search.ExploreRestaurantListActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Exploring restaurants from the drawer: channels, then the area, food and distance filters (JOBS.md §3 job 12). */
public class ExploreTest extends AppTestCase {

    @Test
    public void cityHotChannelFiltersByAreaAndCategory() {
        ExploreRestaurantListActivity list = openChannel("城市热门");
        assertTrue(await(() -> texts(list).containsAll(Arrays.asList("川味坊", "老北京涮肉", "大董烤鸭"))));
        assertFalse(texts(list).contains("鮨一"));

        pickFilter(list, R.id.explore_search_result_area, "朝阳区", "三里屯");
        // Each filter step checks one name that must stay and one that must go, since a contains
        // check alone would also pass on the unfiltered list.
        assertTrue(await(() -> texts(list).contains("川味坊") && !texts(list).contains("大董烤鸭")));

        pickFilter(list, R.id.explore_search_result_food, "北京菜");
        // The 三里屯 area together with 北京菜 leaves no restaurant, so the empty-state text shows and
        // 川味坊 is gone.
        assertTrue(await(() -> texts(list).contains("暂无符合条件的餐馆") && !texts(list).contains("川味坊")));

        pickFilter(list, R.id.explore_search_result_area, "朝阳区", "国贸");
        assertTrue(await(() -> texts(list).contains("大董烤鸭") && !texts(list).contains("川味坊")));
    }

    @Test
    public void nearbyChannelCountsDistanceFromTheDevice() {
        ExploreRestaurantListActivity list = openChannel("附近餐馆");
        assertTrue(await(() -> texts(list).contains("川味坊")));
        // 老北京涮肉 is about two kilometres from the device, so the default nearby list leaves it out
        // and only the 5000米 radius below brings it in.
        assertFalse(texts(list).contains("老北京涮肉"));

        pickFilter(list, R.id.explore_search_result_area, "附近", "5000米");
        assertTrue(await(() -> texts(list).contains("川味坊") && texts(list).contains("老北京涮肉")));
        assertFalse(texts(list).contains("鮨一"));
    }

    @Test
    public void aSortWhoseResultFitsOneScreenShowsEachRestaurantOnce() {
        ExploreRestaurantListActivity list = openChannel("附近餐馆");
        assertTrue(await(() -> texts(list).contains("川味坊")));

        pickFilter(list, R.id.explore_search_result_sort, "距离排序");
        assertTrue(await(() -> texts(list).contains("川味坊")));
        // assertFalse on an await: the await must not see the name twice while it waits, which
        // catches a duplicate row appearing after the first one is drawn.
        assertFalse(await(() -> Collections.frequency(texts(list), "川味坊") > 1));
    }

    @Test
    public void aRestaurantWithoutPriceShowsNoneAfterAFilter() {
        String name = TestSupport.unique("t25烧烤");
        // The new restaurant sits 0.001 degree of latitude north of the device, so the nearby
        // channel lists it; the test expects it to have no price.
        TestSupport.call("POST", "/2/restaurant/create.json", ServerUser.signUp("t25u").token, "restaurant_name", name,
                "address", "三里屯", "city_id", "2", "category_id", "15", "latitude", "39.9376", "longitude", "116.4478");
        ExploreRestaurantListActivity list = openChannel("附近餐馆");
        assertTrue(await(() -> texts(list).containsAll(Arrays.asList("川味坊", "人均80元", name))));

        pickFilter(list, R.id.explore_search_result_food, "烧烤");
        assertTrue(await(() -> texts(list).contains(name) && !texts(list).contains("川味坊")));
        // After the food filter only the new restaurant is listed, so the 人均80元 text of 川味坊 must
        // not carry over onto its row.
        assertFalse(texts(list).contains("人均80元"));
    }

    private static ExploreRestaurantListActivity openChannel(String channel) {
        return Explore.openChannel(Explore.launcherInBeijing(), channel);
    }
}
