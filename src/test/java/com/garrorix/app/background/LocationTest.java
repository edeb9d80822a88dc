/*
 * Tests how the app's location handling moves from device readings to a stored city and the home
 * screen. Each test seeds the location_preferences store through LocationPreference, turns
 * Robolectric's location providers on or off, starts the launcher, and then feeds a location or
 * leaves none. Results are read back from the same preferences, from the drawer's place text, and
 * from the personal-tailor service intents Home starts, which personalTailorCity drains. With no
 * stored location and GPS off, the nearby list must ask to turn GPS on and open the location
 * settings.
 */
package com.garrorix.app.background;

import static com.garrorix.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.prefs.LocationPreference;
import com.garrorix.app.explore.Explore;
import com.garrorix.app.ui.explore.search.ExploreRestaurantListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Location (JOBS.md N10): Home locates through the device, the server corrects the fix, a new city reaches Home, and the drawer names the place. */
public class LocationTest extends AppTestCase {

    @Test
    public void aFixInAnotherCityIsCorrectedStoredAndTellsHomeTheNewCity() {
        Context context = RuntimeEnvironment.getApplication();
        // The same preferences file and key the app reads, so the seeded value is what Home sees
        // at launch.
        LocationPreference stored = new LocationPreference(context.getSharedPreferences("location_preferences", Context.MODE_PRIVATE), "location");
        stored.setLocation(place(2, "北京", 39.9042, 116.4074)); // an earlier fix
        LocationManager device = context.getSystemService(LocationManager.class);
        // The network provider must be enabled for the simulated location to reach the app's
        // listener.
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        Activity home = TestSupport.startLauncher();
        TextView place = home.findViewById(R.id.left_drawer_bottom_textview);
        // The drawer shows the seeded city's name before any new reading arrives.
        assertTrue(await(() -> "北京".equals(place.getText().toString()))); // the drawer names the stored fix's place
        Location shanghai = new Location(LocationManager.NETWORK_PROVIDER);
        shanghai.setLatitude(31.2310);
        shanghai.setLongitude(121.4740);
        shanghai.setTime(System.currentTimeMillis());
        // Delivered to listeners registered with the shadowed LocationManager, stamped with the
        // current time.
        shadowOf(device).simulateLocation(shanghai);

        // The device gives only coordinates, so city id 3 and its name come from the server's
        // answer, which arrives asynchronously.
        assertTrue(await(() -> stored.getLocation().getCityId() == 3));
        assertEquals("上海", stored.getLocation().getCityName());
        assertEquals(31.2310, stored.getLocation().getLatitude(), 1e-6);
        // Home reacting to the new city shows as a personal-tailor service intent carrying city 3.
        assertTrue(await(() -> personalTailorCity() == 3)); // Home got the CityChangedEvent
        assertTrue(await(() -> "上海".equals(place.getText().toString())));
    }

    @Test
    public void aLocatingFlagLeftByAKilledProcessDoesNotStopTheNextLaunchFromLocating() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("location_preferences", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the launcher starts.
        prefs.edit().putBoolean("is_locating", true).commit(); // the earlier process died while locating
        LocationPreference stored = new LocationPreference(prefs, "location");
        stored.setLocation(place(2, "北京", 39.9042, 116.4074)); // its last fix
        LocationManager device = context.getSystemService(LocationManager.class);
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        TestSupport.startLauncher();
        TestSupport.locateDeviceAt(31.2310, 121.4740);

        // Locating must still happen despite the leftover flag, replacing the stored Beijing city
        // with city 3.
        assertTrue(await(() -> stored.getLocation().getCityId() == 3));
        assertEquals("上海", stored.getLocation().getCityName());
    }

    @Test
    public void withoutAFixAndWithGpsOffTheNearbyListAsksToTurnGpsOnAndOpensTheSettings() {
        LocationManager device = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // GPS off and nothing stored, so the nearby list has no location to use.
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ExploreRestaurantListActivity nearby = Explore.openChannel(TestSupport.startLauncher(), "附近餐馆");

        // The GPS prompt appears asynchronously once the list finds no location.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // Confirming the prompt must start the system location settings from the nearby list.
        Intent settings = shadowOf(nearby).getNextStartedActivity();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
    }

    /**
     * Builds a location with only city and coordinates set, for seeding the store.
     */
    private static GarrorixLocation place(int cityId, String name, double latitude, double longitude) {
        GarrorixLocation location = GarrorixLocation.create();
        location.setCityId(cityId);
        location.setCityName(name);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** The city of the last personal-tailor action Home started, or 0. */
    private static int personalTailorCity() {
        int city = 0;
        // Drains every queued started service, so a later call sees only services started after
        // this one; the last matching intent wins. With queued cities 2 then 3 it returns 3, and 0
        // when none match.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if ("action_personal_tailor".equals(i.getAction())) {
                city = i.getIntExtra("cityId", 0);
            }
        }
        return city;
    }
}
