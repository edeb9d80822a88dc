package com.garrorix.app.events;

import static com.garrorix.app.TestSupport.call;


import com.garrorix.app.TestSupport;
import com.garrorix.app.timeline.ServerUser;


/** A user made for one test through the replacement server's routes, and the device's place. */
public final class EventUser extends ServerUser {

    /** A restaurant in Beijing (city 2), where the local food event 326032 runs. */
    public static final long BEIJING_RESTAURANT = 112011;

    private EventUser(String nick) {
        super(nick);
    }

    public static EventUser signUp(String prefix) {
        return new EventUser(TestSupport.unique(prefix));
    }

    /** Posts a recommending review, for the city's local food event when activityType is 2; returns its id. */
    long review(long restaurantId, String content, int activityType) {
        return call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(restaurantId),
                "type", "1", "level", "2", "content", content, "activity_type", String.valueOf(activityType))
                .getAsJsonObject().get("feed_id").getAsLong();
    }

    /** The phone's network location moves to Beijing, as the app's location listener hears it, and the app stores the city. */
    public static void deviceInBeijing() {
        TestSupport.locateDeviceAt(39.91, 116.40);
        TestSupport.awaitStoredLocation();
    }
}
