/*
 * Builds a user's created and favourite ranking lists through the server routes, then opens both
 * from the profile reached via the drawer and checks rows, counts and detail screens. One
 * favourite is deleted by its author after being favourited, to check the detail screen's deleted
 * state. rows and row read the list screen's shown children, and nick fetches the other author's
 * nickname for the expected author line.
 */
package com.garrorix.app.rankinglist;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.garrorix.app.ui.ranklist.RankListActivity;
import com.garrorix.app.ui.ranklist.RankListDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A user's created and favourite ranking lists, from their profile (JOBS.md §3 job 16). */
public class UserListsTest extends AppTestCase {

    @Test
    public void theProfileOpensTheCreatedAndTheFavouriteListsAndTheirDetail() {
        Lists me = Lists.signUp();
        // Only first's id is kept, to check later that its row opens the detail for that id.
        long first = me.rankingList("t14 第一", Lists.CHUAN_WEI_FANG);
        me.rankingList("t14 第二", Lists.LAO_BEIJING);
        Lists other = Lists.signUp();
        long liked = other.rankingList("t14 别人的", Lists.DA_DONG);
        long gone = other.rankingList("t14 已删", Lists.DA_DONG);
        // gone is favourited before liked; the assertions below expect liked in row 0 and gone in
        // row 1.
        for (long list : new long[] {gone, liked}) {
            call("POST", "/2/favorites/rankinglist/create.json", me.token, "ranking_list_id", String.valueOf(list));
        }
        // Deleted after being favourited, so it stays among the favourites but its detail shows
        // the deleted message.
        call("POST", "/2/rankinglist/destory.json", other.token, "ranking_list_id", String.valueOf(gone));
        me.logIntoApp();
        Activity home = TestSupport.startLauncher();
        home.findViewById(R.id.drawer_user_view).performClick();
        PeoplePageActivity profile = TestSupport.openStarted(PeoplePageActivity.class);

        assertTrue(await(() -> profile.findViewById(R.id.activity_peopleroot_ranklist_container).isShown()));
        profile.findViewById(R.id.activity_peopleroot_ranklist_container).performClick();
        RankListActivity created = TestSupport.openStarted(RankListActivity.class);
        assertTrue(await(() -> rows(created).size() == 2));
        // Created lists show newest first, so row 1 is the first list, as the detail's name and id
        // confirm.
        assertEquals(Arrays.asList("t14 第二 来自 我 的榜单", "t14 第一 来自 我 的榜单"), rows(created));
        assertEquals("创建了2个榜单", ((TextView) created.findViewById(R.id.rank_list_sum_number)).getText().toString());
        row(created, 1).performClick();
        RankListDetailActivity detail = TestSupport.openStarted(RankListDetailActivity.class);
        assertTrue(await(() -> ((TextView) detail.findViewById(R.id.ranklist_detail_name)).getText().toString().equals("t14 第一")));
        // getLongExtra gives 0 when the extra is missing, which no created list id matches.
        assertEquals(first, detail.getIntent().getLongExtra("extra_ranklist_id", 0));

        profile.findViewById(R.id.activity_peopleroot_fav_ranklist_container).performClick();
        RankListActivity favourites = TestSupport.openStarted(RankListActivity.class);
        assertTrue(await(() -> rows(favourites).size() == 2));
        assertEquals("t14 别人的 来自 " + nick(other) + " 的榜单", rows(favourites).get(0));
        row(favourites, 1).performClick();
        RankListDetailActivity deleted = TestSupport.openStarted(RankListDetailActivity.class);
        TextView empty = (TextView) deleted.findViewById(R.id.ranklist_detail_empty_textview);
        assertTrue(await(() -> empty.isShown() && "此榜单已经删除".equals(empty.getText().toString())));
    }

    private static String nick(Lists user) {
        return call("GET", "/2/user/show.json", user.token, "user_id", String.valueOf(user.id))
                .getAsJsonObject().get("nick_name").getAsString();
    }

    /**
     * getChildAt counts from the first visible row, so position equals the adapter position only
     * while the list is at its top.
     */
    private static View row(Activity lists, int position) {
        return ((ListView) lists.findViewById(R.id.garrorix_listview)).getChildAt(position);
    }

    /** Each shown row: the list's name and its author line. */
    private static List<String> rows(Activity lists) {
        ListView list = (ListView) lists.findViewById(R.id.garrorix_listview);
        List<String> rows = new ArrayList<String>();
        // A missing list view or no laid-out children yields an empty list, so the awaits keep
        // polling until rows appear.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            // Rows without a title view, or not shown, are left out so that only real list rows
            // are compared.
            if (title != null && list.getChildAt(i).isShown()) {
                rows.add(title.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.description)).getText());
            }
        }
        return rows;
    }
}
