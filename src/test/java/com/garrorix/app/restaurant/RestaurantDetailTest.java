/*
 * Exercises the restaurant detail screen, usually reached through openFromTimeline. That helper
 * needs a timeline card on the restaurant, so most tests first have a user review it. Tests then
 * tap the screen's rows and menus and check the intents, dialogs, child screens or server state
 * each produces. pick drives list dialogs by entry text, and favourites and reports read server
 * state back for the asserts. opened resolves an intent through the package manager before opening
 * it, so links and NFC messages are checked against the manifest's routing as well as the screen.
 */
package com.garrorix.app.restaurant;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static com.garrorix.app.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.ui.restaurant.RestaurantFeedListActivity;
import com.garrorix.app.ui.restaurant.RestaurantFeedback;
import com.garrorix.app.ui.restaurant.gallery.ImageGalleryActivity;
import com.garrorix.app.utils.ShareUrlHelper;
import com.google.gson.JsonObject;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantMapActivity;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The restaurant detail screen (JOBS.md §3 job 11), opened from a timeline card. */
public class RestaurantDetailTest extends AppTestCase {

    /**
     * Ids of two restaurants the server already holds; the tests expect them to show as 大董烤鸭 and
     * 鮨一.
     */
    static final long DA_DONG = 142014, SUSHI_ICHI = 132013;

    @Test
    public void aCardsTitleOpensTheDetailToFavouriteCallMapShareAndPost() {
        Diner diner = Diner.loggedIn("t9d");
        // The review puts a card on this restaurant into the home timeline, which openFromTimeline
        // needs.
        diner.review(DA_DONG, "t9 detail review");
        RestaurantActivity detail = openFromTimeline(DA_DONG);
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        // The phone row's text keeps a trailing space after the last number, and the assert
        // matches it exactly.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("大董烤鸭", "朝阳区东三环中路1号", "010-65000004 010-65000005 ",
                "11:00-22:00", "主厨推荐烤鸭", "t9 detail review")));

        // The star is tapped twice: the first tap must add the restaurant to the server's
        // favourites and the second must remove it, each checked by polling the server.
        View star = detail.findViewById(R.id.backImageView);
        star.performClick();
        assertTrue(await(() -> favourites(diner).contains(DA_DONG)));
        star.performClick();
        assertTrue(await(() -> !favourites(diner).contains(DA_DONG)));

        detail.findViewById(R.id.restaurant_phone_layout).performClick();
        // The phone row opens a dialog listing the numbers; picking the second one must start a
        // dial intent for exactly that number.
        pick("010-65000005");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65000005", dial.getDataString());

        detail.findViewById(R.id.address_container).performClick();
        RestaurantMapActivity map = TestSupport.openStarted(RestaurantMapActivity.class);
        assertEquals("大董烤鸭", map.getTitle().toString());

        detail.findViewById(R.id.action_share).performClick();
        pick("分享到其他应用");
        Intent[] chooser = {null};
        assertTrue(await(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        String text = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("给你推荐一个餐馆：大董烤鸭。" + ShareUrlHelper.restaurantUrl(DA_DONG), text);

        detail.findViewById(R.id.action_post).performClick();
        pick("推荐餐馆");
        PostFeedActivity post = TestSupport.openStarted(PostFeedActivity.class);
        assertEquals(DA_DONG, ((GarrorixRestaurant) post.getIntent().getSerializableExtra("extra_restaurant")).getRestaurantId());
        // The post screen receives the restaurant and a recommend type of 1, read back from its
        // intent extras.
        assertEquals(1, post.getIntent().getIntExtra("extra_recommend_type", 0));
    }

    @Test
    public void theMoreRowOpensIntoTheHoursAndFavouriteRows() {
        Diner fan = Diner.signUp("t9m");
        // A separate user favourites the restaurant before the viewer logs in, so it has at least
        // one favourite when its detail loads.
        call("POST", "/2/favorites/restaurant/create.json", fan.token, "restaurant_id", String.valueOf(SUSHI_ICHI));
        Diner diner = Diner.loggedIn("t9n");
        diner.review(SUSHI_ICHI, "t9 more review");
        RestaurantActivity detail = openFromTimeline(SUSHI_ICHI);
        View more = detail.findViewById(R.id.restaurant_more_layout);
        assertTrue(await(more::isShown));
        more.performClick();
        View rows = detail.findViewById(R.id.rest_flow_layout);
        View time = detail.findViewById(R.id.restaurant_time_layout);
        View fav = detail.findViewById(R.id.restaurant_fav_layout);
        // After expanding, the more row must be hidden, the favourite row shown, and the flow
        // layout at least as tall as the hours and favourite rows together.
        assertTrue(await(() -> !more.isShown() && fav.isShown() && rows.getHeight() >= time.getHeight() + fav.getHeight()));
    }

    @Test
    public void theShareLinkAndAnNfcMessageOpenTheRestaurant() {
        Diner.loggedIn("t9l");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ShareUrlHelper.restaurantUrl(SUSHI_ICHI)));
        assertShows(opened(link), "鮨一");

        Intent nfc = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        nfc.setType("application/com.garrorix.eden.restaurant");
        // An NDEF message with one MIME record whose payload is the restaurant id written as
        // decimal text.
        nfc.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{new NdefMessage(NdefRecord.createMime(
                "application/com.garrorix.eden.restaurant", String.valueOf(DA_DONG).getBytes()))});
        assertShows(opened(nfc), "大董烤鸭");
    }

    @Test
    public void aReportReachesTheServerAndAnEmptyOneIsRefused() {
        Diner diner = Diner.loggedIn("t9r");
        diner.review(DA_DONG, "t9 report review");
        RestaurantActivity detail = openFromTimeline(DA_DONG);
        shadowOf(detail).clickMenuItem(R.id.action_error_feedback);
        RestaurantFeedback report = TestSupport.openStarted(RestaurantFeedback.class);

        shadowOf(report).clickMenuItem(R.id.menu_send_feedback);
        // An empty report is refused with a toast and the report screen stays open.
        assertEquals("写点什么吧", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.feedback_input)).setText("t9 电话已换号");
        shadowOf(report).clickMenuItem(R.id.menu_send_feedback);
        assertTrue(report.isFinishing());
        // The report screen has finished; delivering its result to the detail screen makes it show
        // the success dialog.
        TestSupport.deliverResult(detail, report);
        assertTrue(await(() -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发送成功")));
        // Runs the services started so far; the server's report list is checked only after this.
        TestSupport.runStartedServices();
        // Each report is matched as "restaurantId message viewerId", the format reports() builds.
        assertTrue(await(() -> reports().contains(DA_DONG + " t9 电话已换号 " + diner.id)));
    }

    @Test
    public void theFeedCardsOpenTheFriendAndStrangerTabs() {
        Diner friend = Diner.signUp("t9f");
        Diner stranger = Diner.signUp("t9s");
        Diner diner = Diner.loggedIn("t9v");
        // The viewer befriends one user and not the other, so their two reviews land in different
        // tabs.
        call("POST", "/2/friendships/create.json", diner.token, "user_id", String.valueOf(friend.id));
        friend.review(SUSHI_ICHI, "t9 friend says");
        stranger.review(SUSHI_ICHI, "t9 stranger says");
        RestaurantActivity detail = openFromTimeline(SUSHI_ICHI);

        detail.findViewById(R.id.friend_feed_card_container).findViewById(R.id.restaurant_detail_feed_card_header).performClick();
        RestaurantFeedListActivity feeds = TestSupport.openStarted(RestaurantFeedListActivity.class);
        assertTrue(await(() -> visibleTexts(feeds.findViewById(R.id.view_pager)).contains("t9 friend says")));
        // The tab labels carry counts, and the test expects 1 for friends and 2 for strangers.
        assertTrue(visibleTexts(feeds.findViewById(R.id.sliding_tabs)).containsAll(Arrays.asList("好友点评 1", "陌生人点评 2")));
        ((ViewPager) feeds.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        assertTrue(await(() -> visibleTexts(feeds.findViewById(R.id.view_pager)).contains("t9 stranger says")));
    }

    @Test
    public void theCoverOpensTheAlbumAndAPhotoTheViewer() throws Exception {
        Diner diner = Diner.loggedIn("t9a");
        diner.reviewWithPhoto(DA_DONG, "t9 album review");
        RestaurantActivity detail = openFromTimeline(DA_DONG);
        ViewPager cover = (ViewPager) detail.findViewById(R.id.image_view_pager);
        assertTrue(await(() -> cover.getAdapter() != null && cover.getChildCount() > 0));
        cover.getChildAt(0).performClick();
        ImageGalleryActivity album = TestSupport.openStarted(ImageGalleryActivity.class);
        GridView grid = (GridView) album.findViewById(R.id.gridview_image);
        assertTrue(await(() -> grid.getChildCount() == 3));
        grid.getChildAt(1).performClick();
        // This viewer is a different class with the same simple name as the album, so it is
        // written fully qualified.
        com.garrorix.app.ui.photos.ImageGalleryActivity viewer = TestSupport.openStarted(com.garrorix.app.ui.photos.ImageGalleryActivity.class);
        // Tapping the second grid cell must open the viewer at image index 1.
        assertEquals(1, viewer.getIntent().getIntExtra("extra_image_index", -1));
    }

    private static RestaurantActivity opened(Intent intent) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Checks that the manifest sends this intent to the detail screen, not just that the
        // screen can be opened with it.
        assertEquals(RestaurantActivity.class.getName(), target.activityInfo.name);
        return TestSupport.open(RestaurantActivity.class, intent);
    }

    private static void assertShows(RestaurantActivity detail, String name) {
        assertTrue(await(() -> name.equals(((TextView) detail.findViewById(R.id.restaurant_name_text_view)).getText().toString())));
    }

    private static List<String> reports() {
        List<String> out = new java.util.ArrayList<String>();
        // The server's "reports" state is a list of JSON objects, each turned into one string for
        // contains checks.
        for (JsonObject report : TestSupport.<List<JsonObject>>serverState("reports")) {
            out.add(report.get("restaurant_id").getAsString() + " " + report.get("message").getAsString() + " " + report.get("viewer").getAsString());
        }
        return out;
    }

    /** Opens the detail screen from the title of the home timeline card on the restaurant. */
    static RestaurantActivity openFromTimeline(long restaurantId) {
        Activity home = TestSupport.startLauncher();
        ListView list = (ListView) home.findViewById(R.id.timeline_list);
        int[] position = {-1};
        // Polls until the timeline adapter holds a card for this restaurant, storing its adapter
        // position in the holder.
        assertTrue(await(() -> (position[0] = cardOf(list, restaurantId)) >= 0));
        // Scrolling to the card is needed because a ListView only has child views for visible
        // rows.
        list.setSelection(position[0]);
        // Children are indexed from the first visible row: card position 12 with first visible 10
        // is child 2, which is null until the scroll is laid out.
        assertTrue(await(() -> list.getChildAt(position[0] - list.getFirstVisiblePosition()) != null));
        list.getChildAt(position[0] - list.getFirstVisiblePosition()).findViewById(R.id.title).performClick();
        RestaurantActivity detail = TestSupport.openStarted(RestaurantActivity.class);
        // Waits until the scroll view shows and the content area has more than two visible texts,
        // taken as the detail being loaded.
        assertTrue(await(() -> detail.findViewById(R.id.scroll_view).isShown()
                && visibleTexts(detail.findViewById(R.id.restaurant_content_view)).size() > 2));
        return detail;
    }

    private static int cardOf(ListView list, long restaurantId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Feeds with no base feed or no restaurant are skipped rather than failing; -1 means
            // no card yet, which keeps the caller polling.
            if (item instanceof GarrorixFeed && ((GarrorixFeed) item).getBaseFeed() != null
                    && ((GarrorixFeed) item).getBaseFeed().getRestaurant() != null
                    && ((GarrorixFeed) item).getBaseFeed().getRestaurant().getRestaurantId() == restaurantId) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the entry with this text in the list dialog shown last. */
    static void pick(String text) {
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Entries are compared by the string form of each adapter item, and the child view passed
        // may be null for a row not laid out.
        ListView list = TestSupport.findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                TestSupport.await(() -> true);
                return;
            }
        }
        // No entry with this text fails the test rather than returning silently.
        throw new AssertionError("no entry " + text);
    }


    static List<Long> favourites(Diner diner) {
        List<Long> ids = new java.util.ArrayList<Long>();
        // Reads the user's favourite restaurant ids from the server, so favourite taps are checked
        // by their effect on the server.
        for (JsonElement item : call("GET", "/2/favorites/restaurant/list.json", diner.token, "user_id", String.valueOf(diner.id))
                .getAsJsonObject().getAsJsonArray("result")) {
            ids.add(item.getAsJsonObject().get("restaurant_id").getAsLong());
        }
        return ids;
    }
}
