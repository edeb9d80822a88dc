/*
 * Drives the app under Robolectric from the home screen into the restaurant picker. It checks two
 * ways of reaching the create-restaurant form: searching a name that finds nothing and tapping the
 * empty-result button, or tapping the picker's last row. The first test fills the form and lets
 * the city and cuisine list screens hand their picks back through deliverResult. It then submits
 * and checks both the detail screen that opens and the server's search results. pickRow and shows
 * find a list row by the text it renders, and pickRow waits for the list screen to finish so its
 * result exists before it is delivered.
 */
package com.garrorix.app.restaurant;

import static com.garrorix.app.TestSupport.await;
import static com.garrorix.app.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garrorix.app.AppTestCase;
import com.garrorix.app.R;
import com.garrorix.app.TestSupport;
import com.garrorix.app.ui.others.SelectCityActivity;
import com.garrorix.app.ui.profile.ChoiceCuisinesActivity;
import com.garrorix.app.ui.restaurant.create.CreateRrestaurantActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantActivity;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForPostActivity;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForSearchActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Adding a restaurant from the picker's search (JOBS.md §3 job 10), picking its city (job 29) and cuisine. */
public class CreateRestaurantTest extends AppTestCase {

    @Test
    public void aNameTheSearchMissesIsCreatedInThePickedCityAndOpens() {
        Diner.loggedIn("t9c");
        // A unique name guarantees the picker's search has no match, which is what makes the
        // create button appear.
        String name = TestSupport.unique("t9新馆");
        TestSupport.locateDeviceAt(39.9365, 116.4477);
        Activity home = TestSupport.startLauncher();
        TestSupport.locateDeviceAt(39.9365, 116.4477);
        // Calls the home activity's launchRestaurantPicker(int) by reflection with -1, and the
        // next line takes the picker activity that call started.
        ReflectionHelpers.callInstanceMethod(home, "launchRestaurantPicker", ReflectionHelpers.ClassParameter.from(int.class, -1));
        RestaurantPickerForPostActivity picker = TestSupport.openStarted(RestaurantPickerForPostActivity.class);
        TestSupport.locateDeviceAt(39.9365, 116.4477);
        ((EditText) picker.findViewById(R.id.layout_abstract_search_bar_edit_text)).setText(name);
        picker.findViewById(R.id.layout_abstract_search_bar_search_button).performClick();
        RestaurantPickerForSearchActivity search = TestSupport.openStarted(RestaurantPickerForSearchActivity.class);
        // The empty-result button is polled until shown, because it only becomes visible after the
        // search answers with no rows.
        Button create = (Button) search.findViewById(R.id.empty_button);
        assertTrue(await(() -> create.isShown()));
        create.performClick();
        CreateRrestaurantActivity form = TestSupport.openStarted(CreateRrestaurantActivity.class);
        EditText nameEdit = (EditText) form.findViewById(R.id.name_edit);
        // The form arrives with the searched name already filled in from the search screen.
        assertEquals(name, nameEdit.getText().toString());
        // the device's point, reverse-geocoded from the server's city data
        EditText address = (EditText) form.findViewById(R.id.address_edit);
        // The address is filled asynchronously, so the test waits for it instead of reading it
        // once.
        assertTrue(await(() -> "北京".equals(address.getText().toString())));

        // no cuisine yet, then no name: refused as the form checks
        shadowOf(form).clickMenuItem(R.id.action_done);
        assertEquals("请选择菜系", ShadowToast.getTextOfLatestToast());
        nameEdit.setText("");
        shadowOf(form).clickMenuItem(R.id.action_done);
        assertEquals("餐馆名不能为空", ShadowToast.getTextOfLatestToast());
        nameEdit.setText(name);

        form.findViewById(R.id.city_selector).performClick();
        SelectCityActivity cities = TestSupport.openStarted(SelectCityActivity.class);
        pickRow(cities, R.id.list_view, "上海");
        // The city screen has finished with a result; deliverResult hands that result to the form,
        // which updates the selector text checked below.
        TestSupport.deliverResult(form, cities);
        assertEquals("上海", ((TextView) form.findViewById(R.id.city_selector)).getText().toString());
        // the map moves to the picked city, and its new centre fills the address
        assertTrue(await(() -> "上海".equals(address.getText().toString())));

        form.findViewById(R.id.food_selector).performClick();
        ChoiceCuisinesActivity cuisines = TestSupport.openStarted(ChoiceCuisinesActivity.class);
        pickRow(cuisines, R.id.cuisines_list, "粤菜");
        TestSupport.deliverResult(form, cuisines);
        assertEquals("粤菜", ((TextView) form.findViewById(R.id.food_selector)).getText().toString());

        shadowOf(form).clickMenuItem(R.id.action_done);
        RestaurantActivity[] detail = {null};
        // Submitting starts the detail screen only after the server answers, hence the wait before
        // openStarted.
        assertTrue(await(() -> TestSupport.hasStarted(RestaurantActivity.class)));
        detail[0] = TestSupport.openStarted(RestaurantActivity.class);
        assertTrue(await(() -> name.equals(((TextView) detail[0].findViewById(R.id.restaurant_name_text_view)).getText().toString())));

        // Queries the server directly with city_id 3; |= keeps found true once any result has this
        // exact name and latitude exactly 31.2304, whatever its position in the array.
        boolean found = false;
        for (JsonElement r : call("GET", "/3/restaurant/search.json", null, "word", name, "city_id", "3")
                .getAsJsonObject().getAsJsonArray("result")) {
            found |= r.getAsJsonObject().get("restaurant_name").getAsString().equals(name)
                    && r.getAsJsonObject().get("latitude").getAsDouble() == 31.2304;
        }
        assertTrue(found);
    }

    @Test
    public void thePickersLastRowOpensTheCreateScreen() {
        Diner.loggedIn("t9f");
        TestSupport.locateDeviceAt(39.9365, 116.4477);
        Activity home = TestSupport.startLauncher();
        ReflectionHelpers.callInstanceMethod(home, "launchRestaurantPicker", ReflectionHelpers.ClassParameter.from(int.class, -1));
        RestaurantPickerForPostActivity picker = TestSupport.openStarted(RestaurantPickerForPostActivity.class);
        TestSupport.locateDeviceAt(39.9365, 116.4477);
        AdapterView<?> list = (AdapterView<?>) picker.findViewById(R.id.garrorix_listview);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // The picker's last adapter row is the create entry: with 5 rows, position 4 is clicked,
        // passed as both position and id with no row view.
        int footer = list.getAdapter().getCount() - 1;
        list.performItemClick(null, footer, footer);
        assertTrue(TestSupport.hasStarted(CreateRrestaurantActivity.class));
    }

    /**
     * True when the view, or any view nested under it, is a TextView whose whole text equals the
     * given text; Buttons and EditTexts count since they are TextViews.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // The loop condition doubles as the type check, so a view that is neither a TextView nor a
        // ViewGroup falls through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of the list that shows this text, once the list shows it. */
    private static void pickRow(Activity screen, int listId, String text) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        // A one-element array lets the polling lambda record the matching position, since a lambda
        // cannot assign a local variable.
        int[] position = {-1};
        assertTrue(await(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                // getView with no recycled view builds a fresh row for every position, so rows
                // that are off screen are searched too; the adapter may still be null while the
                // list loads.
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    position[0] = i;
                    return true;
                }
            }
            return false;
        }));
        // The first matching row wins, and its position is also passed as the id.
        list.performItemClick(null, position[0], position[0]);
        // Waits until the list screen finishes, so its result is set before the caller delivers it
        // back to the form.
        assertTrue(await(screen::isFinishing));
    }
}
