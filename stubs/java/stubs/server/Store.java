// Replacement server (stand-in for the Garrorix backend and the Weibo, QQ and Upyun hosts, which cannot
// be reached here): the in-memory state, loaded from stubs/data.json and changed only through the routes.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Store {
    /** Id kinds: the 4th digit from the end of an id. */
    static final int REVIEW = 1, RESTAURANT = 2, COMMENT = 3, USER = 4, LIST = 5, ORDER = 6, NOTE = 7, DEVICE = 8, IMAGE = 9;
    static final long HOUR = 3600_000L, TOKEN_LIFE = 30 * 24 * HOUR;
    /** Timestamp keys of seeded deals and events: given in hours relative to the server start. */
    private static final Set<String> TIME_KEYS = new HashSet<>(Arrays.asList("create_time", "shelving_time",
            "sell_begin_time", "sell_end_time", "use_begin_time", "use_end_time", "refund_deadline", "start_time",
            "end_time", "secondary_start_time", "secondary_end_time", "activity_begin_ts", "activity_end_ts"));

    /** Seeded users, restaurants, reviews and SNS accounts are read from their data.json keys. */
    static final class User {
        @SerializedName("user_id") long id;
        @SerializedName("credit_value") long points;
        long createAt, lastReadNote;
        @SerializedName("nick_name") String nick;
        @SerializedName("mobile_phone") String phone;
        @SerializedName("verified_reason") String verifiedReason;
        @SerializedName("weibo_uid") String weiboUid;
        @SerializedName("qq_openid") String qqOpenid;
        String email, password, avatar, cover;
        @SerializedName("city_id") int cityId;
        int gender, pushFeature = 62;
        boolean verified, admin;
        List<Integer> tags = new ArrayList<>();
    }

    static final class SnsAccount {
        int type;
        String uid, account, password, name, gender, location;
        List<String> friends = new ArrayList<>();
    }

    static final class Token {
        final long userId, expiresAt;
        final SnsAccount sns;
        Token(long userId, SnsAccount sns, long expiresAt) { this.userId = userId; this.sns = sns; this.expiresAt = expiresAt; }
    }

    static final class Restaurant {
        @SerializedName("restaurant_id") long id;
        @SerializedName("restaurant_name") String name;
        @SerializedName("restaurant_address") String address;
        @SerializedName("business_time") String businessTime;
        String price;
        @SerializedName("restaurant_phone_numbers") List<String> phones = new ArrayList<>();
        @SerializedName("city_id") int cityId;
        @SerializedName("area_id") int areaId;
        @SerializedName("category_id") int categoryId;
        @SerializedName("feature_state") int featureState;
        int state = 1;
        @SerializedName("latitude") double lat;
        @SerializedName("longitude") double lng;
        JsonArray tags = new JsonArray();
    }

    static final class Review {
        @SerializedName("feed_id") long id;
        @SerializedName("author_id") long authorId;
        @SerializedName("restaurant_id") long restaurantId;
        long activityId, createAt;
        int type, level, activityType;
        @SerializedName("avg_price") float avgPrice;
        String content, source = "Android";
        boolean deleted;
        @SerializedName("image_urls") List<String> images = new ArrayList<>();
        List<Long> withUsers = new ArrayList<>(), lists = new ArrayList<>();
    }

    /** A timeline entry: type is a FeedType number, referId a review or a ranking list. */
    static final class Entry {
        long id, actorId, referId, createAt;
        int type;
    }

    static final class Comment {
        long id, targetId, authorId, replyId, createAt;
        String content;
    }

    static final class ListItem {
        long restaurantId;
        String content;
        int index;
    }

    static final class RankingList {
        long id, authorId, createAt;
        String name, content, image;
        int type, points;
        boolean deleted;
        List<ListItem> items = new ArrayList<>();
    }

    static final class Fav {
        final long feedId, createAt;
        Fav(long feedId, long createAt) { this.feedId = feedId; this.createAt = createAt; }
    }

    static final class Note {
        long id, toUser, fromUser, referId, createAt;
        int type;
        String text;
    }

    static final class Activity {
        long id;
        int type, cityId, stock;
        JsonObject data;
        long time(String key) { return data.has(key) ? data.get(key).getAsLong() : 0; }
        int num(String key) { return data.has(key) ? data.get(key).getAsInt() : 0; }
        boolean flag(String key) { return data.has(key) && data.get(key).getAsBoolean(); }
        String text(String key) { return data.has(key) ? data.get(key).getAsString() : ""; }
    }

    static final class Order {
        long id, activityId, userId, payDeadline;
        int num, unitFee, totalFee, status;
        boolean timedOut;
        String phone, userName, code;
    }

    static final class Image {
        final String contentType;
        final byte[] data;
        Image(String contentType, byte[] data) { this.contentType = contentType; this.data = data; }
    }

    final SecureRandom random = new SecureRandom();
    String baseUrl = "";
    long serial;
    JsonObject app;
    String bucket, upyunSecret, signKey;

    final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    final Map<Integer, JsonObject> areas = new LinkedHashMap<>();       // every area and sub-area, with "parent_id"
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final List<JsonObject> deals = new ArrayList<>(), banners = new ArrayList<>();
    final Map<Long, Activity> activities = new LinkedHashMap<>();

    final Map<Long, User> users = new LinkedHashMap<>();
    final List<SnsAccount> snsAccounts = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>(), snsTokens = new HashMap<>();
    final Map<Long, Restaurant> restaurants = new LinkedHashMap<>();
    final Map<Long, Review> reviews = new LinkedHashMap<>();
    final TreeMap<Long, Entry> entries = new TreeMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, RankingList> lists = new LinkedHashMap<>();
    final Map<Long, Set<Long>> likes = new HashMap<>();                      // target -> users
    final Map<Long, LinkedHashMap<Long, Fav>> restaurantFavs = new HashMap<>(); // user -> restaurant -> fav
    final Map<Long, LinkedHashMap<Long, Long>> listFavs = new HashMap<>();      // user -> list -> time
    final Map<Long, LinkedHashMap<Long, Long>> follows = new HashMap<>();       // user -> followed -> time
    final TreeMap<Long, Note> notes = new TreeMap<>();
    final Map<Long, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> pushes = new HashMap<>();              // push token -> messages not yet pulled
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Image> images = new HashMap<>();                          // "/feed/<id>" -> bytes
    final Map<Long, Long> imageIds = new HashMap<>();                           // allocated image id -> user
    final Map<String, String[]> smsCodes = new HashMap<>();                     // phone -> {code, sent at}
    final Map<Integer, Map<String, Integer>> searchWords = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>(), reports = new ArrayList<>(), statistics = new ArrayList<>(),
            cooperations = new ArrayList<>(), passwordMails = new ArrayList<>(), snsPosts = new ArrayList<>();

    static Store load(Path file) throws IOException {
        JsonObject d = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        Store s = new Store();
        long now = System.currentTimeMillis();
        s.app = d.getAsJsonObject("app");
        JsonObject upyun = d.getAsJsonObject("upyun");
        s.bucket = upyun.get("bucket").getAsString();
        s.upyunSecret = upyun.get("secret").getAsString();
        s.signKey = s.hex(16);
        for (JsonElement e : d.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            s.cities.put(c.get("city_id").getAsInt(), c);
        }
        for (JsonElement e : d.getAsJsonArray("areas")) s.addArea(e.getAsJsonObject(), 0);
        for (JsonElement e : d.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            s.categories.put(c.get("category_id").getAsInt(), c.get("category_name").getAsString());
        }
        for (JsonElement e : d.getAsJsonArray("deals")) s.deals.add(relativeTimes(e.getAsJsonObject(), now));
        for (JsonElement e : d.getAsJsonArray("banners")) s.banners.add(e.getAsJsonObject());
        for (JsonElement e : d.getAsJsonArray("activities")) {
            Activity a = new Activity();
            a.data = relativeTimes(e.getAsJsonObject(), now);
            a.id = a.time("activity_id");
            a.type = a.num("type");
            a.cityId = a.num("city_id");
            a.stock = a.num("stock");
            s.activities.put(a.id, a);
        }
        Gson gson = new Gson();
        for (JsonElement e : d.getAsJsonArray("sns_accounts")) s.snsAccounts.add(gson.fromJson(e, SnsAccount.class));
        for (JsonElement e : d.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            u.createAt = hoursAgo(e, now);
            s.users.put(u.id, u);
        }
        for (JsonElement e : d.getAsJsonArray("follows")) {
            JsonArray pair = e.getAsJsonArray();
            s.follow(pair.get(0).getAsLong(), pair.get(1).getAsLong(), now);
        }
        for (JsonElement e : d.getAsJsonArray("restaurants")) {
            Restaurant r = gson.fromJson(e, Restaurant.class);
            s.restaurants.put(r.id, r);
        }
        for (JsonElement e : d.getAsJsonArray("reviews")) {
            Review r = gson.fromJson(e, Review.class);
            r.createAt = hoursAgo(e, now);
            s.reviews.put(r.id, r);
            s.addEntry(r.id, r.type, r.authorId, r.id, r.createAt);
        }
        for (Map<Long, ?> seeded : Arrays.asList(s.users, s.restaurants, s.reviews, s.activities)) {
            for (long id : seeded.keySet()) s.serial = Math.max(s.serial, id / 10000);
        }
        return s;
    }

    private static long hoursAgo(JsonElement seeded, long now) {
        return now - seeded.getAsJsonObject().get("hours_ago").getAsLong() * HOUR;
    }

    private static JsonObject relativeTimes(JsonObject o, long now) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (TIME_KEYS.contains(e.getKey())) e.setValue(new com.google.gson.JsonPrimitive(now + (long) (e.getValue().getAsDouble() * HOUR)));
        }
        return o;
    }

    private void addArea(JsonObject a, int parent) {
        a.addProperty("parent_id", parent);
        areas.put(a.get("area_id").getAsInt(), a);
        if (a.has("sub_areas")) for (JsonElement e : a.getAsJsonArray("sub_areas")) {
            JsonObject sub = e.getAsJsonObject();
            if (!sub.has("city_id")) sub.add("city_id", a.get("city_id"));
            addArea(sub, a.get("area_id").getAsInt());
        }
    }

    /** A new id of the given kind: serial * 10000 + kind * 1000 + n, increasing over time. */
    long mint(int kind) {
        serial++;
        return serial * 10000 + kind * 1000L + serial % 1000;
    }

    /** A deep copy (JsonObject.deepCopy is not public in Gson 2.3.1). */
    static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    static int kind(long id) { return (int) (Math.abs(id) / 1000 % 10); }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Stores image bytes under the key; a content type that names no image is taken as JPEG. */
    void putImage(String key, String contentType, byte[] data) {
        images.put(key, new Image(contentType.startsWith("image/") && !contentType.equals("image/*") ? contentType : "image/jpeg", data));
    }

    String issueToken(long userId) {
        String t = hex(16);
        tokens.put(t, new Token(userId, null, System.currentTimeMillis() + TOKEN_LIFE));
        return t;
    }

    static Entry entry(long id, int type, long actorId, long referId, long at) {
        Entry e = new Entry();
        e.id = id;
        e.type = type;
        e.actorId = actorId;
        e.referId = referId;
        e.createAt = at;
        return e;
    }

    void addEntry(long id, int type, long actorId, long referId, long at) {
        entries.put(id, entry(id, type, actorId, referId, at));
    }

    void removeEntries(long referId, int type, long actorId) {
        entries.values().removeIf(e -> e.referId == referId && (type == 0 || e.type == type) && (actorId == 0 || e.actorId == actorId));
    }

    Note notify(long to, long from, int type, long referId, String text) {
        if (to == from || !users.containsKey(to)) return null;
        Note n = new Note();
        n.id = mint(NOTE);
        n.toUser = to;
        n.fromUser = from;
        n.type = type;
        n.referId = referId;
        n.text = text;
        n.createAt = System.currentTimeMillis();
        notes.put(n.id, n);
        push(n);
        return n;
    }

    /** Queues the notification (as the app's NotificationData) for the push host, for each of the user's push devices. */
    private void push(Note n) {
        User from = users.get(n.fromUser);
        String[] verbs = {"", "", "关注了你", "评论了你", "回复了你的评论", "收藏了你的分享", "在点评中提到了你", "", "赞了你", ""};
        String message = (from == null ? "" : from.nick + " ") + verbs[n.type] + (n.text == null ? "" : "：" + n.text);
        String avatar = from == null || from.avatar == null || !from.avatar.startsWith("/") ? (from == null ? null : from.avatar) : baseUrl + from.avatar;
        for (JsonObject d : devices.values()) {
            String token = d.get("push_token").getAsString();
            if (d.get("user_id").getAsLong() != n.toUser || token.isEmpty()) continue;
            JsonObject m = new JsonObject();
            m.addProperty("open_id", n.referId);
            m.addProperty("from_id", n.fromUser);
            m.addProperty("avatar_url", avatar);
            m.addProperty("message", message.trim());
            pushes.computeIfAbsent(token, k -> new ArrayList<>()).add(m);
        }
    }

    void follow(long from, long to, long at) {
        follows.computeIfAbsent(from, k -> new LinkedHashMap<>()).putIfAbsent(to, at);
    }

    boolean isFollowing(long from, long to) {
        return follows.containsKey(from) && follows.get(from).containsKey(to);
    }

    List<Long> followingOf(long user) {
        return follows.containsKey(user) ? new ArrayList<>(follows.get(user).keySet()) : new ArrayList<>();
    }

    List<Long> followersOf(long user) {
        List<Long> out = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashMap<Long, Long>> e : follows.entrySet()) if (e.getValue().containsKey(user)) out.add(e.getKey());
        return out;
    }

    LinkedHashMap<Long, Fav> favsOf(long user) { return restaurantFavs.computeIfAbsent(user, k -> new LinkedHashMap<>()); }

    LinkedHashMap<Long, Long> listFavsOf(long user) { return listFavs.computeIfAbsent(user, k -> new LinkedHashMap<>()); }

    Set<Long> likesOf(long target) { return likes.computeIfAbsent(target, k -> new LinkedHashSet<>()); }

    Review review(long id) {
        Review r = reviews.get(id);
        return r == null || r.deleted ? null : r;
    }

    RankingList list(long id) {
        RankingList l = lists.get(id);
        return l == null || l.deleted ? null : l;
    }

    List<Review> liveReviews() {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews.values()) if (!r.deleted) out.add(r);
        return out;
    }

    User userByAccount(String account) {
        for (User u : users.values()) if (account.equalsIgnoreCase(u.email == null ? "" : u.email) || account.equals(u.phone)) return u;
        return null;
    }

    User userBySns(int type, String uid) {
        for (User u : users.values()) if (uid.equals(type == 2 ? u.weiboUid : u.qqOpenid)) return u;
        return null;
    }

    SnsAccount snsAccount(int type, String uid) {
        for (SnsAccount a : snsAccounts) if (a.type == type && a.uid.equals(uid)) return a;
        return null;
    }

    String cityName(int id) {
        JsonObject c = cities.get(id);
        return c == null ? "" : c.get("city_name").getAsString();
    }

    /** The city whose centre is nearest to the point. */
    JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonObject c : cities.values()) {
            if (!c.has("latitude")) continue;
            double d = distance(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
            if (d < bestDist) { bestDist = d; best = c; }
        }
        return best;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Points of a user: the seeded points plus what posting earned (reviews 2 plus 1 a photo, joined list or share; lists 5 plus 1 a restaurant with a note). */
    void addPoints(long user, long delta) {
        User u = users.get(user);
        if (u != null) u.points = Math.max(0, u.points + delta);
    }

    /** Closes a waiting order whose payment time has run out; returns its state. */
    int orderState(Order o) {
        if (o.status == 1 && o.payDeadline > 0 && System.currentTimeMillis() > o.payDeadline) {
            o.status = -1;
            o.timedOut = true;
            Activity a = activities.get(o.activityId);
            if (a != null) a.stock += o.num;
        }
        return o.status;
    }

    /** The user's latest order for an event, or null. */
    Order orderOf(long user, long activityId) {
        Order last = null;
        for (Order o : orders.values()) if (o.userId == user && o.activityId == activityId) last = o;
        return last;
    }
}
