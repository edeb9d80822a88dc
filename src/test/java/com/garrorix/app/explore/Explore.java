package com.garrorix.app.explore;

import static com.garrorix.app.TestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.custom.AbsPopMenuItem;
import com.garrorix.app.ui.explore.search.ExploreRestaurantListActivity;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** What the explore and search tests share: the device's position, rows, the filter pop-ups. */
public final class Explore {

    /** 三里屯, Beijing: 川味坊 is next door, 老北京涮肉 about two kilometres away. */
    static final double LATITUDE = 39.9366, LONGITUDE = 116.4478;

    private Explore() {
    }

    /** Starts the launcher on a device at 三里屯 and runs the background work it starts (the hot words). */
    public static HomeActivity launcherInBeijing() {
        HomeActivity home = TestSupport.startLauncher();
        TestSupport.locateDeviceAt(LATITUDE, LONGITUDE);
        TestSupport.awaitStoredLocation();
        TestSupport.runStartedServices();
        if (!await(() -> CacheManager.getInstance(RuntimeEnvironment.getApplication()).contains("search_hot_key"))) {
            throw new AssertionError("the app fetched no hot words");
        }
        return home;
    }

    public static List<String> texts(Activity screen) {
        return TestSupport.visibleTexts(screen.getWindow().getDecorView());
    }

    /** Taps the shown list row that shows this text, as a finger does; fails when no row shows it. */
    public static void tapRow(Activity screen, String text) {
        if (!await(() -> tap(screen.getWindow().getDecorView(), text))) {
            throw new AssertionError("no row shows " + text + " in " + texts(screen));
        }
        await(() -> true);
    }

    private static boolean tap(View view, String text) {
        if (!view.isShown() || !(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (view instanceof ListView && TestSupport.visibleTexts(child).contains(text)) {
                ListView list = (ListView) view;
                int position = list.getFirstVisiblePosition() + i;
                return list.performItemClick(child, position, list.getItemIdAtPosition(position));
            }
            if (tap(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the shown text (a hot word, a history word, a button), as a finger does; fails when none shows it. */
    public static void clickText(Activity screen, String text) {
        if (!await(() -> click(screen.getWindow().getDecorView(), text))) {
            throw new AssertionError(text + " is not shown in " + texts(screen));
        }
        await(() -> true);
    }

    public static boolean click(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.performClick()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return view instanceof ListView && tap(view, text);
    }

    /** Opens a filter of the restaurant list (area, food or sort) and picks the entry, then its sub-entry. */
    public static void pickFilter(Activity screen, int filterId, String... names) {
        screen.findViewById(filterId).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        for (int i = 0; i < names.length; i++) {
            ListView list = (ListView) menu.findViewById(i == 0 ? R.id.list_primary : R.id.list_secondary);
            await(() -> true);
            boolean found = false;
            for (int position = 0; position < list.getCount() && !found; position++) {
                if (names[i].equals(((AbsPopMenuItem) list.getAdapter().getItem(position)).getTitle())) {
                    list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
                    found = true;
                }
            }
            if (!found) {
                throw new AssertionError("the filter has no entry " + names[i]);
            }
        }
        await(() -> true);
    }

    /** The drawer's explore item, then a channel row of the explore screen. */
    public static ExploreRestaurantListActivity openChannel(HomeActivity home, String channel) {
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        entries.performItemClick(entries.getChildAt(1), 1, entries.getItemIdAtPosition(1));
        await(() -> true);
        tapRow(home, channel);
        return TestSupport.openStarted(ExploreRestaurantListActivity.class);
    }
}
