package com.garrorix.app.feed;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.ui.timeline.TimelineAdapter;

import org.robolectric.shadows.ShadowDialog;

/** What the feed tests share: opening a card of the launcher's timeline, and picking from the app's dialogs. */
final class FeedScreens {

    /** The launcher screen the last openFromTimeline started. */
    static Activity home;

    private FeedScreens() {
    }

    /** Starts the launcher and taps the timeline card of the review; returns the detail screen it opens. */
    static FeedDetailActivity openFromTimeline(long referId) {
        home = TestSupport.startLauncher();
        ListView list = (ListView) home.findViewById(R.id.timeline_list);
        assertTrue(await(() -> position(home, referId) >= 0));
        int position = position(home, referId);
        list.setSelection(position);
        assertTrue(await(() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition()));
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.card_view).performClick();
        return TestSupport.openStarted(FeedDetailActivity.class);
    }

    /** The author of a review, as the server shows it. */
    static long authorOf(long review) {
        return TestSupport.call("GET", "/2/feed/show.json", null, "feed_id", String.valueOf(review))
                .getAsJsonObject().getAsJsonObject("author").get("user_id").getAsLong();
    }

    static int position(Activity home, long referId) {
        TimelineAdapter adapter = (TimelineAdapter) ((ListView) home.findViewById(R.id.timeline_list)).getAdapter();
        for (int position = 0; adapter != null && position < adapter.getCount(); position++) {
            Object item = adapter.getItem(position);
            if (item instanceof GarrorixFeed && ((GarrorixFeed) item).getReferId() == referId) {
                return position;
            }
        }
        return -1;
    }

    /** Long-presses the comment row at this adapter position, as laid out on screen. */
    static void longPressComment(FeedDetailActivity detail, int position) {
        ListView list = (ListView) detail.findViewById(R.id.list);
        int row = list.getHeaderViewsCount() + position;
        list.setSelection(row);
        assertTrue(await(() -> row >= list.getFirstVisiblePosition() && row <= list.getLastVisiblePosition()));
        list.getChildAt(row - list.getFirstVisiblePosition()).performLongClick();
        await(() -> true);
    }

    /** Taps the entry with this label in the list dialog shown last. */
    static void pickDialogItem(String label) {
        assertTrue(await(() -> dialogList() != null));
        ListView items = dialogList();
        for (int i = 0; i < items.getCount(); i++) {
            if (label.equals(items.getItemAtPosition(i))) {
                items.performItemClick(items.getChildAt(i), i, i);
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("no dialog entry " + label);
    }

    /** Presses OK in the dialog shown last. */
    static void confirmDialog() {
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        await(() -> true);
    }

    private static ListView dialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView());
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
