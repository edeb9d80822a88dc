package com.garrorix.app.timeline;

import static com.garrorix.app.TestSupport.call;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.TestSupport;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** A user made for one test through the replacement server's own routes, so no seeded data changes, or a seeded user signed in. */
public class ServerUser {

    public final long id;
    public final String token;
    public final String email;
    final String password;

    protected ServerUser(String nick) {
        email = nick + "@garrorix.test";
        password = "t6pass99";
        JsonObject answer = TestSupport.newAccount(email, password, nick).getAsJsonObject();
        id = answer.get("user_id").getAsLong();
        token = answer.get("access_token").getAsString();
    }

    private ServerUser(String email, String password) {
        this.email = email;
        this.password = password;
        JsonObject answer = call("POST", "/3/oauth2/access_token.json", null, "open_platform_type", "1",
                "account", email, "password", password).getAsJsonObject();
        id = answer.get("user_id").getAsLong();
        token = answer.get("access_token").getAsString();
    }

    public static ServerUser signUp(String prefix) {
        return new ServerUser(TestSupport.unique(prefix));
    }

    /** A seeded user, with the token the server gives for the account and password. */
    public static ServerUser seeded(String email, String password) {
        return new ServerUser(email, password);
    }

    /** Logs this user into the app the way LoginFragment does after the token request. */
    public void logIntoApp() {
        GarrorixApp.get(RuntimeEnvironment.getApplication()).login(id, token);
    }

    public void follow(ServerUser other) {
        call("POST", "/2/friendships/create.json", token, "user_id", String.valueOf(other.id));
    }

    /** Posts a recommending review without photos; returns its id. */
    public long review(long restaurantId, String content) {
        return call("POST", "/2/feed/create_with_image_ids.json", token, "restaurant_id", String.valueOf(restaurantId),
                "type", "1", "level", "2", "content", content).getAsJsonObject().get("feed_id").getAsLong();
    }

    /** Creates a ranking list holding one restaurant; returns its id. */
    long rankingList(String name, String content, long restaurantId) {
        return call("POST", "/2/rankinglist/create.json", token, "name", name, "content", content, "type", "1",
                "ranking_list_objects", "[{\"restaurant_id\":" + restaurantId + "}]")
                .getAsJsonObject().get("ranking_list_id").getAsLong();
    }
}
