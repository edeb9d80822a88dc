package com.garrorix.app.accounts;

import static com.garrorix.app.TestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the account tests share: the launcher, timeline cards, fresh names, server reads. */
final class Accounts {

    private static final AtomicLong counter = new AtomicLong(System.currentTimeMillis() % 100000);

    private Accounts() {
    }

    static String uniqueEmail(String prefix) {
        return prefix + counter.incrementAndGet() + "@t5.garrorix.test";
    }

    static String uniqueNick() {
        return "t5u" + counter.incrementAndGet();
    }

    /** The launcher screen, started from the manifest's launch intent. */
    static HomeActivity openLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return TestSupport.open(HomeActivity.class, launcher);
    }

    /** The login screen, as the launcher's login hint opens it. */
    static LoginActivity openLoginFromLauncher() {
        openLauncher().findViewById(R.id.button_login).performClick();
        return TestSupport.openStarted(LoginActivity.class);
    }

    /** Logs in on the login screen from the launcher; returns the home screen the login opens. */
    static HomeActivity logIn(String account, String password) {
        LoginActivity login = openLoginFromLauncher();
        ((EditText) login.findViewById(R.id.login_email_edittext)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
        shadowOf(login).clickMenuItem(R.id.menu_login);
        if (!await(login::isFinishing)) {
            throw new AssertionError("login failed");
        }
        return TestSupport.openStarted(HomeActivity.class);
    }

    /** Picks an entry of the home screen's navigation drawer, as a tap on it does. */
    static void pickDrawerEntry(HomeActivity home, int position) {
        ListView entries = (ListView) home.findViewById(R.id.drawer_navigation_list);
        entries.performItemClick(entries.getChildAt(position), position, entries.getItemIdAtPosition(position));
        TestSupport.await(() -> true);
    }

    /** The first timeline card about a restaurant, once the timeline has loaded. */
    static View awaitRestaurantCard(HomeActivity home) {
        final View[] card = new View[1];
        await(() -> (card[0] = restaurantCard(home)) != null);
        if (card[0] == null) {
            throw new AssertionError("no restaurant card on the timeline");
        }
        return card[0];
    }

    private static View restaurantCard(HomeActivity home) {
        ListView list = (ListView) home.findViewById(R.id.timeline_list);
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            View button = list.getChildAt(i).findViewById(R.id.feed_action_button);
            if (item instanceof GarrorixFeed && ((GarrorixFeed) item).isBaseFeed() && button != null && button.isShown()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static long restaurantOf(HomeActivity home, View card) {
        ListView list = (ListView) home.findViewById(R.id.timeline_list);
        GarrorixFeed feed = (GarrorixFeed) list.getItemAtPosition(list.getPositionForView(card));
        return feed.getBaseFeed().getRestaurant().getRestaurantId();
    }

    /** Whether the dialog shown last is up and shows this text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** The server's list of a user's favourite restaurants, as JSON text. */
    static String favourites(long userId) {
        return TestSupport.api("GET", "/2/favorites/restaurant/list.json", null, "user_id", String.valueOf(userId)).toString();
    }
}
