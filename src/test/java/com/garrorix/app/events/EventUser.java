package com.garrorix.app.events;

import static com.garrorix.app.TestSupport.call;


import com.garrorix.app.GarrorixApp;
import com.garrorix.app.TestSupport;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** A user made for one test through the replacement server's routes, and the device's place. */
public final class EventUser {

    /** A restaurant in Beijing (city 2), where the local food event 326032 runs. */
    public static final long BEIJING_RESTAURANT = 112011;

    public final long id;
    public final String token;

    private EventUser(String nick) {
        JsonObject answer = TestSupport.newAccount(nick + "@garrorix.test", "evpass99", nick).getAsJsonObject();
        id = answer.get("user_id").getAsLong();
        token = answer.get("access_token").getAsString();
    }

    public static EventUser signUp(String prefix) {
        return new EventUser(TestSupport.unique(prefix));
    }

    /** Logs this user into the app the way LoginFragment does after the token request. */
    public void logIntoApp() {
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(id, token);
    }

    void follow(EventUser other) {
        call("POST", "/2/friendships/create.json", token, "user_id", String.valueOf(other.id));
    }

    /** Posts a recommending review, for the city's local food event when activityType is 2; returns its id. */
    long review(long restaurantId, String content, int activityType) {
        return call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(restaurantId),
                "type", "1", "level", "2", "content", content, "activity_type", String.valueOf(activityType))
                .getAsJsonObject().get("feed_id").getAsLong();
    }

    /** The phone's network location moves to Beijing, as the app's location listener hears it. */
    public static void deviceInBeijing() {
        TestSupport.locateDeviceAt(39.91, 116.40);
    }
}
