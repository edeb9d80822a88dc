package com.garrorix.app.people;

import static com.garrorix.app.TestSupport.call;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.TestSupport;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** A user made for one test through the replacement server's own routes. */
final class Person {

    final long id;
    final String token;
    final String nick;

    Person(String prefix) {
        nick = TestSupport.unique(prefix);
        JsonObject answer = TestSupport.newAccount(nick + "@garrorix.test", "t15pass99", nick).getAsJsonObject();
        id = answer.get("user_id").getAsLong();
        token = answer.get("access_token").getAsString();
    }

    /** Logs this user into the app the way LoginFragment does after the token request. */
    Person logIntoApp() {
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(id, token);
        return this;
    }

    void follow(Person other) {
        call("POST", "/2/friendships/create.json", token, "user_id", String.valueOf(other.id));
    }

    /** What the server shows of this user to the viewer (may be null). */
    JsonObject seenBy(Person viewer) {
        return call("GET", "/2/user/show.json", viewer == null ? null : viewer.token, "user_id", String.valueOf(id)).getAsJsonObject();
    }

    /** Posts a recommending review without photos; returns its id. */
    long review(long restaurantId, String content) {
        return call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(restaurantId),
                "type", "1", "level", "2", "content", content).getAsJsonObject().get("feed_id").getAsLong();
    }
}
