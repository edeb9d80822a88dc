package com.garrorix.app.rankinglist;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.timeline.ServerUser;
import com.garrorix.app.service.PostRankinglistService;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForListActivity;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForSearchActivity;
import com.garrorix.app.ui.timeline.PostFeedDialog;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the ranking-list tests share: users made through the server's routes, a located device, taps. */
public final class Lists extends ServerUser {

    static final long CHUAN_WEI_FANG = 112011, LAO_BEIJING = 122012, DA_DONG = 142014;
    static final double LATITUDE = 39.9366, LONGITUDE = 116.4478;

    private Lists(String nick) {
        super(nick);
    }

    static Lists signUp() {
        return new Lists(TestSupport.unique("t14u"));
    }

    /** Creates a ranking list of these restaurants through the server; returns its id. */
    long rankingList(String name, long... restaurantIds) {
        StringBuilder objects = new StringBuilder("[");
        for (long restaurant : restaurantIds) {
            objects.append(objects.length() > 1 ? "," : "").append("{\"restaurant_id\":").append(restaurant).append('}');
        }
        return call("POST", "/2/rankinglist/create.json", token, "name", name, "type", "1",
                "ranking_list_objects", objects + "]").getAsJsonObject().get("ranking_list_id").getAsLong();
    }

    /** Posts a recommending review without photos, so the restaurant counts as visited. */
    void review(long restaurantId) {
        call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(restaurantId),
                "type", "1", "level", "2", "content", "t14 visited");
    }

    void follow(Lists other) {
        call("POST", "/2/friendships/create.json", token, "user_id", String.valueOf(other.id));
    }

    /** The list as the server shows it to this user, seen from 三里屯. */
    JsonObject show(long list) {
        return call("GET", "/2/rankinglist/show.json", token, "ranking_list_id", String.valueOf(list),
                "latitude", String.valueOf(LATITUDE), "longitude", String.valueOf(LONGITUDE)).getAsJsonObject();
    }

    /** The device reports a fix at 三里屯, Beijing, next to 川味坊, and the app saves it. */
    static void locateInBeijing() {
        TestSupport.locateDeviceAt(LATITUDE, LONGITUDE);
        TestSupport.awaitStoredLocation();
    }

    /** Runs the ranking-list posting service the app started last, as Android would. */
    static void runPostService() {
        Intent post = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(PostRankinglistService.class.getName())) {
                post = i;
            }
        }
        if (post == null) {
            throw new AssertionError("the app did not start the posting service");
        }
        Robolectric.buildService(PostRankinglistService.class, post).create().startCommand(0, 1);
    }

    /** Adds a restaurant on the list being made or edited: the picker's search for the text, then the first result. */
    static void pick(Activity host, String query) {
        host.findViewById(R.id.ranklist_add_restaurant).performClick();
        RestaurantPickerForListActivity picker = TestSupport.openStarted(RestaurantPickerForListActivity.class);
        EditText search = (EditText) picker.findViewById(R.id.layout_abstract_search_bar_edit_text);
        search.setText(query);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RestaurantPickerForSearchActivity results = TestSupport.openStarted(RestaurantPickerForSearchActivity.class);
        ListView list = (ListView) results.findViewById(R.id.garrorix_listview);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1 && list.getChildCount() > 0));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTrue(results.isFinishing());
        TestSupport.deliverResult(picker, results);
        assertTrue(picker.isFinishing());
        TestSupport.deliverResult(host, picker);
    }

    /** Picks the entry showing this text in the list dialog shown last, as a tap does. */
    static void chooseInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int position = 0; position < list.getCount(); position++) {
            if (text.equals(list.getItemAtPosition(position))) {
                list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("the dialog offers no " + text);
    }

    /** Types the text into the dialog shown last, if it has a field, and taps its OK button. */
    static void confirmDialog(String typed) {
        await(() -> true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (typed != null) {
            ((EditText) dialog.findViewById(R.id.dialog_edittext)).setText(typed);
        }
        dialog.findViewById(R.id.button_ok).performClick();
        await(() -> true);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on the view's middle, given to the view that takes the touches (in its coordinates). */
    public static void tap(View target, View touched) {
        float x = target.getLeft() + target.getWidth() / 2f, y = target.getTop() + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        touched.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        await(() -> true);
        touched.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> true);
    }

    /** Taps Home's post button, then this choice in the post dialog it opens. */
    public static void choosePost(Activity home, int choice) {
        View post = home.findViewById(R.id.buttonPost);
        assertTrue(await(post::isShown));
        post.performClick();
        assertTrue(await(() -> postDialog(home) != null && postDialog(home).getDialog().isShowing()));
        View layout = postDialog(home).getView().findViewById(R.id.post_feed_layout);
        tap(layout.findViewById(choice), layout);
    }

    private static PostFeedDialog postDialog(Activity home) {
        return (PostFeedDialog) home.getFragmentManager().getFragments().stream()
                .filter(PostFeedDialog.class::isInstance).findFirst().orElse(null);
    }
}
