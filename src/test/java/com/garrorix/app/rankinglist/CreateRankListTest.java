/*
 * Drives the ranking-list wizard opened from Home's post dialog, under Robolectric, and checks the
 * outcome against the server's own routes. Each test signs up a fresh user through Lists and steps
 * through the wizard's pages (name, type, restaurants with notes, cover, text) using the step
 * helpers below, then publishes. Publishing finishes the wizard and starts PostRankinglistService,
 * which Lists.runPostService runs by hand. created reads the author's lists back from the server.
 * The result dialog, the points and the failure notification are then checked against what the
 * service reported.
 */
package com.garrorix.app.rankinglist;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.post.PostReviewTest;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.custom.dialog.SimpleComposeResultDialogFragment;
import com.garrorix.app.ui.images.crop.CropImageActivity;
import com.garrorix.app.ui.ranklist.UserRankListActivity;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Creating a ranking list from the post dialog (JOBS.md §3 job 14). */
public class CreateRankListTest extends AppTestCase {

    @Test
    public void theWizardCreatesAListOfPickedRestaurantsWithACover() throws IOException {
        // The review makes 川味坊 appear in the picker's own list, which pickVisited reads without
        // searching.
        Lists author = Lists.signUp();
        author.review(Lists.CHUAN_WEI_FANG);
        HomeActivity home = launchLocated(author);
        UserRankListActivity wizard = openWizard(home);

        nameAndType(wizard, "t14 三里屯");
        // Order matters: 老北京 is added first and 川味坊 second, and the assertions on
        // ranking_list_objects expect that order.
        Lists.pick(wizard, "老北京");
        pickVisited(wizard, "川味坊");
        // editRow also finds rows on the wizard's list; the edit button opens a dialog whose field
        // confirmDialog fills with the note.
        ViewRankListTest.editRow(wizard, "川味坊").findViewById(R.id.creat_ranklist_edit_button).performClick();
        Lists.confirmDialog("t14 水煮鱼");
        takeCover(wizard);
        ((EditText) wizard.findViewById(R.id.edittext)).setText("t14 near work");
        // Read before publishing so that the award can be checked as a difference after the result
        // arrives.
        long points = PostReviewTest.points(author);
        shadowOf(wizard).clickMenuItem(R.id.menu_publish_ranklist);
        // The wizard finishes as soon as it hands the list to the service; the post itself happens
        // in runPostService.
        assertTrue(wizard.isFinishing());
        Lists.runPostService();

        // created polls the server, so the wait ends only once the service's post has been stored.
        assertTrue(await(() -> created(author).size() == 1));
        JsonObject list = created(author).get(0).getAsJsonObject();
        assertEquals("t14 三里屯", list.get("name").getAsString());
        assertEquals("t14 near work", list.get("content").getAsString());
        assertEquals(1, list.get("type").getAsInt());
        assertTrue(list.has("image_url"));
        JsonArray objects = list.getAsJsonArray("ranking_list_objects");
        assertEquals(Lists.LAO_BEIJING, objects.get(0).getAsJsonObject().get("restaurant_id").getAsLong());
        assertEquals(Lists.CHUAN_WEI_FANG, objects.get(1).getAsJsonObject().get("restaurant_id").getAsLong());

        // Handing the finished wizard's result to Home is what makes Home show the result dialog.
        TestSupport.deliverResult(home, wizard);
        assertTrue(await(() -> resultDialog(home) != null && resultDialog(home).getDialog().isShowing()));
        assertTrue(TestSupport.visibleTexts(resultDialog(home).getView()).contains("创建成功"));
        // 5 for the list and 1 for the restaurant with a note: the server adds and takes back what the dialog promises
        assertTrue(TestSupport.visibleTexts(resultDialog(home).getView()).contains("你创建了一个榜单并获得6点积分。"));
        assertEquals(points + 6, PostReviewTest.points(author));
        // Deleting through the server route returns the points to their value before publishing.
        call("POST", "/2/rankinglist/destory.json", author.token, "ranking_list_id", list.get("ranking_list_id").getAsString());
        assertEquals(points, PostReviewTest.points(author));
    }

    @Test
    public void anEmptyNameAndAListWithoutRestaurantsAreRefused() {
        Lists author = Lists.signUp();
        author.logIntoApp();
        HomeActivity home = TestSupport.startLauncher();
        UserRankListActivity wizard = openWizard(home);

        // With the name field still empty the name step refuses to advance: a toast appears and
        // the pager stays on page 0.
        shadowOf(wizard).clickMenuItem(R.id.rankinglist_menu_name);
        assertEquals("榜单名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, currentPage(wizard));

        nameAndType(wizard, "t14 空榜单");
        // After the name and type steps the pager sits on page 2, where publishing with no
        // restaurant is refused with a toast and the wizard stays open.
        assertEquals(2, currentPage(wizard));
        shadowOf(wizard).clickMenuItem(R.id.menu_publish_ranklist);
        assertEquals("请至少添加一家餐馆", ShadowToast.getTextOfLatestToast());
        assertFalse(wizard.isFinishing());
        // created asks the server directly, so this proves nothing was posted.
        assertTrue(created(author).size() == 0);
    }

    @Test
    public void aFailedPostNotifiesAndItsTapReopensTheListToRetry() {
        Lists author = Lists.signUp();
        UserRankListActivity wizard = openWizard(launchLocated(author));
        nameAndType(wizard, "t14 重试");
        Lists.pick(wizard, "大董");
        ((EditText) wizard.findViewById(R.id.edittext)).setText("t14 again");
        shadowOf(wizard).clickMenuItem(R.id.menu_publish_ranklist);
        // the token has expired by the time the service posts
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(author.id, "t14expired");
        Lists.runPostService();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // failure returns null until the notification titled 失败 is posted, so the wait polls for
        // it.
        assertTrue(await(() -> failure(notifications) != null));
        assertEquals("轻触以重试", shadowOf(failure(notifications)).getContentText().toString());
        assertEquals(0, created(author).size());

        // A valid token is restored before the retry so that the second post can succeed.
        author.logIntoApp();
        // The saved intent is the one a tap on the notification starts; opening it must bring back
        // the wizard on page 2 with the typed text.
        Intent retry = shadowOf(failure(notifications).contentIntent).getSavedIntent();
        UserRankListActivity again = TestSupport.open(UserRankListActivity.class, retry);
        assertTrue(await(() -> currentPage(again) == 2 && again.findViewById(R.id.edittext) != null));
        assertEquals("t14 again", ((EditText) again.findViewById(R.id.edittext)).getText().toString());
        shadowOf(again).clickMenuItem(R.id.menu_publish_ranklist);
        Lists.runPostService();
        assertTrue(await(() -> created(author).size() == 1));
        JsonObject list = created(author).get(0).getAsJsonObject();
        assertEquals("t14 重试", list.get("name").getAsString());
        assertEquals(1, list.get("type").getAsInt());
        assertEquals(Lists.DA_DONG, list.getAsJsonArray("ranking_list_objects").get(0).getAsJsonObject().get("restaurant_id").getAsLong());
    }

    /**
     * Scans all posted notifications for the title 失败; returns null when none matches.
     */
    private static Notification failure(NotificationManager notifications) {
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if ("失败".equals(String.valueOf(shadowOf(notification).getContentTitle()))) {
                return notification;
            }
        }
        return null;
    }

    // ---- steps a person takes

    /** The author logged in, the launcher started and the device located in Beijing. */
    static HomeActivity launchLocated(Lists author) {
        // The author logs in before the launcher starts, so Home opens signed in; the location is
        // reported after Home is up.
        author.logIntoApp();
        HomeActivity home = TestSupport.startLauncher();
        Lists.locateInBeijing();
        return home;
    }

    /**
     * Taps the ranking-list choice in Home's post dialog, waits for the wizard to be started and
     * returns the started activity.
     */
    static UserRankListActivity openWizard(HomeActivity home) {
        Lists.choosePost(home, R.id.postRankinglist);
        assertTrue(await(() -> TestSupport.hasStarted(UserRankListActivity.class)));
        return TestSupport.openStarted(UserRankListActivity.class);
    }

    /** The first two steps: the name, then the recommending type. */
    static void nameAndType(UserRankListActivity wizard, String name) {
        ((EditText) wizard.findViewById(R.id.create_rankinglist_name)).setText(name);
        shadowOf(wizard).clickMenuItem(R.id.rankinglist_menu_name);
        await(() -> true);
        // Picking the type moves the pager on to page 2, the restaurant page.
        wizard.findViewById(R.id.type_love).performClick();
        await(() -> true);
    }

    /** Adds a restaurant the author has reviewed, from the picker's own list. */
    static void pickVisited(UserRankListActivity wizard, String name) {
        // Opens the picker with no search, so its list shows the author's visited restaurants.
        wizard.findViewById(R.id.ranklist_add_restaurant).performClick();
        RestaurantPickerForListActivity picker = TestSupport.openStarted(RestaurantPickerForListActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.garrorix_listview);
        // Only the first row is checked and tapped, so the named restaurant must be first in the
        // picker's list.
        assertTrue(await(() -> list.getChildCount() > 0 && TestSupport.visibleTexts(list.getChildAt(0)).contains(name)));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTrue(picker.isFinishing());
        // The picker finishes on the tap, and its result is handed to the wizard, which adds the
        // restaurant.
        TestSupport.deliverResult(wizard, picker);
    }

    /** The cover: a photo taken with the camera, then cropped. */
    static void takeCover(UserRankListActivity wizard) throws IOException {
        wizard.findViewById(R.id.ranklist_add_image_layout).performClick();
        await(() -> true);
        Lists.chooseInDialog("拍照");
        // Choosing 拍照 must start the camera capture intent, whose EXTRA_OUTPUT uri is where the
        // photo is expected.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The red JPEG is written to that path before the result is delivered, as a camera app
        // would, because the wizard reads the file when the result arrives.
        try (FileOutputStream out = new FileOutputStream(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with an empty intent sends the wizard on to the crop screen.
        shadowOf(wizard).receiveResult(camera, Activity.RESULT_OK, new Intent());
        CropImageActivity crop = TestSupport.openStarted(CropImageActivity.class);
        // The crop screen is ready once its "loading" fragment is gone or no longer added; saving
        // before then could crop nothing.
        assertTrue(await(() -> crop.getFragmentManager().findFragmentByTag("loading") == null
                || !crop.getFragmentManager().findFragmentByTag("loading").isAdded()));
        shadowOf(crop).clickMenuItem(R.id.save_crop);
        assertTrue(await(crop::isFinishing));
        TestSupport.deliverResult(wizard, crop);
        // The cover's add layout is hidden once a cropped cover is set.
        assertEquals(View.GONE, wizard.findViewById(R.id.ranklist_add_image_layout).getVisibility());
    }

    // ---- what the app shows and the server holds

    static JsonArray created(Lists author) {
        // The result array of the server's list route for this user; empty when the user has
        // created none.
        return call("GET", "/2/rankinglist/list.json", author.token, "user_id", String.valueOf(author.id),
                "type", "3", "cursor", "0").getAsJsonObject().getAsJsonArray("result");
    }

    private static int currentPage(UserRankListActivity wizard) {
        // The wizard's step is the pager's current index: 0 for the name and 2 once the type is
        // chosen.
        return ((android.support.v4.view.ViewPager) wizard.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static SimpleComposeResultDialogFragment resultDialog(Activity home) {
        // The dialog is tagged with its class's toString; null until Home shows it.
        return (SimpleComposeResultDialogFragment) home.getFragmentManager().findFragmentByTag(SimpleComposeResultDialogFragment.class.toString());
    }
}
