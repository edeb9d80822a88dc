/*
 * Tests the find-friends entry of the home drawer against the test server. findFriends opens the
 * entry and waits for the non-following list; row and tapRow find and tap shown rows by the text
 * of one of their views. Request recording captures the city the app sent. The test then asks the
 * server for the same top and recommended users and compares counts. The search and Weibo cases go
 * on into the search, profile, bind and share screens. Server state is read back through
 * /2/user/show.json and the server's snsPosts state. Some tests undo their follows through the
 * server at the end.
 */
package com.garrorix.app.people;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static com.garrorix.app.people.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.TestSupport.Requests;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.SendShareActivity;
import com.garrorix.app.data.api.service.weibo.WeiboUser;
import com.garrorix.app.ui.profile.FindFriendByWeiboActivity;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.garrorix.app.ui.profile.SearchPeopleActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Find friends from the drawer: top and recommended users, search, Weibo friends (JOBS.md §3 job 19). */
public class FindFriendTest extends AppTestCase {

    private static final int FIND_FRIENDS = 3;

    /** Starts the launcher and picks the drawer's find-friends entry. */
    static Activity findFriends() {
        Activity home = TestSupport.startLauncher();
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        entries.performItemClick(entries.getChildAt(FIND_FRIENDS), FIND_FRIENDS, entries.getItemIdAtPosition(FIND_FRIENDS));
        // The non-following list exists only once the entry's screen is shown, so its appearing
        // shows the pick took effect.
        assertTrue(await(() -> home.findViewById(R.id.non_following_listview) != null));
        return home;
    }

    /** The shown row of a list whose text view with this id reads the text, or null. */
    static View row(ListView list, int id, String text) {
        // Only laid-out children are scanned, and isShown skips views hidden inside a row. A row
        // scrolled out of view is not found, and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void tapRow(ListView list, View row) {
        // indexOfChild counts from the first shown row, so the first visible position is added.
        // For example, child 2 with first visible position 5 is adapter position 7.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void recommendedUsersAreShownAndFollowedFromTheirRow() {
        Person me = new Person("t15m").logIntoApp();
        try (Requests requests = Requests.record()) {
            Activity home = findFriends();
            ListView list = (ListView) home.findViewById(R.id.non_following_listview);
            assertTrue(await(() -> !requests.to("/2/user/recommend.json").isEmpty() && list.getCount() > 2));
            // Repeating the request with the city the app sent gives the server's first
            // recommended user, whose row is then found by nick.
            JsonObject first = call("GET", "/2/user/recommend.json", me.token, "tags", "1000,1001,1002,1003",
                    "city_id", requests.lastQuery("/2/user/recommend.json").get("city_id"), "count", "10", "cursor", "0")
                    .getAsJsonArray().get(0).getAsJsonObject();
            String nick = first.get("nick_name").getAsString();
            long id = first.get("user_id").getAsLong();
            assertTrue(await(() -> row(list, R.id.friend_nickname, nick) != null));
            row(list, R.id.friend_nickname, nick).findViewById(R.id.friend_follow_btn).performClick();
            assertTrue(await(() -> call("GET", "/2/user/show.json", me.token, "user_id", String.valueOf(id))
                    .getAsJsonObject().get("following").getAsBoolean()));
            // Unfollows through the server so the seeded user is not left followed by this
            // account.
            call("POST", "/2/friendships/destory.json", me.token, "user_id", String.valueOf(id));
        }
    }

    @Test
    public void topAndRecommendedUsersAreListedOnce() {
        try (Requests requests = Requests.record()) {
            ListView list = (ListView) findFriends().findViewById(R.id.non_following_listview);
            assertTrue(await(() -> !requests.to("/2/user/top.json").isEmpty() && !requests.to("/2/user/recommend.json").isEmpty()));
            // The city is taken from the app's own request, so the counts below match what the app
            // asked for.
            String city = requests.lastQuery("/2/user/top.json").get("city_id");
            int users = call("GET", "/2/user/top.json", null, "city_id", city, "count", "10").getAsJsonArray().size()
                    + call("GET", "/2/user/recommend.json", null, "tags", "1000,1001,1002,1003", "city_id", city,
                    "count", "10", "cursor", "0").getAsJsonArray().size();
            assertTrue(await(() -> list.getCount() >= 1 + users)); // and the entry 用食光昵称搜索
            // Once the list is full, one more pass of queued work runs. Exactly one top request
            // and an exact row count then show no user was listed twice and nothing reloaded.
            await(() -> true);
            assertEquals(1, requests.to("/2/user/top.json").size());
            assertEquals(1 + users, list.getCount());
        }
    }

    @Test
    public void searchSendsNoEmptyQueryAndOpensTheFoundProfileToFollow() {
        Person me = new Person("t15q").logIntoApp();
        Person other = new Person("t15x");
        try (Requests requests = Requests.record()) {
            Activity home = findFriends();
            ListView list = (ListView) home.findViewById(R.id.non_following_listview);
            assertTrue(await(() -> row(list, R.id.find_friend_title, "用食光昵称搜索") != null));
            tapRow(list, row(list, R.id.find_friend_title, "用食光昵称搜索"));
            SearchPeopleActivity search = TestSupport.openStarted(SearchPeopleActivity.class);
            EditText input = (EditText) search.findViewById(R.id.searchInput);
            // A search action with the input still empty must not send any search request.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> true);
            assertTrue(requests.to("/2/user/search.json").isEmpty());

            input.setText(other.nick);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView results = (ListView) search.findViewById(R.id.searchListView);
            assertTrue(await(() -> row(results, R.id.item_fans_attention_name_textview, other.nick) != null));
            // The nick is unique, so exactly one result is expected.
            assertEquals(1, results.getCount());
            tapRow(results, row(results, R.id.item_fans_attention_name_textview, other.nick));
        }
        PeoplePageActivity page = TestSupport.openStarted(PeoplePageActivity.class);
        assertTrue(await(() -> other.nick.equals(text(page, R.id.activity_profile_textview_nickname))));
        // The follow control toggles: the first tap follows and the second unfollows, and each
        // change is confirmed on the server.
        page.findViewById(R.id.activity_profile_button_follow_container).performClick();
        assertTrue(await(() -> "已关注".equals(text(page, R.id.activity_profile_button_follow))));
        assertTrue(other.seenBy(me).get("following").getAsBoolean());
        page.findViewById(R.id.activity_profile_button_follow_container).performClick();
        assertTrue(await(() -> !other.seenBy(me).get("following").getAsBoolean()));
    }

    @Test
    public void weiboFriendsAreListedAfterBindingAndInvitedThroughAShare() {
        // the seeded user whose Weibo account is weibo_bob; his Weibo friends are weibo_eve and weibo_frank
        JsonObject token = call("POST", "/3/oauth2/access_token.json", null, "open_platform_type", "1",
                "account", "bob@garrorix.test", "password", "bob12345").getAsJsonObject();
        // Logs the seeded user straight into the app with the token from the password grant.
        com.garrorix.app.GarrorixApp.get(org.robolectric.RuntimeEnvironment.getApplication())
                .login(token.get("user_id").getAsLong(), token.get("access_token").getAsString());
        Activity home = findFriends();
        ListView list = (ListView) home.findViewById(R.id.non_following_listview);
        assertTrue(await(() -> row(list, R.id.find_friend_title, "用微博账号查找") != null));
        tapRow(list, row(list, R.id.find_friend_title, "用微博账号查找"));
        FindFriendByWeiboActivity weibo = TestSupport.openStarted(FindFriendByWeiboActivity.class);

        weibo.findViewById(R.id.findweibo_unbind_button).performClick();
        SinaBindActivity bind = TestSupport.openStarted(SinaBindActivity.class);
        ((EditText) bind.findViewById(R.id.sns_authorize_account_edittext)).setText("weibo_bob");
        ((EditText) bind.findViewById(R.id.sns_authorize_password_edittext)).setText("wbpass1");
        bind.findViewById(R.id.sns_authorize_button).performClick();
        assertTrue(await(bind::isFinishing));
        TestSupport.deliverResult(weibo, bind);
        // back on the Weibo screen, as Android pauses and resumes it around the bind screen
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(weibo);
        ReflectionHelpers.callInstanceMethod(Activity.class, weibo, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));

        ListView friends = (ListView) weibo.findViewById(R.id.find_weibo_listview);
        assertTrue(await(() -> weiboFriend(friends, "夏娃美食记") >= 0 && weiboFriend(friends, "弗兰克") >= 0));
        // Scrolls the friend into the shown rows, since row searches only laid-out children.
        friends.setSelection(weiboFriend(friends, "夏娃美食记"));
        assertTrue(await(() -> row(friends, R.id.item_fans_attention_name_textview, "夏娃美食记") != null));
        // On a Weibo friend's row this button opens a share screen that mentions the friend,
        // checked by the @ text below.
        row(friends, R.id.item_fans_attention_name_textview, "夏娃美食记").findViewById(R.id.item_fans_attention_button).performClick();
        SendShareActivity share = TestSupport.openStarted(SendShareActivity.class);
        assertTrue(text(share, R.id.send_share_edittext).contains("@夏娃美食记"));
        shadowOf(share).clickMenuItem(R.id.action_send);
        // Sending starts a service; running it is what makes the post reach the server's snsPosts.
        TestSupport.runStartedServices();
        assertTrue(await(() -> TestSupport.<List<JsonElement>>serverState("snsPosts").toString().contains("@夏娃美食记")));
    }

    /** The list position of the Weibo friend of this name (a row to invite), or -1. */
    private static int weiboFriend(ListView list, String name) {
        // Scans adapter items rather than shown rows, so a friend below the shown rows is found
        // too.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof WeiboUser && name.equals(((WeiboUser) item).getName())) {
                return i;
            }
        }
        return -1;
    }
}
