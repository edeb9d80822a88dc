package com.garrorix.app.restaurant;

import static com.garrorix.app.TestSupport.call;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.TestSupport;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** A user made for one test through the replacement server's routes, logged into the app. */
final class Diner {

    final long id;
    final String token;

    private Diner(String nick) {
        JsonObject answer = TestSupport.newAccount(nick + "@t9.garrorix.test", "t9pass99", nick).getAsJsonObject();
        id = answer.get("user_id").getAsLong();
        token = answer.get("access_token").getAsString();
    }

    /** A new user, logged into the app the way LoginFragment does after the token request. */
    static Diner loggedIn(String prefix) {
        Diner diner = signUp(prefix);
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(diner.id, diner.token);
        return diner;
    }

    static Diner signUp(String prefix) {
        return new Diner(TestSupport.unique(prefix));
    }

    /** Posts a recommending review without photos; returns its id. */
    long review(long restaurantId, String content) {
        return call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(restaurantId),
                "type", "1", "level", "2", "content", content).getAsJsonObject().get("feed_id").getAsLong();
    }
}
