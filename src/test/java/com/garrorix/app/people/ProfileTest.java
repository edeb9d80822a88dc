/*
 * Robolectric tests drive a user's profile screen and the screens its counts and pictures open,
 * checking results against the replacement server through TestSupport.call and the Person helper.
 * Each test makes fresh users and sets up server state first, such as follows or reviews. It then
 * logs in, opens the profile through ownProfile or ToActivities, and waits with await for data to
 * load before clicking. Screens a click starts are picked up with TestSupport.openStarted, so each
 * click must come before its matching openStarted call. List dialogs are answered through
 * pickFromDialog, which works on whichever dialog ShadowDialog recorded last.
 */
package com.garrorix.app.people;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.TestSupport;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.images.crop.CropImageActivity;
import com.garrorix.app.ui.images.crop.CropImageIntentBuilder;
import com.garrorix.app.ui.photos.ImageGalleryActivity;
import com.garrorix.app.ui.profile.FriendAndFansActivity;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.garrorix.app.ui.profile.StandingsActivity;
import com.garrorix.app.ui.timeline.UserTimelineActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A user's profile page and the screens its counts open (JOBS.md §3 jobs 17, 18, 20, 21). */
public class ProfileTest extends AppTestCase {

    /** Logs the person in, starts the launcher and opens their own profile from the drawer's user view. */
    static PeoplePageActivity ownProfile(Person me) {
        // Logging in before the launcher starts means the home screen opens with this session
        // already in place.
        me.logIntoApp();
        Activity home = TestSupport.startLauncher();
        home.findViewById(R.id.drawer_user_view).performClick();
        PeoplePageActivity page = TestSupport.openStarted(PeoplePageActivity.class);
        // The nickname is polled rather than read once because it need not be filled in when the
        // screen first opens; a mismatch after the wait fails here rather than in the caller.
        assertTrue(await(() -> me.nick.equals(text(page, R.id.activity_profile_textview_nickname))));
        return page;
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView, and
     * NullPointerException if the screen has no such view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void fansCountOpensTheFansListWhereARowFollowsBack() {
        // Both accounts are new, so after the single follow below the profile's fan count must be
        // exactly one.
        Person me = new Person("t15f");
        Person fan = new Person("t15g");
        fan.follow(me);
        PeoplePageActivity page = ownProfile(me);
        assertEquals("1", text(page, R.id.activity_peopleroot_textview_fans_count));

        page.findViewById(R.id.activity_peopleroot_fans_container).performClick();
        FriendAndFansActivity lists = TestSupport.openStarted(FriendAndFansActivity.class);
        // rowOf returns null until the list has drawn the fan's row, so it is polled; the next
        // line's call then finds the same row again.
        assertTrue(await(() -> rowOf(lists, fan.nick) != null));
        TextView followBack = (TextView) rowOf(lists, fan.nick).findViewById(R.id.item_fans_attention_button);
        followBack.performClick();
        // The follow-back is checked on the server: the fan, as seen by me, must report following
        // as true.
        assertTrue(await(() -> fan.seenBy(me).get("following").getAsBoolean()));
    }

    /** The shown row of the user with this nick name in the current tab of the following/fans screen. */
    static View rowOf(Activity lists, String nick) {
        // Every page the pager currently holds as a child is searched, and each is expected to
        // contain a ListView with the id listView.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) lists.findViewById(R.id.people_friendfans_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.listView);
            // Only rows the ListView has inflated are its children, so a row scrolled out of view
            // is not found.
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                TextView name = (TextView) row.findViewById(R.id.item_fans_attention_name_textview);
                // name is null for a row without the nickname view, such as a header, and isShown
                // skips rows that are hidden or sit under a hidden parent.
                if (row.isShown() && name != null && nick.equals(name.getText().toString())) {
                    return row;
                }
            }
        }
        // Null means no match yet; callers poll with await instead of failing at once.
        return null;
    }

    @Test
    public void pointsOpenTheStandingsOfTheUserAndTheirFollowings() {
        Person me = new Person("t15s");
        Person friend = new Person("t15t");
        // me follows one fresh account, so the standings are expected to hold exactly two rows: me
        // and that friend.
        me.follow(friend);
        PeoplePageActivity page = ownProfile(me);
        page.findViewById(R.id.activity_peopleroot_point_container).performClick();
        StandingsActivity standings = TestSupport.openStarted(StandingsActivity.class);
        ListView rows = (ListView) standings.findViewById(R.id.list_content);
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2));
        assertTrue(TestSupport.visibleTexts(rows).containsAll(java.util.Arrays.asList(me.nick, friend.nick)));
    }

    @Test
    public void reviewsRowOpensTheUsersTimeline() {
        Person me = new Person("t15r");
        // The review is posted to the server before the profile opens, so the timeline has it to
        // show once it loads.
        long review = me.review(112011, "t15 my review");
        PeoplePageActivity page = ownProfile(me);
        page.findViewById(R.id.activity_peopleroot_timeline_container).performClick();
        UserTimelineActivity timeline = TestSupport.openStarted(UserTimelineActivity.class);
        assertTrue(await(() -> TestSupport.visibleTexts(timeline.getWindow().getDecorView()).contains("t15 my review")));
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedAndUploaded() throws Exception {
        Person me = new Person("t15a");
        PeoplePageActivity page = ownProfile(me);
        shadowOf(page).clickMenuItem(R.id.activity_profile_modify_avatar);
        pickFromDialog(0); // 相册
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 400x300 PNG is written to the cache directory so the crop screen has an image to
        // decode; its file URI is then handed back as the pick result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t15-photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult hands the result to the profile as if the gallery had returned it, and the
        // profile is then expected to start the crop screen.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        CropImageActivity crop = TestSupport.openStarted(CropImageActivity.class);
        // The profile must request a circular crop through this extra; false is the default when
        // the extra is missing.
        assertTrue(crop.getIntent().getBooleanExtra(CropImageIntentBuilder.CROP_ARGS_CROP_CIRCLE, false));
        // Saving is tapped only once the loading fragment is gone.
        assertTrue(await(() -> crop.getFragmentManager().findFragmentByTag("loading") == null));
        shadowOf(crop).clickMenuItem(R.id.save_crop);
        assertTrue(await(crop::isFinishing));
        // The crop's result is passed back to the profile by hand; the upload is then checked on
        // the server.
        TestSupport.deliverResult(page, crop);
        // has is checked first because Gson's get returns null for a missing key, and getAsString
        // would then throw.
        assertTrue(await(() -> me.seenBy(me).has("avatar_image_url")
                && me.seenBy(me).get("avatar_image_url").getAsString().contains("/avatar/")));
    }

    @Test
    public void anAdministratorsVerifyResultIsSentAndShown() {
        // A seeded administrator signs in through the token route with open_platform_type 1; only
        // the id and token from the answer are used.
        JsonObject admin = call("POST", "/3/oauth2/access_token.json", null, "open_platform_type", "1",
                "account", "alice@garrorix.test", "password", "alice123").getAsJsonObject();
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(admin.get("user_id").getAsLong(), admin.get("access_token").getAsString());
        Person cook = new Person("t15v");
        // The administrator opens another user's page rather than their own.
        ToActivities.openPeoplePage(RuntimeEnvironment.getApplication(), cook.id);
        PeoplePageActivity page = TestSupport.openStarted(PeoplePageActivity.class);
        assertTrue(await(() -> cook.nick.equals(text(page, R.id.activity_profile_textview_nickname))));

        // the verify dialog's answer, as it hands it to the profile
        Bundle answer = new Bundle();
        // The key verfity is used as spelled. The answer is handed straight to the page's first
        // fragment with request code 111 and RESULT_OK, skipping the dialog; that fragment must
        // implement DialogResultListener or the cast fails.
        answer.putBoolean("verfity", true);
        answer.putString("verified_reason", "t15 chef");
        ((DialogResultListener) page.getFragmentManager().getFragments().get(0)).onDialogResult(111, Activity.RESULT_OK, answer);
        // endsWith allows the label to carry text before the reason.
        assertTrue(await(() -> text(page, R.id.activity_profile_verify_reason).endsWith("t15 chef")));
        // The server check uses a null viewer, so the verified flag must show to a request with no
        // token.
        assertTrue(cook.seenBy(null).get("verified").getAsBoolean());
    }

    @Test
    public void tappingTheAvatarOffersTheBigPictureInThePhotoViewer() {
        PeoplePageActivity page = ownProfile(new Person("t24a"));
        page.findViewById(R.id.activity_profile_imageview_avatar).performClick();
        pickFromDialog(0); // 查看大图
        // hasStarted only checks that the photo viewer was launched, not what it shows.
        assertTrue(TestSupport.hasStarted(ImageGalleryActivity.class));
    }

    @Test
    public void tappingTheCoverOffersPictureSourcesToTheOwnerAlone() {
        PeoplePageActivity page = ownProfile(new Person("t29a"));
        page.findViewById(R.id.cover_image).performClick();
        pickFromDialog(0); // 相册
        // Entry 0 of the owner's cover dialog must lead to a gallery pick.
        assertEquals(Intent.ACTION_PICK, shadowOf(page).getNextStartedActivityForResult().intent.getAction());

        Person them = new Person("t29b");
        ToActivities.openPeoplePage(page, them.id);
        PeoplePageActivity theirs = TestSupport.openStarted(PeoplePageActivity.class);
        assertTrue(await(() -> them.nick.equals(text(theirs, R.id.activity_profile_textview_nickname))));
        // Dialogs shown so far, the owner's cover dialog among them, are counted first, so only a
        // new dialog from this tap would change the number.
        int shown = ShadowDialog.getShownDialogs().size();
        theirs.findViewById(R.id.cover_image).performClick();
        // An await whose condition is already true gives the tap's effects a turn before the
        // counts are compared.
        await(() -> true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // No screen may start either, so a tap on another user's cover leads nowhere.
        assertEquals(null, shadowOf(theirs).getNextStartedActivity());
    }

    @Test
    public void followingLoggedOutFromAProfileOpensTheLoginScreen() {
        // No one is logged in for this test; the friend-finding screen comes from FindFriendTest.
        Activity home = FindFriendTest.findFriends();
        ListView list = (ListView) home.findViewById(R.id.non_following_listview);
        // The second row is tapped, so the wait needs more than one child.
        assertTrue(await(() -> list.getChildCount() > 1));
        FindFriendTest.tapRow(list, list.getChildAt(1));
        PeoplePageActivity page = TestSupport.openStarted(PeoplePageActivity.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(home); // covered, as on a device
        assertTrue(await(() -> text(page, R.id.activity_profile_textview_nickname).length() > 0));
        page.findViewById(R.id.activity_profile_button_follow_container).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(home); // as when the profile closes
        // Following without a session is expected to start the login screen.
        assertTrue(TestSupport.hasStarted(LoginActivity.class));
    }

    /** Taps an entry of the list dialog shown last. */
    static void pickFromDialog(int position) {
        // The dialog is polled until its custom root holds a list, since findList gives null
        // before then.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null
                && TestSupport.findList(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_root)) != null));
        ListView list = TestSupport.findList(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_root));
        // The wait guards the getChildAt call below, which returns null for a row not yet laid
        // out.
        assertTrue(await(() -> list.getChildCount() > position));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // Lets the item click take effect before the caller checks its outcome.
        await(() -> true);
    }

}
