/*
 * Tests the feed detail screen opened from a timeline card, with users made through ServerUser and
 * each change checked both on screen and through the server API. The first test runs one reader
 * through a comment, a reply, a delete, a like toggle and a favourite in sequence, so each step
 * depends on the comment counts the previous one left. The second has the author delete his feed,
 * hands the result back to the home screen and checks the feed is gone there and on the server.
 * The static helpers post and send comments, read the screen's comment adapter by reflection, and
 * query comments, likes and favourites.
 */
package com.garrorix.app.feed;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.AppTestCase;
import com.garrorix.app.TestSupport;
import com.garrorix.app.TestSupport.Requests;
import com.garrorix.app.timeline.ServerUser;
import com.garrorix.app.ui.feed.detail.EvaluateListAdapter;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.ui.feed.detail.LikeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The feed detail screen (JOBS.md §3 job 8) opened from a timeline card. */
public class FeedDetailTest extends AppTestCase {

    /**
     * Server id of 川味坊, reviewed and favourited in these tests.
     */
    static final long CHUAN_WEI_FANG = 112011;

    @Test
    public void commentReplyDeleteLikeAndFavouriteFromACard() {
        ServerUser reader = ServerUser.signUp("t10r");
        ServerUser cook = ServerUser.signUp("t10c");
        reader.follow(cook);
        long review = cook.review(CHUAN_WEI_FANG, "t10 detail review");
        comment(cook, review, "t10 first comment");
        reader.logIntoApp();

        FeedDetailActivity detail = FeedScreens.openFromTimeline(review);
        // The cook's comment was posted before the screen opened, so one comment is expected on
        // load.
        assertTrue(await(() -> comments(detail).getCount() == 1));

        // an empty comment is not sent
        try (Requests requests = Requests.record()) {
            detail.findViewById(R.id.add_comment).performClick();
            await(() -> true);
            assertTrue(requests.to("/2/comment/create.json").isEmpty());
        }

        // add a comment
        send(detail, "t10 my comment");
        assertTrue(await(() -> comments(detail).getCount() == 2));
        // The server lists comments newest first, so the new comment precedes the cook's.
        assertEquals(List.of("t10 my comment", "t10 first comment"), serverComments(review, "content"));

        // reply to the cook's comment through its menu (reply only: not mine, not my feed)
        FeedScreens.longPressComment(detail, 0);
        FeedScreens.pickDialogItem("回复");
        // The hint names the author by nick, which nick takes from the part of the email before
        // '@'.
        assertEquals("回复：" + nick(cook), ((EditText) detail.findViewById(R.id.evaluate)).getHint().toString());
        send(detail, "t10 my reply");
        assertTrue(await(() -> comments(detail).getCount() == 3));
        // Index 0 is the newest comment, the reply; serverComments turns its reply_to_user object
        // into a nick. The failure message lists all contents.
        assertEquals(serverComments(review, "content").toString(), nick(cook), serverComments(review, "reply_to_user").get(0));

        // delete my own comment through its menu
        FeedScreens.longPressComment(detail, 1);
        // After the delete the server must hold the reply and the cook's comment, so the comment
        // at row 1 must be the reader's own first one.
        FeedScreens.pickDialogItem("删除");
        assertTrue(await(() -> serverComments(review, "content").equals(List.of("t10 my reply", "t10 first comment"))));
        assertTrue(await(() -> comments(detail).getCount() == 2));

        // like and unlike
        LikeView like = (LikeView) detail.findViewById(R.id.like_view);
        like.performClick();
        // Both the server's liked flag and the view's count field must agree after each click, so
        // a click that changes only the screen fails.
        assertTrue(await(() -> liked(reader, review) && like.count == 1));
        like.performClick();
        assertTrue(await(() -> !liked(reader, review) && like.count == 0));

        // favourite the restaurant
        detail.findViewById(R.id.bottom_collect_button).findViewById(R.id.backImageView).performClick();
        assertTrue(await(() -> favourites(reader).contains(CHUAN_WEI_FANG)));
    }

    @Test
    public void theAuthorDeletesHisFeedAndItLeavesTheTimeline() {
        ServerUser cook = ServerUser.signUp("t10d");
        long review = cook.review(CHUAN_WEI_FANG, "t10 to delete");
        cook.logIntoApp();
        FeedDetailActivity detail = FeedScreens.openFromTimeline(review);
        // Waiting for the bottom bar as well as the empty comment list makes sure the screen has
        // loaded before the menu is used.
        assertTrue(await(() -> comments(detail).getCount() == 0 && detail.findViewById(R.id.bottom_layout).isShown()));

        shadowOf(detail).clickMenuItem(R.id.action_del);
        FeedScreens.confirmDialog();
        assertTrue(await(detail::isFinishing));
        // The detail screen's result goes to the home screen held by FeedScreens, which must then
        // drop the feed from its timeline.
        TestSupport.deliverResult(FeedScreens.home, detail);
        assertTrue(await(() -> FeedScreens.position(FeedScreens.home, review) < 0));
        // The author's timeline on the server must no longer hold the text either.
        assertFalse(call("GET", "/2/feed/user_time_line.json", cook.token, "user_id", String.valueOf(cook.id)).toString().contains("t10 to delete"));
    }

    // ---- helpers

    static String nick(ServerUser user) {
        // The email must contain '@': indexOf would give -1 and substring would throw. Example: an
        // email t10c@x gives the nick t10c.
        return user.email.substring(0, user.email.indexOf('@'));
    }

    static void comment(ServerUser user, long feedId, String content) {
        call("POST", "/2/comment/create.json", user.token, "target_id", String.valueOf(feedId), "content", content);
    }

    static void send(FeedDetailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.evaluate)).setText(text);
        detail.findViewById(R.id.add_comment).performClick();
    }

    static EvaluateListAdapter comments(FeedDetailActivity detail) {
        return ReflectionHelpers.getField(detail, "commentAdapter");
    }

    /** A field of each comment the server holds on the feed, newest first (a user field gives the nick name). */
    static List<String> serverComments(long feedId, String field) {
        List<String> out = new ArrayList<String>();
        for (JsonElement c : call("GET", "/2/comment/list.json", null, "target_id", String.valueOf(feedId)).getAsJsonArray()) {
            JsonElement value = c.getAsJsonObject().get(field);
            // Checks run in order: an absent or JSON null value gives null, an object such as a
            // user gives its nick_name, and anything else gives its string form.
            out.add(value == null || value.isJsonNull() ? null : value.isJsonObject() ? value.getAsJsonObject().get("nick_name").getAsString() : value.getAsString());
        }
        return out;
    }

    static boolean liked(ServerUser user, long feedId) {
        return call("GET", "/2/feed/show.json", user.token, "feed_id", String.valueOf(feedId)).getAsJsonObject().get("liked").getAsBoolean();
    }

    static List<Long> favourites(ServerUser user) {
        List<Long> ids = new ArrayList<Long>();
        JsonArray result = call("GET", "/2/favorites/restaurant/list.json", user.token, "user_id", String.valueOf(user.id))
                .getAsJsonObject().getAsJsonArray("result");
        for (JsonElement item : result) {
            ids.add(item.getAsJsonObject().get("restaurant_id").getAsLong());
        }
        return ids;
    }
}
