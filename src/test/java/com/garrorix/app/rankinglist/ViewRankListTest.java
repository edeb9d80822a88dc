/*
 * Opens a ranking list from its timeline card and checks the detail screen against the server's
 * show route: restaurant rows with formatted distances, like and favourite toggles, and the
 * author's edit flow. openFromCard finds the card by the feed item's refer id, scrolls to it and
 * taps it. rows reads the detail's visible restaurant rows, and editRow is shared with
 * CreateRankListTest to find a row on the edit or wizard list. Each test locates the device in
 * Beijing after launch, and show sends those same coordinates, so the expected distances are
 * computed from the same point.
 */
package com.garrorix.app.rankinglist;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.ranklist.RankListDetailActivity;
import com.garrorix.app.ui.ranklist.RankListEditActivity;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.garrorix.app.utils.DistanceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Viewing a ranking list from a timeline card: rows, like, favourite, edit (JOBS.md §3 job 15). */
public class ViewRankListTest extends AppTestCase {

    @Test
    public void aCardOpensTheListWithDistancesWhereTheReaderLikesAndCollectsIt() {
        Lists cook = Lists.signUp();
        long list = cook.rankingList("t14 看榜", Lists.LAO_BEIJING, Lists.CHUAN_WEI_FANG);
        Lists reader = Lists.signUp();
        // The reader follows the cook before launching so that the timeline can carry the cook's
        // list card.
        reader.follow(cook);
        reader.logIntoApp();
        HomeActivity home = TestSupport.startLauncher();
        Lists.locateInBeijing();
        RankListDetailActivity detail = openFromCard(home, list);

        List<String> expected = new ArrayList<String>();
        // Expected rows come in the server's order as name plus DistanceUtils.formatDistance of
        // its distance, so the comparison checks order as well as text.
        for (JsonElement object : reader.show(list).getAsJsonArray("ranking_list_objects")) {
            JsonObject restaurant = object.getAsJsonObject().getAsJsonObject("restaurant");
            expected.add(restaurant.get("restaurant_name").getAsString() + " " + DistanceUtils.formatDistance(restaurant.get("distance").getAsDouble()));
        }
        assertEquals(expected, rows(detail));

        detail.findViewById(R.id.ranklist_like_layout).performClick();
        assertTrue(await(() -> reader.show(list).get("liked").getAsBoolean()));
        // The second tap waits until the like view is enabled again after the first request.
        assertTrue(await(() -> detail.findViewById(R.id.ranklist_like_view).isEnabled()));
        detail.findViewById(R.id.ranklist_like_layout).performClick();
        assertTrue(await(() -> !reader.show(list).get("liked").getAsBoolean()));

        TextView collect = (TextView) detail.findViewById(R.id.ranklist_collect_button);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertTrue(await(() -> reader.show(list).get("favorited").getAsBoolean()));
        assertTrue(await(() -> "已收藏".equals(collect.getText().toString())));
        // One favourite, the reader's, gives a count of one.
        assertEquals("1人收藏", ((TextView) detail.findViewById(R.id.ranklist_favorited_count_textview)).getText().toString());
        collect.performClick();
        assertTrue(await(() -> !reader.show(list).get("favorited").getAsBoolean()));
        assertTrue(await(() -> "收藏".equals(collect.getText().toString())));
    }

    @Test
    public void theAuthorEditsTheListFromItsDetail() {
        Lists author = Lists.signUp();
        long list = author.rankingList("t14 改榜", Lists.LAO_BEIJING, Lists.CHUAN_WEI_FANG);
        author.logIntoApp();
        HomeActivity home = TestSupport.startLauncher();
        Lists.locateInBeijing();
        RankListDetailActivity detail = openFromCard(home, list);

        shadowOf(detail).clickMenuItem(R.id.action_edit);
        RankListEditActivity edit = TestSupport.openStarted(RankListEditActivity.class);
        assertTrue(await(() -> editRow(edit, "川味坊") != null));
        // 老北京涮肉 is removed; confirmDialog(null) only taps OK because the removal dialog has no
        // text field.
        editRow(edit, "老北京涮肉").findViewById(R.id.creat_ranklist_trash_button).performClick();
        Lists.confirmDialog(null);
        editRow(edit, "川味坊").findViewById(R.id.creat_ranklist_edit_button).performClick();
        Lists.confirmDialog("t14 水煮鱼");
        Lists.pick(edit, "大董");
        ((EditText) edit.findViewById(R.id.edittext)).setText("t14 改过");
        shadowOf(edit).clickMenuItem(R.id.menu_confirm_edit_ranklist);
        assertTrue(await(edit::isFinishing));

        JsonObject shown = author.show(list);
        assertEquals("t14 改过", shown.get("content").getAsString());
        JsonArray objects = shown.getAsJsonArray("ranking_list_objects");
        // After the edit, 川味坊 keeps first place with its new note and 大董 is appended as second.
        assertEquals(2, objects.size());
        assertEquals(Lists.CHUAN_WEI_FANG, objects.get(0).getAsJsonObject().get("restaurant_id").getAsLong());
        assertEquals("t14 水煮鱼", objects.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(Lists.DA_DONG, objects.get(1).getAsJsonObject().get("restaurant_id").getAsLong());
        TestSupport.deliverResult(detail, edit);
        // Once the edit result is delivered, the detail reloads, and its second row shows 大董烤鸭
        // followed by a distance.
        assertTrue(await(() -> rows(detail).size() == 2 && rows(detail).get(1).startsWith("大董烤鸭 ")));
    }

    // ---- helpers

    /** The shown row of the edit screen's (or the wizard's) list that names this restaurant. */
    static View editRow(Activity edit, String restaurant) {
        // Only shown rows with a trash button count, and null is returned when none names the
        // restaurant, so callers can await it.
        ListView list = (ListView) edit.findViewById(R.id.lv_ranklist);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.creat_ranklist_trash_button) != null
                    && restaurant.equals(((TextView) row.findViewById(R.id.creat_ranklist_name_textview)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Taps the timeline card of the list and opens the detail screen it starts. */
    static RankListDetailActivity openFromCard(HomeActivity home, long list) {
        ListView timeline = (ListView) home.findViewById(R.id.timeline_list);
        assertTrue(await(() -> position(timeline, list) >= 0));
        // Looked up again after the wait, because the adapter may have been empty when the wait
        // started.
        int position = position(timeline, list);
        timeline.setSelection(position);
        assertTrue(await(() -> position >= timeline.getFirstVisiblePosition() && position <= timeline.getLastVisiblePosition()));
        // Child index is the adapter position minus the first visible position, which is why the
        // wait above ensures the card is on screen.
        timeline.getChildAt(position - timeline.getFirstVisiblePosition()).findViewById(R.id.card_view).performClick();
        RankListDetailActivity detail = TestSupport.openStarted(RankListDetailActivity.class);
        assertTrue(await(() -> detail.findViewById(R.id.ranklist_detail_listview).isShown() && !rows(detail).isEmpty()));
        return detail;
    }

    private static int position(ListView timeline, long list) {
        TimelineAdapter adapter = (TimelineAdapter) timeline.getAdapter();
        // A missing adapter or no matching feed gives -1; only GarrorixFeed items whose refer id
        // equals the list id match.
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
            // Rows without a name view are skipped, leaving only restaurant rows.
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.rank_detail_item_distance)).getText());
            }
        }
        return rows;
    }
}
