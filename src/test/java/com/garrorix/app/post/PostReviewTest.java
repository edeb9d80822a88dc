/*
 * End-to-end Robolectric tests write a review: picking a restaurant, rating, adding camera and
 * album photos, a price, companions, ranking lists and a QQ share. Each review is then sent
 * through PostFeedService2, and the stored feed and the user's points are checked on the
 * replacement server. Robolectric only records started services, so runPostService drains the
 * recorded intents and runs each posting command on one service controller; a test must call it
 * after tapping done or nothing reaches the server. Screens are chained by hand: each result is
 * handed back with TestSupport.deliverResult in the order a device would return them. The helpers
 * reviews and points read the server state the assertions compare.
 */
package com.garrorix.app.post;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.core.thirdparty.sns.TencentAuthorize;
import com.garrorix.app.data.model.FeedResult;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.explore.Explore;
import com.garrorix.app.rankinglist.Lists;
import com.garrorix.app.service.PostFeedService2;
import com.garrorix.app.service.PostSnsFeedService;
import com.garrorix.app.timeline.ServerUser;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.custom.ComposeRateLayout;
import com.garrorix.app.ui.custom.dialog.ComposeResultDialogFragment;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.ui.magicimage.LocalImageGalleryActivity;
import com.garrorix.app.ui.feed.post.PickSnsActivity;
import com.garrorix.app.ui.profile.ChoiceFriendsActivity;
import com.garrorix.app.ui.ranklist.RankListActivity;
import com.garrorix.app.ui.images.AlbumSet;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.ui.photos.picker.AlbumListActivity;
import com.garrorix.app.ui.photos.picker.ImageGridActivity;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForPostActivity;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForSearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Posting a review from the timeline's post button (JOBS.md §3 job 9). */
public class PostReviewTest extends AppTestCase {

    /**
     * A restaurant id used for every review here; the first test expects the search for 川味 to
     * return it first and asserts it on the stored review.
     */
    static final long CHUAN_WEI_FANG = 112011;

    @Test
    public void aRecommendationWithACameraAndAnAlbumPhotoIsStoredAndEarnsThePointsItsDialogShows() throws IOException {
        // A fresh sign-up has no reviews, so size() == 1 below can only match this review.
        ServerUser author = ServerUser.signUp("t11p");
        author.logIntoApp();
        TestMediaStore.install();
        // Points are read before posting so the gain can be compared with what the result dialog
        // shows at the end.
        long points = points(author);
        HomeActivity home = Explore.launcherInBeijing();

        Lists.choosePost(home, R.id.postLikeFeed);
        assertTrue(await(() -> TestSupport.hasStarted(RestaurantPickerForPostActivity.class)));
        RestaurantPickerForPostActivity picker = TestSupport.openStarted(RestaurantPickerForPostActivity.class);

        EditText search = (EditText) picker.findViewById(R.id.layout_abstract_search_bar_edit_text);
        search.setText("川味");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RestaurantPickerForSearchActivity results = TestSupport.openStarted(RestaurantPickerForSearchActivity.class);
        ListView list = (ListView) results.findViewById(R.id.garrorix_listview);
        // More than one result and at least one drawn row are awaited before the first row is
        // tapped.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1 && list.getChildCount() > 0));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // The search screen's choice goes back to the picker, which then starts the compose
        // screen.
        TestSupport.deliverResult(picker, results);
        PostFeedActivity compose = TestSupport.openStarted(PostFeedActivity.class);
        // the screen has the service fetch image ids, which come back long before a user posts
        ServiceController<PostFeedService2> service = runPostService(null);
        // imageIds is read by reflection from the running service; the wait ends once at least one
        // id has arrived.
        assertTrue(await(() -> !ReflectionHelpers.<List<?>>getField(service.get(), "imageIds").isEmpty()));

        View levelThree = compose.findViewById(R.id.level_three);
        View gray = levelThree.findViewById(R.id.rate_btn_gray);
        // Tapping level three's gray button sets the rating that the stored review must report as
        // 3.
        Lists.tap(gray, gray);
        takePhoto(compose, Color.RED);
        File cameraFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The album photo goes into DCIM/Camera, so pickFromAlbum expects the first album to be
        // named Camera.
        pickFromAlbum(compose, TestMediaStore.addPhoto(cameraFolder, "t11.jpg", Color.BLUE));
        // a third photo, seen in the gallery and deleted there
        takePhoto(compose, Color.GREEN);
        ListView photos = (ListView) compose.findViewById(R.id.list_feed_image);
        // Position 2 is the third photo; a null view is passed with it to open that photo in the
        // gallery.
        photos.performItemClick(null, 2, 2);
        LocalImageGalleryActivity gallery = TestSupport.openStarted(LocalImageGalleryActivity.class);
        TextView page = (TextView) gallery.findViewById(R.id.tv_page_indicator);
        // /3 confirms all three photos reached the gallery before one is deleted; two then remain,
        // which is why two image URLs are expected below.
        assertTrue(await(() -> page.getText().toString().endsWith("/3")));
        ((ViewGroup) page.getParent()).getChildAt(0).performClick(); // delete
        ((ViewGroup) page.getParent()).getChildAt(2).performClick(); // done
        TestSupport.deliverResult(compose, gallery);
        ((EditText) compose.findViewById(R.id.feed_content)).setText("t11 麻婆豆腐很好");
        shadowOf(compose).clickMenuItem(R.id.composer_done);
        // Done finishes the screen at once; the review is sent only when the recorded service
        // command runs on the next line.
        assertTrue(compose.isFinishing());
        runPostService(service);

        assertTrue(await(() -> reviews(author).size() == 1));
        JsonObject review = reviews(author).get(0).getAsJsonObject();
        assertEquals("t11 麻婆豆腐很好", review.get("content").getAsString());
        assertEquals(1, review.get("feed_type").getAsInt());
        assertEquals(3, review.get("rating").getAsInt());
        // Three photos were added and one deleted, leaving two.
        assertEquals(2, review.getAsJsonArray("image_urls").size());
        assertEquals(CHUAN_WEI_FANG, review.getAsJsonObject("restaurant").get("restaurant_id").getAsLong());

        // the sent review's result goes back through the picker to Home, which shows it
        TestSupport.deliverResult(picker, compose);
        // The picker finishes after passing the result on, and Home receives it last.
        assertTrue(picker.isFinishing());
        TestSupport.deliverResult(home, picker);
        // The tag is the class's toString rather than its name, and the same string is used for
        // the lookup below.
        assertTrue(await(() -> home.getFragmentManager().findFragmentByTag(ComposeResultDialogFragment.class.toString()) != null));
        DialogFragment result = (DialogFragment) home.getFragmentManager().findFragmentByTag(ComposeResultDialogFragment.class.toString());
        assertTrue(result.getDialog().isShowing());
        // a review earns 2 points and 1 per photo: the dialog shows what the server added
        assertEquals("+4积分", ((TextView) result.getView().findViewById(R.id.compose_description)).getText().toString());
        // With two photos left the dialog's figure is 2 + 1 + 1 = 4, and the server total must
        // rise by exactly that.
        assertEquals(points + 4, points(author));
    }

    @Test
    public void aReviewWithoutRestaurantOrLevelIsRefused() {
        ServerUser author = ServerUser.signUp("t11r");
        author.logIntoApp();
        // Android skips onStart and onResume of a screen that finishes in onCreate
        assertTrue(Robolectric.buildActivity(PostFeedActivity.class, new Intent().putExtra("extra_recommend_type", 1))
                .create().get().isFinishing());

        GarrorixRestaurant restaurant = new GarrorixRestaurant();
        restaurant.setRestaurantId(CHUAN_WEI_FANG);
        // One feed has a restaurant but level 0, the other a level but no restaurant, so each
        // lacks a single field.
        PostFeed noLevel = new PostFeed().feedType(FeedType.RECOMMEND).feedLevel(0).restaurant(restaurant);
        PostFeed noRestaurant = new PostFeed().feedType(FeedType.RECOMMEND).feedLevel(PostFeed.LEVEL_TWO);
        for (PostFeed refused : new PostFeed[] {noLevel, noRestaurant}) {
            try {
                // toMap must throw GarrorixException for each; returning normally reaches fail.
                PostFeed.toMap(refused, Collections.<Long>emptyList());
                fail("refused nothing");
            } catch (GarrorixException expected) {
            }
        }
        // With level 2 set, the feed that lacked a level is accepted, and the map carries the
        // level as the string 2.
        assertEquals("2", PostFeed.toMap(noLevel.feedLevel(2), Collections.<Long>emptyList()).get("level"));
        // Nothing was sent, so the new account has no reviews.
        assertEquals(0, reviews(author).size());
    }

    @Test
    public void aFailedPostsNotificationReopensTheDraft() {
        ServerUser author = ServerUser.signUp("t11f");
        author.logIntoApp();
        GarrorixRestaurant restaurant = new GarrorixRestaurant();
        restaurant.setRestaurantId(CHUAN_WEI_FANG);
        restaurant.setRestaurantName("川味坊");
        // The compose screen is opened directly with a type and a restaurant, skipping the picker.
        PostFeedActivity compose = TestSupport.open(PostFeedActivity.class,
                new Intent().putExtra("extra_recommend_type", 2).putExtra("extra_restaurant", restaurant));
        ((EditText) compose.findViewById(R.id.feed_content)).setText("t11 太咸了");
        View gray = compose.findViewById(R.id.level_three).findViewById(R.id.rate_btn_gray);
        Lists.tap(gray, gray);
        shadowOf(compose).clickMenuItem(R.id.composer_done);
        // the token has expired by the time the service sends the review
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(author.id, "expired");
        // null makes runPostService build a new service from the recorded intent.
        runPostService(null);
        assertEquals(0, reviews(author).size());

        NotificationManager notifications = (NotificationManager) compose.getSystemService(Context.NOTIFICATION_SERVICE);
        // The failure notification is expected first among active notifications, and its title is
        // polled until it appears.
        assertTrue(await(() -> "吐槽失败".equals(shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentTitle())));
        Notification failed = notifications.getActiveNotifications()[0].getNotification();
        // The notification's content intent must carry the draft: reopening PostFeedActivity with
        // it restores both content and rating.
        Intent retry = shadowOf(failed.contentIntent).getSavedIntent();
        PostFeedActivity draft = TestSupport.open(PostFeedActivity.class, retry);
        assertEquals("t11 太咸了", ((EditText) draft.findViewById(R.id.feed_content)).getText().toString());
        assertEquals(3, ((ComposeRateLayout) draft.findViewById(R.id.compose_rate)).getRateLevel());
    }

    @Test
    public void aPriceFromThePadIsShownAndStored() {
        ServerUser author = ServerUser.signUp("t11c");
        author.logIntoApp();
        GarrorixRestaurant restaurant = new GarrorixRestaurant();
        restaurant.setRestaurantId(CHUAN_WEI_FANG);
        PostFeedActivity compose = TestSupport.open(PostFeedActivity.class,
                new Intent().putExtra("extra_recommend_type", 2).putExtra("extra_restaurant", restaurant));
        compose.findViewById(R.id.compose_price).performClick();
        await(() -> true);
        // The price pad is the dialog the tap just showed.
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Digits go in order, 8 then 5, giving 85, which both the label and the stored avg_price
        // must show.
        Explore.click(pad, "8");
        Explore.click(pad, "5");
        pad.findViewById(R.id.set_button).performClick();
        assertEquals("人均85元", ((TextView) compose.findViewById(R.id.compose_price)).getText().toString());
        ((EditText) compose.findViewById(R.id.feed_content)).setText("t11 价格");
        shadowOf(compose).clickMenuItem(R.id.composer_done);
        runPostService(null);
        assertTrue(await(() -> reviews(author).size() == 1));
        // avg_price is read from the only review this new account has.
        assertEquals(85, reviews(author).get(0).getAsJsonObject().get("avg_price").getAsInt());
    }

    @Test
    public void aComplaintWithACompanionAListAndAQqShareEarnsAPointForEach() {
        // carol, a seeded user whose QQ account is hers already
        ServerUser carol = ServerUser.seeded("carol@garrorix.test", "carol123");
        carol.logIntoApp();
        TestSupport.startLauncher(); // Home keeps her profile, which the share picture shows
        ServerUser friend = ServerUser.signUp("t11w");
        friend.follow(carol);
        // Following both ways makes the new account a companion to choose; row 0 of the list below
        // is taken as that friend, which the stored user_id check confirms.
        carol.follow(friend);
        // A type 2 ranking list holding one other restaurant is made under a unique name; its id
        // is kept to check later that this review's restaurant joined it.
        long list = call("POST", "/2/rankinglist/create.json", carol.token, "name", TestSupport.unique("t11 雷区"), "content", "", "type", "2",
                "ranking_list_objects", "[{\"restaurant_id\":152015}]").getAsJsonObject().get("ranking_list_id").getAsLong();
        // Baseline taken after the list is created, so only the review's own points count.
        long points = points(carol);
        GarrorixRestaurant restaurant = new GarrorixRestaurant();
        restaurant.setRestaurantId(CHUAN_WEI_FANG);
        restaurant.setRestaurantName("川味坊");
        restaurant.setRestaurantAddress("朝阳区三里屯路19号"); // the share picture shows it
        PostFeedActivity compose = TestSupport.open(PostFeedActivity.class,
                new Intent().putExtra("extra_recommend_type", 2).putExtra("extra_restaurant", restaurant));

        // her friend goes along, and the review joins her list of complaints
        compose.findViewById(R.id.compose_with_user).performClick();
        ChoiceFriendsActivity friends = TestSupport.openStarted(ChoiceFriendsActivity.class);
        ListView people = (ListView) friends.findViewById(R.id.addpeople_list);
        assertTrue(await(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0));
        // Row 0 is ticked with a null view, then confirmed through the menu.
        people.performItemClick(null, 0, 0);
        shadowOf(friends).clickMenuItem(R.id.menu_item_confirm);
        TestSupport.deliverResult(compose, friends);
        compose.findViewById(R.id.compose_ranking_list).performClick();
        RankListActivity lists = TestSupport.openStarted(RankListActivity.class);
        ListView rows = TestSupport.findList(lists.getWindow().getDecorView());
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).performClick(); // a row toggles its list
        shadowOf(lists).clickMenuItem(R.id.action_save);
        TestSupport.deliverResult(compose, lists);

        compose.findViewById(R.id.compose_with_sns).performClick();
        PickSnsActivity pick = TestSupport.openStarted(PickSnsActivity.class);
        pick.findViewById(R.id.layout_qq).performClick();
        // QQ credentials are entered and authorize tapped, which must finish this screen; its
        // result then travels back through the SNS picker to the compose screen.
        TencentAuthorize authorize = TestSupport.openStarted(TencentAuthorize.class);
        ((EditText) authorize.findViewById(R.id.sns_authorize_account_edittext)).setText("qq_carol");
        ((EditText) authorize.findViewById(R.id.sns_authorize_password_edittext)).setText("qqpass1");
        authorize.findViewById(R.id.sns_authorize_button).performClick();
        assertTrue(await(authorize::isFinishing));
        TestSupport.deliverResult(pick, authorize);
        shadowOf(pick).clickMenuItem(R.id.action_confirm);
        TestSupport.deliverResult(compose, pick);
        // Unique content lets the share check find this post among all recorded SNS posts.
        String content = TestSupport.unique("t11 分享");
        ((EditText) compose.findViewById(R.id.feed_content)).setText(content);
        shadowOf(compose).clickMenuItem(R.id.composer_done);
        // The result is read from the compose screen's result intent right after done; its points
        // are compared with the server below.
        FeedResult result = shadowOf(compose).getResultIntent().getParcelableExtra("extra_post_feed_result");
        runPostService(null);

        // the sharing service, started once the review is stored, posts its link to QQ
        assertTrue(await(() -> {
            // Each poll takes one recorded service intent; only a PostSnsFeedService intent is
            // run, and any other is dropped.
            Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (share != null && share.getComponent().getClassName().equals(PostSnsFeedService.class.getName())) {
                // as on a device, the service works on its own thread, where the share picture can load the avatar
                Robolectric.buildService(PostSnsFeedService.class, share).create().startCommand(0, 1);
            }
            // snsPosts is read from server state directly; the poll ends once a recorded post
            // contains the unique content.
            return TestSupport.<List<JsonObject>>serverState("snsPosts").toString().contains(content);
        }));
        // The first timeline entry is taken as the new review, and the content check confirms it.
        JsonObject stored = reviews(carol).get(0).getAsJsonObject();
        assertEquals(content, stored.get("content").getAsString());
        // The companion must appear in the stored review by user_id.
        assertTrue(stored.toString().contains("\"user_id\":" + friend.id));
        // The list must now hold the reviewed restaurant as well.
        assertTrue(call("GET", "/2/rankinglist/show.json", carol.token, "ranking_list_id", String.valueOf(list)).toString().contains("\"restaurant_id\":" + CHUAN_WEI_FANG));
        assertEquals(4, result.getPoints()); // a review 2, its list 1, its share 1
        assertEquals(points + result.getPoints(), points(carol));
    }

    // ---- helpers

    /** Adds a photo taken with the camera, as the photo dialog's first choice offers. */
    static void takePhoto(PostFeedActivity compose, int color) throws IOException {
        // A stub activity named camera is registered for ACTION_IMAGE_CAPTURE, so the package
        // manager reports a handler for the capture intent.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = cameraApp.activityInfo.name = "camera";
        shadowOf(compose.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        compose.findViewById(R.id.compose_add_image).performClick();
        await(() -> true);
        // The dialog's camera entry is tapped to send the capture intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_camera).performClick();
        await(() -> true);
        // The capture intent is taken from the application's started activities and must carry
        // EXTRA_OUTPUT, whose path receives the photo.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Each call writes its own color, so the photos differ.
        TestMediaStore.writePhoto(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), color);
        // The result carries no data; the photo already sits at the output path.
        shadowOf(compose).receiveResult(camera, Activity.RESULT_OK, new Intent());
        await(() -> true);
    }

    /** Ticks the photo in its album of the device's photos, as the photo dialog's second choice offers. */
    static void pickFromAlbum(PostFeedActivity compose, File photo) {
        compose.findViewById(R.id.compose_add_image).performClick();
        await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album).performClick();
        AlbumListActivity albums = TestSupport.openStarted(AlbumListActivity.class);
        ListView list = (ListView) albums.findViewById(R.id.list_album);
        // The first album must be the photo's folder and its first image the photo itself;
        // otherwise a different picture would be ticked.
        assertEquals(photo.getParentFile().getName(), ((AlbumSet) list.getItemAtPosition(0)).getBucketName());
        list.performItemClick(list.getChildAt(0), 0, 0);
        ImageGridActivity grid = TestSupport.openStarted(ImageGridActivity.class);
        GridView images = (GridView) grid.findViewById(R.id.imagegrid);
        assertTrue(await(() -> images.getChildCount() > 0));
        assertEquals(photo.getPath(), ((LocalImage) images.getItemAtPosition(0)).filePath);
        images.performItemClick(images.getChildAt(0), 0, 0);
        grid.findViewById(R.id.button_picker_done).performClick();
        // The grid's result goes to the album list first and then to compose, as each screen
        // returns to the one that started it.
        TestSupport.deliverResult(albums, grid);
        TestSupport.deliverResult(compose, albums);
    }

    /**
     * Fetches the author's own timeline with the author's token; tests use its size and first
     * entry.
     */
    static JsonArray reviews(ServerUser author) {
        return call("GET", "/2/feed/user_time_line.json", author.token, "user_id", String.valueOf(author.id))
                .getAsJsonArray();
    }

    /**
     * Reads credit_value from the user's own show answer.
     */
    public static long points(ServerUser user) {
        return call("GET", "/2/user/show.json", user.token, "user_id", String.valueOf(user.id)).getAsJsonObject()
                .get("credit_value").getAsLong();
    }

    /** Runs each posting-service command the app started, in order, as Android would, on one service (the given one, once it runs). */
    static ServiceController<PostFeedService2> runPostService(ServiceController<PostFeedService2> service) {
        // Each getNextStartedService call removes one recorded intent, so the loop drains them
        // all; intents for other services are consumed and ignored.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(PostFeedService2.class.getName())) {
                // The first posting intent builds and creates a service unless one was passed in;
                // later ones go to the same controller through withIntent.
                service = service == null ? Robolectric.buildService(PostFeedService2.class, i).create() : service.withIntent(i);
                // startCommand passes flags 0 and start id 1 on every call.
                service.startCommand(0, 1);
                await(() -> true);
            }
        }
        // Fails when no posting command was recorded and no controller was passed in.
        assertTrue("the app did not start the posting service", service != null);
        return service;
    }
}
