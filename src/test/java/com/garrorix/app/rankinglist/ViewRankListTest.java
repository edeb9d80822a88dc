package com.garrorix.app.rankinglist;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.ranklist.RankListDetailActivity;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.garrorix.app.utils.DistanceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Viewing a ranking list from a timeline card: rows, like, favourite (JOBS.md §3 job 15). */
public class ViewRankListTest extends AppTestCase {

    @Test
    public void aCardOpensTheListWithDistancesWhereTheReaderLikesAndCollectsIt() {
        Lists cook = Lists.signUp();
        long list = cook.rankingList("t14 看榜", Lists.LAO_BEIJING, Lists.CHUAN_WEI_FANG);
        Lists reader = Lists.signUp();
        reader.follow(cook);
        reader.logIntoApp();
        HomeActivity home = TestSupport.startLauncher();
        Lists.locateInBeijing();
        RankListDetailActivity detail = openFromCard(home, list);

        List<String> expected = new ArrayList<String>();
        for (JsonElement object : reader.show(list).getAsJsonArray("ranking_list_objects")) {
            JsonObject restaurant = object.getAsJsonObject().getAsJsonObject("restaurant");
            expected.add(restaurant.get("restaurant_name").getAsString() + " " + DistanceUtils.formatDistance(restaurant.get("distance").getAsDouble()));
        }
        assertEquals(expected, rows(detail));

        detail.findViewById(R.id.ranklist_like_layout).performClick();
        assertTrue(await(() -> reader.show(list).get("liked").getAsBoolean()));
        assertTrue(await(() -> detail.findViewById(R.id.ranklist_like_view).isEnabled()));
        detail.findViewById(R.id.ranklist_like_layout).performClick();
        assertTrue(await(() -> !reader.show(list).get("liked").getAsBoolean()));

        TextView collect = (TextView) detail.findViewById(R.id.ranklist_collect_button);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertTrue(await(() -> reader.show(list).get("favorited").getAsBoolean()));
        assertTrue(await(() -> "已收藏".equals(collect.getText().toString())));
        assertEquals("1人收藏", ((TextView) detail.findViewById(R.id.ranklist_favorited_count_textview)).getText().toString());
        collect.performClick();
        assertTrue(await(() -> !reader.show(list).get("favorited").getAsBoolean()));
        assertTrue(await(() -> "收藏".equals(collect.getText().toString())));
    }

    // ---- helpers

    /** Taps the timeline card of the list and opens the detail screen it starts. */
    static RankListDetailActivity openFromCard(HomeActivity home, long list) {
        ListView timeline = (ListView) home.findViewById(R.id.timeline_list);
        assertTrue(await(() -> position(timeline, list) >= 0));
        int position = position(timeline, list);
        timeline.setSelection(position);
        assertTrue(await(() -> position >= timeline.getFirstVisiblePosition() && position <= timeline.getLastVisiblePosition()));
        timeline.getChildAt(position - timeline.getFirstVisiblePosition()).findViewById(R.id.card_view).performClick();
        RankListDetailActivity detail = TestSupport.openStarted(RankListDetailActivity.class);
        assertTrue(await(() -> detail.findViewById(R.id.ranklist_detail_listview).isShown() && !rows(detail).isEmpty()));
        return detail;
    }

    private static int position(ListView timeline, long list) {
        TimelineAdapter adapter = (TimelineAdapter) timeline.getAdapter();
        for (int position = 0; adapter != null && position < adapter.getCount(); position++) {
            Object item = adapter.getItem(position);
            if (item instanceof GarrorixFeed && ((GarrorixFeed) item).getReferId() == list) {
                return position;
            }
        }
        return -1;
    }

    /** Each shown restaurant row: its name and distance. */
    static List<String> rows(RankListDetailActivity detail) {
        ListView list = (ListView) detail.findViewById(R.id.ranklist_detail_listview);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.rank_detail_item_name);
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.rank_detail_item_distance)).getText());
            }
        }
        return rows;
    }
}
