// Replacement server (stand-in for the Garrorix backend and the Weibo, QQ and Upyun hosts, which cannot be
// reached here): the backend's /2 and /3 routes the app calls, each answer computed from the stored state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.Http.ApiError;
import stubs.server.Http.Part;
import stubs.server.Http.Req;
import stubs.server.Store.Activity;
import stubs.server.Store.Comment;
import stubs.server.Store.Entry;
import stubs.server.Store.ListItem;
import stubs.server.Store.Note;
import stubs.server.Store.Order;
import stubs.server.Store.RankingList;
import stubs.server.Store.Restaurant;
import stubs.server.Store.Review;
import stubs.server.Store.SnsAccount;
import stubs.server.Store.User;

import static stubs.server.Views.el;
import static stubs.server.Views.obj;
import static stubs.server.Views.success;

/**
 * Registers the backend's /2 and /3 routes on the ApiServer and answers each from the shared
 * Store, with every JSON shape built by a Views made per request from the viewer and the request's
 * position. ApiServer runs each handler while holding the store's lock, after resolving the bearer
 * token into req.viewer, so a handler reads and changes Store state without other requests running
 * in between. Failures are thrown as ApiError, which ApiServer turns into an error body with the
 * error's status. Writes keep the derived state in step: timeline entries (addEntry,
 * removeEntries), notifications (notify) and user points (addPoints) change together with the
 * review, list, favourite or follow that caused them.
 */
final class Backend {
    /** Notification types (NotificationType). */
    static final int FOLLOW = 2, COMMENT = 3, REPLY = 4, FAV = 5, WITH = 6, LIKE = 8, ACTIVITY = 9;
    /**
     * Default page size for window and cursor pages; favourite and created-list pages always use
     * it, whatever count the client sends.
     */
    private static final int PAGE = 20;

    private final ApiServer server;
    private final Store s;

    /**
     * Reads server.store at construction, so the server must already hold its store; ApiServer
     * assigns it before creating Backend and calling register.
     */
    Backend(ApiServer server) {
        this.server = server;
        this.s = server.store;
    }

    /**
     * Keys are "METHOD path" matched exactly against the raw path, so each spelling here must be
     * exactly what the app sends; a second registration of the same key replaces the first
     * (HashMap.put).
     */
    void register() {
        // start
        server.route("GET /2/upyun/info.json", r -> obj("result", obj("api_secret",
                Base64.getEncoder().encodeToString((s.bucket + "_" + s.upyunSecret).getBytes(StandardCharsets.UTF_8)),
                "notify-url", "/upyun/async.json", "return-url", "/upyun/sync.json", "is_sync", true)));
        server.route("GET /2/metadata/android/check_update.json", this::checkUpdate);
        server.route("GET /2/prometheus/search/popular/word", this::popularWords);
        server.route("GET /2/metadata/geo_fix.json", this::geoFix);
        server.route("GET /2/metadata/city_list.json", this::cityList);
        server.route("GET /2/metadata/name.json", this::metaName);
        server.route("GET /2/sns/list.json", this::snsList);
        server.route("GET /2/setting/show_push_feature.json", r -> obj("result", obj("push_feature", me(r).pushFeature)));
        server.route("GET /2/notification/unread_count.json", this::unreadCount);
        // Keeps every live entry; only the city filter in timeline narrows the public timeline.
        server.route("GET /2/feed/public_time_line.json", r -> timeline(r, e -> true, true));
        // accounts
        server.route("POST /3/oauth2/access_token.json", this::accessToken);
        server.route("POST /2/oauth2/sign_up.json", this::signUp);
        server.route("POST /2/oauth2/forget_password.json", this::forgetPassword);
        server.route("POST /2/sns/bind.json", this::bindSns);
        server.route("POST /2/device/add.json", this::addDevice);
        server.route("POST /2/device/destory.json", this::deleteDevice);
        server.route("GET /2/sns/friends.json", this::snsFriends);
        server.route("POST /2/friendships/batch_create.json", this::batchFollow);
        server.route("POST /2/friendships/create_by_tags.json", this::followByTags);
        // home timeline
        server.route("GET /2/feed/home_time_line.json", this::homeTimeline);
        // Keeps every entry whose actor is the user, so besides reviews and lists the user's
        // favourite entries (types 4 and 5) appear too.
        server.route("GET /2/feed/user_time_line.json", r -> {
            long user = r.lng("user_id");
            return timeline(r, e -> e.actorId == user, true);
        });
        server.route("GET /3/restaurant/recommend.json", this::banners);
        server.route("GET /3/product_label/search_product.json", this::searchDeals);
        // enjoy_online is true as soon as deals(0, true) yields any deal.
        server.route("GET /2/metadata/enjoy_online_state.json", r -> obj("result", obj("enjoy_online",
                !views(r).deals(0, true).isEmpty(), "android_url", views(r).abs(s.app.get("enjoy_android_url").getAsString()))));
        server.route("GET /2/activity/time_line.json", this::activityFeeds);
        server.route("GET /2/activity/feeds.json", this::activityFeeds);
        server.route("POST /2/favorites/restaurant/create.json", this::favRestaurant);
        // The single-id route parses restaurant_id as a number and turns it back into text so both
        // unfavourite routes share the CSV path through ids().
        server.route("POST /2/favorites/restaurant/destory.json", r -> unfavRestaurants(r, String.valueOf(r.lng("restaurant_id"))));
        server.route("POST /2/favorites/restaurant/destroy_batch.json", r -> unfavRestaurants(r, r.str("restaurant_id")));
        server.route("POST /2/favorites/rankinglist/create.json", this::favList);
        server.route("POST /2/favorites/rankinglist/destory.json", this::unfavList);
        // feeds, comments, likes
        server.route("GET /2/feed/show.json", this::showFeed);
        server.route("POST /2/feed/destory.json", this::destroyFeed);
        server.route("GET /2/feed/ids.json", this::imageIds);
        // Two ways to attach pictures: ids issued earlier by /2/feed/ids.json and already
        // uploaded, or multipart parts posted with the review.
        server.route("POST /2/feed/create_with_image_ids.json", r -> createReview(r, imagesById(r)));
        server.route("POST /2/feed/create.json", r -> createReview(r, imagesFromParts(r)));
        server.route("GET /2/comment/list.json", this::comments);
        server.route("POST /2/comment/create.json", this::createComment);
        server.route("POST /2/comment/destory.json", this::destroyComment);
        server.route("POST /2/like/create.json", r -> like(r, true));
        server.route("POST /2/like/destroy.json", r -> like(r, false));
        // restaurants and search
        server.route("GET /3/restaurant/search.json", this::searchRestaurants);
        server.route("GET /2/prometheus/search/autocomplete", this::autocomplete);
        server.route("GET /2/restaurant/base_info.json", r -> views(r).restaurantFull(restaurant(r)));
        server.route("GET /2/restaurant/tags.json", r -> restaurant(r).tags);
        server.route("GET /2/restaurant/feed_info.json", r -> views(r).feedInfo(restaurant(r)));
        server.route("GET /2/restaurant/friend_time_line.json", r -> restaurantTimeline(r, true));
        server.route("GET /2/restaurant/not_friend_time_line.json", r -> restaurantTimeline(r, false));
        // The album pages with a cursor and a default of 21 photos instead of PAGE.
        server.route("GET /2/restaurant/album.json", r -> Views.page(views(r).photos(restaurant(r)), r.num("cursor", 0), r.num("count", 21)));
        server.route("GET /2/restaurant/evaluated.json", this::evaluated);
        server.route("GET /2/restaurant/enjoy_product_summary_list.json", this::productSummaries);
        server.route("POST /2/restaurant/report.json", this::reportRestaurant);
        server.route("POST /2/restaurant/create.json", this::createRestaurant);
        server.route("GET /2/favorites/restaurant/list.json", this::favoriteRestaurants);
        // metadata
        server.route("GET /2/metadata/city_area.json", r -> areas(r, false));
        server.route("GET /2/metadata/city_hot_area.json", r -> areas(r, true));
        server.route("GET /2/metadata/city_food_category.json", this::foodCategories);
        server.route("POST /2/cooperate/trigger.json", r -> record(s.cooperations, r));
        // ranking lists
        server.route("POST /2/rankinglist/search.json", this::searchLists);
        server.route("POST /2/rankinglist/create.json", this::createList);
        server.route("POST /2/rankinglist/edit.json", this::editList);
        server.route("POST /2/rankinglist/destory.json", this::destroyList);
        server.route("GET /2/rankinglist/show.json", r -> views(r).list(listOf(r)));
        server.route("GET /2/rankinglist/list.json", this::createdLists);
        server.route("GET /2/favorites/rankinglist/list.json", this::favoriteLists);
        // notifications and settings
        server.route("POST /2/notification/reset_unread_count.json", this::resetUnread);
        server.route("GET /2/notification/list.json", this::notifications);
        server.route("POST /2/setting/update_push_feature.json", r -> {
            me(r).pushFeature = r.num("feature");
            return success(true);
        });
        server.route("POST /2/feedback/create.json", this::feedback);
        // Records the call, then answers how many records so far carry the same restaurant_id,
        // this one included.
        server.route("POST /2/statistics/log.json", r -> {
            record(s.statistics, r);
            return new JsonPrimitive(s.statistics.stream().filter(o -> o.get("restaurant_id").getAsString().equals(r.str("restaurant_id"))).count());
        });
        // users and follows
        server.route("GET /2/user/show.json", r -> views(r).user(userOf(r.lng("user_id"))));
        server.route("POST /2/friendships/create.json", this::follow);
        server.route("POST /2/friendships/destory.json", this::unfollow);
        server.route("GET /2/friendships/friends.json", r -> userPage(r, s.followingOf(userOf(r.lng("user_id")).id)));
        server.route("GET /2/friendships/followers.json", r -> userPage(r, s.followersOf(userOf(r.lng("user_id")).id)));
        server.route("GET /2/friendships/bilateral.json", this::bilateral);
        server.route("GET /2/user/recommend.json", this::recommendUsers);
        server.route("GET /2/user/top.json", this::topUsers);
        server.route("GET /2/user/search.json", this::searchUsers);
        server.route("GET /2/user/point_rank.json", this::pointRank);
        server.route("POST /2/user/update.json", this::updateUser);
        server.route("POST /2/user/update_avatar.json", r -> updateImage(r, true));
        server.route("POST /2/user/update_profile_image.json", r -> updateImage(r, false));
        server.route("POST /2/user/update_verify.json", this::updateVerify);
        // events, sign-up and orders
        server.route("GET /2/activity/list.json", this::activities);
        server.route("GET /2/activity/show.json", r -> views(r).activity(activityOf(r.lng("activity_id"))));
        server.route("GET /2/activity/leaderboard.json", this::leaderboard);
        server.route("GET /2/activity/city_list.json", this::activityCities);
        server.route("POST /2/activity/verify_code.json", this::sendVerifyCode);
        server.route("POST /2/activity/sign_up.json", this::signUpActivity);
        server.route("POST /2/activity/cancel.json", this::cancelOrder);
        server.route("GET /2/order/show.json", r -> views(r).order(ownOrder(r, r.lng("order_id"))));
        server.route("GET /2/order/user_activity.json", this::orderOfUserActivity);
        server.route("POST /2/order/sign.json", this::signOrder);
        server.route("GET /2/order/state.json", r -> new JsonPrimitive(s.orderState(ownOrder(r, r.lng("order_id")))));
    }

    // ---- helpers

    Views views(Req r) {
        // latitude falls back to lat, longitude to lng and then long; with none present the value
        // is NaN, which Views receives as is.
        double lat = r.dbl("latitude", r.dbl("lat", Double.NaN));
        double lng = r.dbl("longitude", r.dbl("lng", r.dbl("long", Double.NaN)));
        return new Views(s, r.viewer, lat, lng);
    }

    User me(Req r) {
        return s.users.get(r.me());
    }

    User userOf(long id) {
        User u = s.users.get(id);
        if (u == null) throw new ApiError(4040004, "user not found");
        return u;
    }

    Restaurant restaurant(Req r) {
        return restaurantOf(r.lng("restaurant_id"));
    }

    Restaurant restaurantOf(long id) {
        Restaurant x = s.restaurants.get(id);
        if (x == null) throw new ApiError(4040501, "restaurant not found");
        return x;
    }

    /**
     * Lists are only ever marked deleted, never removed, so a deleted id is still found and gets
     * its own error code.
     */
    RankingList listOf(Req r) {
        RankingList l = s.lists.get(r.lng("ranking_list_id"));
        if (l == null) throw new ApiError(4040601, "ranking list not found");
        if (l.deleted) throw new ApiError(4040602, "ranking list deleted");
        return l;
    }

    Activity activityOf(long id) {
        Activity a = s.activities.get(id);
        if (a == null) throw new ApiError(4040901, "activity not found");
        return a;
    }

    /**
     * Blank pieces are skipped and each piece is trimmed: " 3, ,5," gives [3, 5] and null gives an
     * empty list; any piece that is not a long, such as "x", fails the whole list.
     */
    static List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        if (csv == null) return out;
        for (String p : csv.split(",")) {
            try {
                if (!p.trim().isEmpty()) out.add(Long.parseLong(p.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError(4000001, "bad id list");
            }
        }
        return out;
    }

    /**
     * Copies every request parameter as text plus the viewer and the time into the given log; the
     * answer is always success(true).
     */
    JsonObject record(List<JsonObject> into, Req r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> p : r.params.entrySet()) o.addProperty(p.getKey(), p.getValue());
        o.addProperty("viewer", r.viewer);
        o.addProperty("create_at", System.currentTimeMillis());
        into.add(o);
        return success(true);
    }

    /** since_id / max_id window (both exclusive) over items sorted newest first, at most count (default 20). */
    static <T> List<T> window(List<T> newestFirst, ToLongFunction<T> id, Req r) {
        long since = r.lng("since_id", 0), max = r.lng("max_id", 0);
        int count = Math.min(100, Math.max(1, r.num("count", PAGE)));
        List<T> out = new ArrayList<>();
        for (T t : newestFirst) {
            long i = id.applyAsLong(t);
            if (since > 0 && i <= since) break;
            if (max > 0 && i >= max) continue;
            out.add(t);
            if (out.size() == count) break;
        }
        return out;
    }

    /**
     * A review entry, including a favourite entry that refers to a review, takes its restaurant's
     * city; any other entry refers to a ranking list and takes the city of the list's first
     * restaurant, or the author's city when the list is empty.
     */
    int entryCity(Entry e) {
        if (Store.kind(e.referId) == Store.REVIEW) return s.restaurants.get(s.reviews.get(e.referId).restaurantId).cityId;
        RankingList l = s.lists.get(e.referId);
        return l.items.isEmpty() ? s.users.get(l.authorId).cityId : s.restaurants.get(l.items.get(0).restaurantId).cityId;
    }

    /**
     * An entry is shown only while s.review or s.list still returns the review or list it refers
     * to.
     */
    boolean live(Entry e) {
        return Store.kind(e.referId) == Store.REVIEW ? s.review(e.referId) != null : s.list(e.referId) != null;
    }

    /** Entries newest first, filtered by the predicate and (when cityFilter and city_id is a real city) the city. */
    JsonArray timeline(Req r, java.util.function.Predicate<Entry> keep, boolean cityFilter) {
        int city = r.num("city_id", 1);
        List<Entry> all = new ArrayList<>();
        for (Entry e : s.entries.descendingMap().values()) {
            if (live(e) && keep.test(e) && (!cityFilter || city <= 1 || entryCity(e) == city)) all.add(e);
        }
        Views v = views(r);
        JsonArray out = new JsonArray();
        for (Entry e : window(all, x -> x.id, r)) out.add(v.feed(e));
        return out;
    }

    /**
     * Cursor paging through Views.page over the users in the given order.
     */
    JsonObject userPage(Req r, List<Long> ids) {
        return Views.page(views(r).users(ids), r.num("cursor", 0), r.num("count", PAGE));
    }

    /** Pages of these routes carry no total_count. */
    static JsonObject withoutTotal(JsonObject page) {
        page.remove("total_count");
        return page;
    }

    // ---- start

    JsonObject checkUpdate(Req r) {
        String latest = s.app.get("version_code").getAsString();
        String client = r.str("version_code", null);
        String header = r.header("x-garrorix-version");
        if (client == null && header != null && header.matches("Android/\\d+")) client = header.substring(8);
        boolean update = client != null && client.matches("\\d+") && Long.parseLong(latest) > Long.parseLong(client);
        String url = views(r).abs(s.app.get("apk_url").getAsString());
        return obj("result", obj("has_update", update, "url", url));
    }

    /** The city's most searched words, then the names of its most reviewed restaurants. */
    JsonArray popularWords(Req r) {
        int city = r.num("city_id", 1);
        List<String> words = new ArrayList<>();
        List<Map.Entry<String, Integer>> searched = new ArrayList<>(s.searchWords.getOrDefault(city, new HashMap<>()).entrySet());
        searched.sort((a, b) -> b.getValue() - a.getValue());
        for (Map.Entry<String, Integer> e : searched) words.add(e.getKey());
        List<Restaurant> rs = new ArrayList<>();
        Views v = views(r);
        for (Restaurant x : s.restaurants.values()) if (city <= 1 || x.cityId == city) rs.add(x);
        rs.sort(Comparator.comparingInt((Restaurant x) -> v.reviewsOf(x).size()).reversed());
        for (Restaurant x : rs) if (!words.contains(x.name)) words.add(x.name);
        return (JsonArray) el(words.subList(0, Math.min(10, words.size())));
    }

    /**
     * Both coordinates are required; the answer echoes them with the nearest stored city.
     */
    JsonObject geoFix(Req r) {
        double lat = r.dbl("latitude", Double.NaN), lng = r.dbl("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError(4000001, "latitude and longitude required");
        JsonObject c = s.nearestCity(lat, lng);
        return obj("city_id", c.get("city_id"), "city_name", c.get("city_name"), "latitude", lat, "longitude", lng);
    }

    JsonArray cityList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.cities.values()) {
            out.add(obj("city_id", c.get("city_id"), "city_name", c.get("city_name"), "abbreviation", c.get("abbreviation"), "hot", c.get("hot")));
        }
        return out;
    }

    /**
     * type picks the table: 1 cities, 2 areas, 3 categories; any other type or an unknown id ends
     * in the not-found error.
     */
    JsonObject metaName(Req r) {
        int id = r.num("id"), type = r.num("type", 1);
        String name = null;
        if (type == 1 && s.cities.containsKey(id)) name = s.cityName(id);
        if (type == 2 && s.areas.containsKey(id)) name = s.areas.get(id).get("area_name").getAsString();
        if (type == 3) name = s.categories.get(id);
        if (name == null) throw new ApiError(4040001, "no such metadata");
        return obj("result", obj("name", name));
    }

    /**
     * Type 2 is tied to weiboUid and type 3 to qqOpenid; open_token is null when tokenOf finds no
     * unexpired token for the account.
     */
    JsonArray snsList(Req r) {
        User u = me(r);
        JsonArray out = new JsonArray();
        if (u.weiboUid != null) out.add(obj("open_id", u.weiboUid, "open_token", tokenOf(2, u.weiboUid), "sns_type", 2, "is_garrorix", true));
        if (u.qqOpenid != null) out.add(obj("open_id", u.qqOpenid, "open_token", tokenOf(3, u.qqOpenid), "sns_type", 3, "is_garrorix", true));
        return out;
    }

    /** The newest unexpired token issued for an SNS account, or null. */
    String tokenOf(int type, String uid) {
        String best = null;
        long bestExpiry = 0;
        for (Map.Entry<String, Store.Token> e : s.snsTokens.entrySet()) {
            Store.Token t = e.getValue();
            if (t.sns.type == type && t.sns.uid.equals(uid) && t.expiresAt > Math.max(bestExpiry, System.currentTimeMillis())) {
                best = e.getKey();
                bestExpiry = t.expiresAt;
            }
        }
        return best;
    }

    /**
     * notes is a sorted map keyed by note id; everything above the user's lastReadNote that is
     * addressed to the user counts as unread, and resetUnread moves that mark to the last key.
     */
    JsonObject unreadCount(Req r) {
        User u = me(r);
        int n = 0;
        for (Note note : s.notes.tailMap(u.lastReadNote, false).values()) if (note.toUser == u.id) n++;
        return obj("result", obj("notification", n));
    }

    // ---- accounts

    /** The SNS account of a token issued by the Weibo/QQ stand-ins, checked against type and uid. */
    SnsAccount checkSns(Req r) {
        int type = r.num("open_platform_type");
        Store.Token t = s.snsTokens.get(r.str("open_platform_token"));
        String uid = r.str("open_platform_uid");
        if (t == null || t.sns.type != type || !t.sns.uid.equals(uid) || t.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(4030001, "open platform token is not valid");
        }
        return t.sns;
    }

    /**
     * Type 1 logs in with account and password, types 2 and 3 with a platform token; a user
     * without a stored password can never log in with type 1. user_exist is always true because
     * every failure throws, and expire_in is TOKEN_LIFE divided by 1000.
     */
    JsonObject accessToken(Req r) {
        int type = r.num("open_platform_type");
        User u;
        if (type == 1) {
            u = s.userByAccount(r.str("account"));
            if (u == null) throw new ApiError(4040004, "user not found");
            if (u.password == null || !u.password.equals(r.str("password"))) throw new ApiError(4030001, "wrong user name or password");
        } else if (type == 2 || type == 3) {
            SnsAccount a = checkSns(r);
            u = s.userBySns(type, a.uid);
            if (u == null) throw new ApiError(4040004, "no user linked to this account");
        } else {
            throw new ApiError(4000001, "bad open_platform_type");
        }
        return obj("access_token", s.issueToken(u.id), "expire_in", Store.TOKEN_LIFE / 1000, "user_exist", true, "user_id", u.id);
    }

    /**
     * A nick must be non-blank, at most 20 characters and free of spaces, and no other user may
     * have it ignoring case ("ann" blocks "Ann"); self is the id allowed to keep it, 0 at sign-up.
     */
    void checkNick(String nick, long self) {
        if (nick.trim().isEmpty() || nick.length() > 20 || nick.contains(" ")) throw new ApiError(4000001, "illegal nick name");
        for (User u : s.users.values()) if (u.id != self && u.nick.equalsIgnoreCase(nick)) throw new ApiError(4040006, "nick name already taken");
    }

    /**
     * Type 1 needs an email and a password of at least 6 characters; types 2 and 3 need a valid
     * platform account not yet linked to a user and may add an email. Any email given must look
     * like an address and be unused. The new user's lastReadNote is set to the newest note so they
     * start with no unread notifications, and the city is the one nearest lat/lng, else 1.
     */
    JsonObject signUp(Req r) {
        int type = r.num("open_platform_type");
        String email = r.str("email", null);
        SnsAccount sns = null;
        if (type == 2 || type == 3) {
            sns = checkSns(r);
            if (s.userBySns(type, sns.uid) != null) throw new ApiError(4000002, "account already registered");
        } else if (type != 1) {
            throw new ApiError(4000001, "bad open_platform_type");
        } else {
            if (email == null) throw new ApiError(4000001, "email required");
            if (r.str("password").length() < 6) throw new ApiError(4000001, "password too short");
        }
        if (email != null && (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || s.userByAccount(email) != null)) {
            throw new ApiError(4000001, "email invalid or already used");
        }
        String nick = r.str("nick_name");
        checkNick(nick, 0);
        User u = new User();
        u.id = s.mint(Store.USER);
        u.nick = nick;
        u.email = email;
        u.password = r.str("password", null);
        u.gender = r.num("gender", 0) == 1 ? 1 : 0;
        double lat = r.dbl("lat", Double.NaN), lng = r.dbl("lng", Double.NaN);
        JsonObject city = Double.isNaN(lat) || Double.isNaN(lng) ? null : s.nearestCity(lat, lng);
        u.cityId = city == null ? 1 : city.get("city_id").getAsInt();
        u.createAt = System.currentTimeMillis();
        u.lastReadNote = s.notes.isEmpty() ? 0 : s.notes.lastKey();
        if (sns != null && type == 2) u.weiboUid = sns.uid;
        if (sns != null && type == 3) u.qqOpenid = sns.uid;
        Part pic = r.files.get("pic");
        if (pic != null) u.avatar = storeImage("/avatar/", pic);
        s.users.put(u.id, u);
        return obj("access_token", s.issueToken(u.id), "user_id", u.id, "expire_in", Store.TOKEN_LIFE / 1000);
    }

    /** Stores an uploaded image under prefix + a fresh image id; returns its path on this server. */
    String storeImage(String prefix, Part p) {
        if (p.data.length == 0) throw new ApiError(4000001, "empty image");
        String key = prefix + s.mint(Store.IMAGE);
        s.putImage(key, p.contentType, p.data);
        return "/images" + key;
    }

    /**
     * Only logs a mail request in passwordMails; an unknown account or one without an email
     * answers success(false).
     */
    JsonObject forgetPassword(Req r) {
        User u = s.userByAccount(r.str("email"));
        if (u == null || u.email == null) return success(false);
        s.passwordMails.add(obj("email", u.email, "user_id", u.id, "create_at", System.currentTimeMillis()));
        return success(true);
    }

    /**
     * Binding replaces any account of that type the user had before; it fails only when the
     * account belongs to a different user.
     */
    JsonObject bindSns(Req r) {
        User u = me(r);
        SnsAccount a = checkSns(r);
        User owner = s.userBySns(a.type, a.uid);
        if (owner != null && owner.id != u.id) throw new ApiError(4000002, "account already bound to another user");
        if (a.type == 2) u.weiboUid = a.uid;
        else u.qqOpenid = a.uid;
        return success(true);
    }

    /**
     * A device is reused when its stored push_token equals the one sent (the last match wins);
     * without a push_token a new device is always made. The device is then reassigned to the
     * caller and its fields overwritten with the sent values, empty when absent.
     */
    JsonObject addDevice(Req r) {
        long user = r.me();
        String push = r.str("push_token", null);
        JsonObject d = null;
        for (JsonObject x : s.devices.values()) {
            if (push != null && push.equals(x.get("push_token").getAsString())) d = x;
        }
        if (d == null) {
            long id = s.mint(Store.DEVICE);
            d = new JsonObject();
            d.addProperty("device_id", id);
            d.addProperty("create_at", System.currentTimeMillis());
            s.devices.put(id, d);
        }
        d.addProperty("user_id", user);
        d.addProperty("push_token", push == null ? "" : push);
        for (String k : new String[]{"type", "mac", "imei", "device_name", "push_type", "server_type"}) d.addProperty(k, r.str(k, ""));
        return obj("device_id", d.get("device_id"), "device_type", r.num("type", 2), "imei", r.str("imei", null),
                "mac_address", r.str("mac", null), "device_name", r.str("device_name", null), "state", 1, "create_at", d.get("create_at"));
    }

    /**
     * Only the owning user can remove a device; anything else answers success(false).
     */
    JsonObject deleteDevice(Req r) {
        long user = r.me();
        JsonObject d = s.devices.get(r.lng("device_id"));
        if (d == null || d.get("user_id").getAsLong() != user) return success(false);
        s.devices.remove(r.lng("device_id"));
        return success(true);
    }

    /** My Weibo/QQ friends who have an account here. */
    JsonArray snsFriends(Req r) {
        User u = me(r);
        Set<Long> ids = new LinkedHashSet<>();
        for (SnsAccount a : new SnsAccount[]{u.weiboUid == null ? null : s.snsAccount(2, u.weiboUid), u.qqOpenid == null ? null : s.snsAccount(3, u.qqOpenid)}) {
            if (a == null) continue;
            for (String f : a.friends) {
                User friend = s.userBySns(a.type, f);
                if (friend != null && friend.id != u.id) ids.add(friend.id);
            }
        }
        return (JsonArray) el(views(r).users(ids));
    }

    /** Follows; false when already following. */
    boolean follow(long from, long to) {
        if (from == to || s.isFollowing(from, to)) return false;
        if (s.followingOf(from).size() >= 2000) throw new ApiError(4040402, "follow limit reached");
        s.follow(from, to, System.currentTimeMillis());
        s.notify(to, from, FOLLOW, from, null);
        return true;
    }

    /**
     * Unknown ids and users already followed are passed over silently; a follow-limit error stops
     * the loop, and follows made before it stay in place.
     */
    JsonObject batchFollow(Req r) {
        long me = r.me();
        for (long id : ids(r.str("user_ids"))) if (s.users.containsKey(id)) follow(me, id);
        return success(true);
    }

    /**
     * Follows every user carrying any of the tags, within the city when city_id is above 1; the
     * caller is skipped because follow refuses self.
     */
    JsonObject followByTags(Req r) {
        long me = r.me();
        Set<Integer> tags = new HashSet<>();
        for (long t : ids(r.str("tags"))) tags.add((int) t);
        int city = r.num("city_id", 0);
        for (User u : s.users.values()) {
            boolean tagged = false;
            for (int t : u.tags) tagged |= tags.contains(t);
            if (tagged && (city <= 1 || u.cityId == city)) follow(me, u.id);
        }
        return success(true);
    }

    // ---- timelines, banners, deals, favourites

    JsonArray homeTimeline(Req r) {
        long me = r.me();
        Set<Long> actors = new HashSet<>(s.followingOf(me));
        actors.add(me);
        return timeline(r, e -> actors.contains(e.actorId), true);
    }

    /**
     * This route reads the city from ct_id. Restaurant banners whose restaurant no longer exists
     * are dropped; restaurant banners carry its id and distance, all others an absolute url.
     */
    JsonObject banners(Req r) {
        int city = r.num("ct_id", 1);
        Views v = views(r);
        JsonArray out = new JsonArray();
        for (JsonObject b : s.banners) {
            if (city > 1 && b.get("city_id").getAsInt() != city) continue;
            JsonObject o = obj("type", b.get("type"), "title", b.get("title"), "description", b.get("description"),
                    "img", v.abs(b.get("img").getAsString()));
            if ("restaurant".equals(b.get("type").getAsString())) {
                Restaurant x = s.restaurants.get(b.get("restaurant_id").getAsLong());
                if (x == null) continue;
                o.addProperty("restaurant_id", x.id);
                o.addProperty("dist", v.distanceTo(x.lat, x.lng));
            } else {
                o.addProperty("url", v.abs(b.get("url").getAsString()));
            }
            out.add(o);
        }
        return obj("content", out);
    }

    /**
     * The label filter applies only to deals that have label_ids. Each kept deal gets a distance
     * property, then results go nearest first and, at equal distance, by hotweight, highest first.
     * page counts from 0: page 1 with count 20 gives items 20 to 39.
     */
    JsonArray searchDeals(Req r) {
        int city = r.num("city_id", 1), label = r.num("label_id", 0);
        Views v = views(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : v.deals(0, true)) {
            Restaurant x = s.restaurants.get(d.getAsJsonObject("extension").get("restaurant_id").getAsLong());
            if (x == null || (city > 1 && x.cityId != city)) continue;
            if (label != 0 && d.has("label_ids") && !d.getAsJsonArray("label_ids").contains(new JsonPrimitive(label))) continue;
            d.addProperty("distance", v.distanceTo(x.lat, x.lng));
            found.add(d);
        }
        found.sort(Comparator.comparingDouble((JsonObject d) -> d.get("distance").getAsDouble())
                .thenComparing(d -> -d.get("hotweight").getAsInt()));
        int count = Math.max(1, r.num("count", PAGE)), from = r.num("page", 0) * count;
        return (JsonArray) el(found.subList(Math.min(from, found.size()), Math.min(from + count, found.size())));
    }

    /**
     * e.id == e.referId keeps only a review's own entry, dropping favourite entries that refer to
     * the same review; there is no city filter.
     */
    JsonArray activityFeeds(Req r) {
        long activity = r.lng("activity_id");
        return timeline(r, e -> Store.kind(e.referId) == Store.REVIEW && e.id == e.referId && s.reviews.get(e.referId).activityId == activity, false);
    }

    /**
     * feed_id, when given, must be a review of this restaurant. A restaurant already favourited
     * answers success without changes. With a source review, a type-4 entry with a fresh id is
     * added and the review's author notified; the Fav keeps feedId so unfavouriting can remove
     * that entry.
     */
    JsonObject favRestaurant(Req r) {
        long me = r.me();
        Restaurant x = restaurant(r);
        long feedId = r.lng("feed_id", 0);
        Review source = feedId == 0 ? null : s.review(feedId);
        if (feedId != 0 && (source == null || source.restaurantId != x.id)) throw new ApiError(4040101, "review not found for this restaurant");
        Map<Long, Store.Fav> favs = s.favsOf(me);
        if (favs.containsKey(x.id)) return success(true);
        long now = System.currentTimeMillis();
        favs.put(x.id, new Store.Fav(feedId, now));
        if (source != null) {
            s.addEntry(s.mint(Store.REVIEW), 4, me, source.id, now);
            s.notify(source.authorId, me, FAV, source.id, null);
        }
        return success(true);
    }

    /**
     * Answers true when at least one id was a favourite; for each removed favourite that came from
     * a review, the caller's type-4 entry for that review goes too.
     */
    JsonObject unfavRestaurants(Req r, String csv) {
        long me = r.me();
        boolean any = false;
        for (long id : ids(csv)) {
            Store.Fav f = s.favsOf(me).remove(id);
            if (f == null) continue;
            any = true;
            if (f.feedId != 0) s.removeEntries(f.feedId, 4, me);
        }
        return success(any);
    }

    /**
     * Favouriting adds a type-5 entry referring to the list and notifies its author; a repeated
     * favourite changes nothing.
     */
    JsonObject favList(Req r) {
        long me = r.me();
        RankingList l = listOf(r);
        if (s.listFavsOf(me).containsKey(l.id)) return success(true);
        long now = System.currentTimeMillis();
        s.listFavsOf(me).put(l.id, now);
        s.addEntry(s.mint(Store.REVIEW), 5, me, l.id, now);
        s.notify(l.authorId, me, FAV, l.id, null);
        return success(true);
    }

    /**
     * The id is read directly rather than through listOf, so a list that has since been deleted
     * can still be unfavourited.
     */
    JsonObject unfavList(Req r) {
        long me = r.me();
        long id = r.lng("ranking_list_id");
        if (s.listFavsOf(me).remove(id) == null) return success(false);
        s.removeEntries(id, 5, me);
        return success(true);
    }

    // ---- feeds

    JsonObject showFeed(Req r) {
        long id = r.lng("feed_id");
        Entry e = s.entries.get(id);
        if (e == null || !live(e)) throw new ApiError(4040101, "feed not found");
        return views(r).feed(e);
    }

    /**
     * Marks the review deleted, removes its entries and comments, and takes back exactly the
     * points createReview gave: with 3 images and 1 list, 2+3+1 = 6 were added and 6 are
     * subtracted.
     */
    JsonObject destroyFeed(Req r) {
        long me = r.me();
        Review v = s.review(r.lng("feed_id"));
        if (v == null) throw new ApiError(4040101, "feed not found");
        if (v.authorId != me) throw new ApiError(4030002, "not your feed");
        v.deleted = true;
        s.removeEntries(v.id, 0, 0);
        s.comments.values().removeIf(c -> c.targetId == v.id);
        s.addPoints(me, -2 - v.images.size() - v.lists.size());
        return success(true);
    }

    /**
     * Every call issues 9 new image ids owned by the caller; the client then uploads each picture
     * as /feed/<id> before naming the ids in create_with_image_ids.
     */
    JsonArray imageIds(Req r) {
        long me = r.me();
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            long id = s.mint(Store.IMAGE);
            s.imageIds.put(id, me);
            out.add(id);
        }
        return (JsonArray) el(out);
    }

    /** image_ids: ids from /2/feed/ids.json of this user, already uploaded to the Upyun stand-in as /feed/<id>. */
    List<String> imagesById(Req r) {
        long me = r.me();
        List<String> out = new ArrayList<>();
        for (long id : ids(r.str("image_ids", null))) {
            if (!Long.valueOf(me).equals(s.imageIds.get(id))) throw new ApiError(4000001, "image id " + id + " was not issued to you");
            if (!s.images.containsKey("/feed/" + id)) throw new ApiError(4000001, "image " + id + " is not uploaded");
            out.add("/images/feed/" + id);
        }
        return out;
    }

    /**
     * Only parts named pics are stored, each under /feed/.
     */
    List<String> imagesFromParts(Req r) {
        r.me();
        List<String> out = new ArrayList<>();
        for (Part p : r.files.values()) if (p.name.equals("pics")) out.add(storeImage("/feed/", p));
        return out;
    }

    /**
     * type 1 or 2 is the verdict (searchRestaurants counts type 1 as up and the rest as down),
     * level runs 1 to 3. The event is that of the caller's order when order_id is given, else the
     * first event in map order with the same type and city that has not ended. Each joined list
     * must be the caller's, and the restaurant is appended to it when absent. Points are 2 plus
     * images plus joined lists: 2 images and 1 list give 5.
     */
    JsonObject createReview(Req r, List<String> images) {
        long me = r.me();
        Restaurant x = restaurant(r);
        int type = r.num("type"), level = r.num("level");
        if (type != 1 && type != 2) throw new ApiError(4000001, "type must be 1 or 2");
        if (level < 1 || level > 3) throw new ApiError(4000001, "level must be 1 to 3");
        Review v = new Review();
        v.id = s.mint(Store.REVIEW);
        v.authorId = me;
        v.restaurantId = x.id;
        v.type = type;
        v.level = level;
        v.content = r.str("content", "");
        v.avgPrice = (float) r.dbl("avg_price", 0);
        v.images = images;
        v.activityType = r.num("activity_type", 0);
        v.source = r.header("x-garrorix-version") != null && r.header("x-garrorix-version").startsWith("Android") ? "Android" : "Garrorix";
        v.createAt = System.currentTimeMillis();
        long orderId = r.lng("order_id", 0);
        if (orderId != 0) {
            v.activityId = ownOrder(r, orderId).activityId;
        } else if (v.activityType > 0) {
            for (Activity a : s.activities.values()) {
                if (v.activityId == 0 && a.type == v.activityType && a.cityId == x.cityId && v.createAt <= a.time("end_time")) v.activityId = a.id;
            }
        }
        for (long id : ids(r.str("with_user_ids", null))) if (s.users.containsKey(id) && id != me) v.withUsers.add(id);
        for (long id : ids(r.str("join_ranking_list_ids", null))) {
            RankingList l = s.list(id);
            if (l == null || l.authorId != me) throw new ApiError(4040601, "ranking list not found");
            v.lists.add(id);
            boolean present = false;
            for (ListItem i : l.items) present |= i.restaurantId == x.id;
            if (!present) l.items.add(item(x.id, v.content, l.items.size() + 1));
        }
        s.reviews.put(v.id, v);
        s.addEntry(v.id, type, me, v.id, v.createAt);
        for (long id : v.withUsers) s.notify(id, me, WITH, v.id, null);
        s.addPoints(me, 2 + images.size() + v.lists.size());
        return views(r).reviewFeed(v);
    }

    // ---- comments and likes

    /** A review or ranking list id; returns its author. */
    long targetAuthor(long target) {
        // Store.kind tells from the id alone whether to look among reviews or lists; a missing or
        // deleted target fails with one error, which comments relies on for its existence check.
        if (Store.kind(target) == Store.REVIEW && s.review(target) != null) return s.review(target).authorId;
        if (Store.kind(target) == Store.LIST && s.list(target) != null) return s.list(target).authorId;
        throw new ApiError(4040101, "target not found");
    }

    JsonArray comments(Req r) {
        long target = r.lng("target_id");
        targetAuthor(target);
        List<Comment> all = new ArrayList<>();
        // window needs newest first, so each match is put at the front, reversing the map's
        // iteration order.
        for (Comment c : s.comments.values()) if (c.targetId == target) all.add(0, c);
        Views v = views(r);
        JsonArray out = new JsonArray();
        for (Comment c : window(all, c -> c.id, r)) out.add(v.comment(c));
        return out;
    }

    /**
     * A reply must point to a comment on the same target and notifies that comment's author with
     * REPLY.
     */
    JsonObject createComment(Req r) {
        long me = r.me();
        long target = r.lng("target_id");
        long author = targetAuthor(target);
        String content = r.str("content");
        Comment c = new Comment();
        c.id = s.mint(Store.COMMENT);
        c.targetId = target;
        c.authorId = me;
        c.content = content;
        c.createAt = System.currentTimeMillis();
        long reply = r.lng("reply_comment_id", 0);
        if (reply != 0) {
            Comment replied = s.comments.get(reply);
            if (replied == null || replied.targetId != target) throw new ApiError(4040201, "comment not found");
            c.replyId = reply;
            s.notify(replied.authorId, me, REPLY, target, content);
        }
        s.comments.put(c.id, c);
        // The target's author gets a COMMENT notice unless the replied comment is theirs, so they
        // are not notified twice for one comment.
        if (reply == 0 || s.comments.get(reply).authorId != author) s.notify(author, me, COMMENT, target, content);
        return views(r).comment(c);
    }

    /**
     * target_id must match the comment's target; either the comment's author or the target's
     * author may delete it.
     */
    JsonObject destroyComment(Req r) {
        long me = r.me();
        Comment c = s.comments.get(r.lng("comment_id"));
        if (c == null || c.targetId != r.lng("target_id")) throw new ApiError(4040201, "comment not found");
        if (c.authorId != me && targetAuthor(c.targetId) != me) throw new ApiError(4030002, "not your comment");
        s.comments.remove(c.id);
        return success(true);
    }

    /**
     * Set.add returns true only for a new like, so liking twice notifies once; unliking is silent
     * and both directions always answer success(true).
     */
    JsonObject like(Req r, boolean on) {
        long me = r.me();
        long target = r.lng("target_id");
        long author = targetAuthor(target);
        if (on && s.likesOf(target).add(me)) s.notify(author, me, LIKE, target, null);
        if (!on) s.likesOf(target).remove(me);
        return success(true);
    }

    // ---- restaurants

    JsonObject searchRestaurants(Req r) {
        int city = r.num("city_id", 1), area = r.num("area_id", 0), category = r.num("category_id", 0), tag = r.num("tag_type", 0);
        int sort = r.num("sort_type", 1);
        double radius = r.dbl("radius", 0);
        String word = r.str("word", null);
        if (word != null) s.searchWords.computeIfAbsent(city, k -> new HashMap<>()).merge(word, 1, Integer::sum);
        Views v = views(r);
        List<Restaurant> found = new ArrayList<>();
        Map<Long, Double> dist = new HashMap<>();
        Map<Long, Integer> score = new HashMap<>(), hot = new HashMap<>();
        for (Restaurant x : s.restaurants.values()) {
            if (city > 1 && x.cityId != city) continue;
            if (area != 0 && x.areaId != area && s.areas.containsKey(x.areaId) && s.areas.get(x.areaId).get("parent_id").getAsInt() != area) continue;
            if (area != 0 && !s.areas.containsKey(x.areaId)) continue;
            if (category != 0 && x.categoryId != category) continue;
            if (word != null && !(x.name.contains(word) || x.address.contains(word) || s.categories.getOrDefault(x.categoryId, "").contains(word))) continue;
            if (tag != 0 && !hasTag(x, tag)) continue;
            // score is up minus down reviews and hot is all reviews plus favourites: 3 up, 1 down
            // and 2 favourites give score 2 and hot 6. sort_type 2 orders by distance, 3 by score,
            // anything else by hot, highest first.
            double d = v.distanceTo(x.lat, x.lng);
            if (radius > 0 && d > radius) continue;
            found.add(x);
            dist.put(x.id, d);
            int up = 0, down = 0;
            for (Review rv : v.reviewsOf(x)) if (rv.type == 1) up++; else down++;
            score.put(x.id, up - down);
            hot.put(x.id, up + down + v.favoritedCount(x));
        }
        if (sort == 2) found.sort(Comparator.comparingDouble(x -> dist.get(x.id)));
        else if (sort == 3) found.sort(Comparator.comparingInt((Restaurant x) -> score.get(x.id)).reversed());
        else found.sort(Comparator.comparingInt((Restaurant x) -> hot.get(x.id)).reversed());
        List<JsonElement> all = new ArrayList<>();
        for (Restaurant x : found) all.add(v.restaurant(x));
        return withoutTotal(Views.page(all, r.num("cursor", 0), r.num("count", PAGE)));
    }

    /** TagType 1–5 are restaurant tags; 6 hot, 7 new, 8 wait, 9 dianping-hot are feature_state bits. */
    static boolean hasTag(Restaurant x, int tag) {
        // Indexed by tag: tag 6 tests bit 1<<1, 7 tests 1<<2, 8 tests 1<<4 and 9 tests 1<<3; tags
        // outside 6..9 scan the restaurant's tag objects. createRestaurant sets 1<<2, so a new
        // restaurant matches tag 7.
        int[] bits = {0, 0, 0, 0, 0, 0, 1 << 1, 1 << 2, 1 << 4, 1 << 3};
        if (tag >= 6 && tag <= 9) return (x.featureState & bits[tag]) != 0;
        for (JsonElement t : x.tags) if (t.getAsJsonObject().get("tag_type").getAsInt() == tag) return true;
        return false;
    }

    /** Only type 1 (a word) parses in the app: restaurant and category names that contain q. */
    JsonArray autocomplete(Req r) {
        String q = r.str("q");
        int city = r.num("city_id", 1);
        Set<String> words = new LinkedHashSet<>();
        for (Restaurant x : s.restaurants.values()) if ((city <= 1 || x.cityId == city) && x.name.contains(q)) words.add(x.name);
        for (String c : s.categories.values()) if (c.contains(q)) words.add(c);
        JsonArray out = new JsonArray();
        for (String w : words) out.add(obj("type", 1, "content", w));
        return out;
    }

    JsonArray restaurantTimeline(Req r, boolean friends) {
        Restaurant x = restaurant(r);
        Views v = views(r);
        List<Review> found = new ArrayList<>();
        // Friends' reviews and everyone else's are split by isFriend, one route for each side.
        for (Review rv : v.reviewsOf(x)) if (v.isFriend(rv.authorId) == friends) found.add(rv);
        JsonArray out = new JsonArray();
        for (Review rv : window(found, rv -> rv.id, r)) out.add(v.reviewFeed(rv));
        return out;
    }

    /**
     * Restaurants the caller reviewed, ordered by their latest review id, each listed once.
     */
    JsonArray evaluated(Req r) {
        long me = r.me();
        int city = r.num("city_id", 1);
        Set<Long> ids = new LinkedHashSet<>();
        List<Review> mine = s.liveReviews();
        mine.sort(Comparator.comparingLong((Review v) -> v.id).reversed());
        for (Review v : mine) if (v.authorId == me && (city <= 1 || s.restaurants.get(v.restaurantId).cityId == city)) ids.add(v.restaurantId);
        Views v = views(r);
        JsonArray out = new JsonArray();
        for (long id : ids) out.add(v.restaurant(s.restaurants.get(id)));
        return out;
    }

    /** The restaurant's deals, with the id of the viewer's paid order of an event held there (0 when none). */
    JsonArray productSummaries(Req r) {
        Restaurant x = restaurant(r);
        JsonArray out = new JsonArray();
        for (JsonObject d : views(r).deals(x.id, false)) {
            long order = 0;
            for (Order o : s.orders.values()) {
                Activity a = s.activities.get(o.activityId);
                // status 2 or above counts as paid (pay sets 2); with several matching orders the
                // last one in map order wins.
                if (o.userId == r.viewer && o.status >= 2 && a != null && a.time("restaurant_id") == x.id) order = o.id;
            }
            out.add(obj("product_id", d.get("product_id"), "order_id", order, "short_name", d.getAsJsonObject("extension").get("short_name")));
        }
        return out;
    }

    JsonObject reportRestaurant(Req r) {
        // Checks that the restaurant exists before logging the report.
        restaurant(r);
        return record(s.reports, r);
    }

    /**
     * The name is trimmed and must be unique within the city. The area is copied from the nearest
     * existing restaurant of the same city, and the answer is built without a viewer position.
     */
    JsonObject createRestaurant(Req r) {
        long me = r.me();
        int city = r.num("city_id"), category = r.num("category_id");
        if (!s.cities.containsKey(city)) throw new ApiError(4000001, "unknown city");
        if (!s.categories.containsKey(category)) throw new ApiError(4000001, "unknown category");
        String name = r.str("restaurant_name").trim();
        for (Restaurant x : s.restaurants.values()) if (x.cityId == city && x.name.equals(name)) throw new ApiError(4000001, "restaurant exists");
        Restaurant x = new Restaurant();
        x.id = s.mint(Store.RESTAURANT);
        x.name = name;
        x.address = r.str("address");
        x.cityId = city;
        x.categoryId = category;
        x.lat = r.dbl("latitude", 0);
        x.lng = r.dbl("longitude", 0);
        x.price = "";
        x.businessTime = "";
        x.featureState = 1 << 2;
        double nearest = Double.MAX_VALUE;
        for (Restaurant other : s.restaurants.values()) {
            double d = Store.distance(x.lat, x.lng, other.lat, other.lng);
            if (other.cityId == city && d < nearest) {
                nearest = d;
                x.areaId = other.areaId;
            }
        }
        s.restaurants.put(x.id, x);
        return new Views(s, me, Double.NaN, Double.NaN).restaurant(x);
    }

    JsonObject favoriteRestaurants(Req r) {
        // A positive user_id shows that user's favourites, otherwise the caller's.
        long user = r.lng("user_id", 0) > 0 ? userOf(r.lng("user_id")).id : r.me();
        Views v = views(r);
        List<Map.Entry<Long, Store.Fav>> favs = new ArrayList<>(s.favsOf(user).entrySet());
        // sort_type 0 orders by distance from the request position; any other value puts the
        // newest favourite first.
        if (r.num("sort_type", 1) == 0) {
            favs.sort(Comparator.comparingDouble(e -> v.distanceTo(s.restaurants.get(e.getKey()).lat, s.restaurants.get(e.getKey()).lng)));
        } else {
            favs.sort(Comparator.comparingLong((Map.Entry<Long, Store.Fav> e) -> e.getValue().createAt).reversed());
        }
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<Long, Store.Fav> e : favs) all.add(v.restaurant(s.restaurants.get(e.getKey())));
        return withoutTotal(Views.page(all, r.num("cursor", 0), PAGE));
    }

    // ---- metadata

    /** The city from city_id, else from the position. */
    int cityOf(Req r) {
        // city_id wins over the position; with neither, the request fails.
        if (r.has("city_id")) return r.num("city_id");
        double lat = r.dbl("latitude", Double.NaN), lng = r.dbl("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError(4000001, "city_id or position required");
        return s.nearestCity(lat, lng).get("city_id").getAsInt();
    }

    JsonArray areas(Req r, boolean hotOnly) {
        int city = cityOf(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : s.areas.values()) {
            if (a.get("city_id").getAsInt() != city) continue;
            boolean top = a.get("parent_id").getAsInt() == 0;
            boolean hot = a.has("hot") && a.get("hot").getAsBoolean();
            // Hot-only answers hot areas at any level without their sub-areas; otherwise only
            // top-level areas (parent 0) with sub_areas nested recursively.
            if (hotOnly ? hot : top) out.add(area(a, !hotOnly));
        }
        return out;
    }

    JsonObject area(JsonObject a, boolean withSubs) {
        JsonObject o = obj("area_id", a.get("area_id"), "area_name", a.get("area_name"), "city_id", a.get("city_id"));
        if (withSubs && a.has("sub_areas")) {
            JsonArray subs = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("sub_areas")) subs.add(area(e.getAsJsonObject(), true));
            o.add("sub_areas", subs);
        }
        return o;
    }

    /** All categories; with a city, those of its restaurants first. */
    JsonArray foodCategories(Req r) {
        // The linked set puts the city's categories first, in restaurant order, then adds every
        // other category once.
        Set<Integer> ids = new LinkedHashSet<>();
        if (r.has("city_id") || r.has("latitude")) {
            int city = cityOf(r);
            for (Restaurant x : s.restaurants.values()) if (x.cityId == city) ids.add(x.categoryId);
        }
        ids.addAll(s.categories.keySet());
        JsonArray out = new JsonArray();
        for (int id : ids) out.add(obj("category_id", id, "category_name", s.categories.get(id)));
        return out;
    }

    // ---- ranking lists

    static ListItem item(long restaurantId, String content, int index) {
        ListItem i = new ListItem();
        i.restaurantId = restaurantId;
        i.content = content;
        i.index = index;
        return i;
    }

    /** ranking_list_objects: [{"content","index","restaurant_id"}] or the same with a nested "restaurant". */
    List<ListItem> items(String json) {
        List<ListItem> out = new ArrayList<>();
        JsonArray a;
        try {
            a = new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(4000001, "ranking_list_objects is not a JSON array");
        }
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            long id = o.has("restaurant_id") ? o.get("restaurant_id").getAsLong() : 0;
            if (id == 0 && o.has("restaurant")) id = o.getAsJsonObject("restaurant").get("restaurant_id").getAsLong();
            restaurantOf(id);
            out.add(item(id, o.has("content") && !o.get("content").isJsonNull() ? o.get("content").getAsString() : "",
                    o.has("index") ? o.get("index").getAsInt() : out.size() + 1));
        }
        out.sort(Comparator.comparingInt(i -> i.index));
        for (int i = 0; i < out.size(); i++) out.get(i).index = i + 1;
        return out;
    }

    /**
     * The list gets a type-3 entry with a fresh id of its own. Points are 5 plus one per item with
     * text: 4 items, 3 of them with text, give 8; they are stored on the list so destroyList can
     * subtract the same amount.
     */
    JsonObject createList(Req r) {
        long me = r.me();
        RankingList l = new RankingList();
        l.id = s.mint(Store.LIST);
        l.authorId = me;
        l.name = r.str("name");
        l.content = r.str("content", "");
        l.type = r.num("type", 1);
        if (l.type != 1 && l.type != 2) throw new ApiError(4000001, "type must be 1 or 2");
        l.items = items(r.str("ranking_list_objects"));
        if (r.files.containsKey("pic")) l.image = storeImage("/rankinglist/", r.files.get("pic"));
        l.createAt = System.currentTimeMillis();
        s.lists.put(l.id, l);
        s.addEntry(s.mint(Store.REVIEW), 3, me, l.id, l.createAt);
        l.points = 5;
        for (Store.ListItem i : l.items) if (!i.content.isEmpty()) l.points++;
        s.addPoints(me, l.points);
        return views(r).list(l);
    }

    /**
     * Only content, items and picture can change, and points stay as creation set them; items are
     * replaced as a whole.
     */
    JsonObject editList(Req r) {
        long me = r.me();
        RankingList l = listOf(r);
        if (l.authorId != me) throw new ApiError(4030002, "not your ranking list");
        if (r.params.containsKey("content")) l.content = r.params.get("content");
        if (r.has("ranking_list_objects")) l.items = items(r.str("ranking_list_objects"));
        if (r.files.containsKey("pic")) l.image = storeImage("/rankinglist/", r.files.get("pic"));
        return views(r).list(l);
    }

    /**
     * The list is only marked deleted, keeping its id known to listOf and to favourites.
     */
    JsonObject destroyList(Req r) {
        long me = r.me();
        RankingList l = listOf(r);
        if (l.authorId != me) throw new ApiError(4030002, "not your ranking list");
        l.deleted = true;
        s.removeEntries(l.id, 0, 0);
        s.addPoints(me, -l.points);
        return success(true);
    }

    /**
     * Matches name or description, newest list first, without paging.
     */
    JsonArray searchLists(Req r) {
        String word = r.str("word");
        Views v = views(r);
        JsonArray out = new JsonArray();
        List<RankingList> all = new ArrayList<>(s.lists.values());
        all.sort(Comparator.comparingLong((RankingList l) -> l.id).reversed());
        for (RankingList l : all) if (!l.deleted && (l.name.contains(word) || l.content.contains(word))) out.add(v.list(l));
        return out;
    }

    JsonObject createdLists(Req r) {
        long user = userOf(r.lng("user_id")).id;
        // Type 3 means every type.
        int type = r.num("type", 3);
        Views v = views(r);
        List<RankingList> all = new ArrayList<>(s.lists.values());
        all.sort(Comparator.comparingLong((RankingList l) -> l.id).reversed());
        List<JsonElement> out = new ArrayList<>();
        for (RankingList l : all) if (!l.deleted && l.authorId == user && (type == 3 || l.type == type)) out.add(v.list(l));
        return withoutTotal(Views.page(out, r.num("cursor", 0), PAGE));
    }

    JsonObject favoriteLists(Req r) {
        long user = userOf(r.lng("user_id")).id;
        Views v = views(r);
        List<Map.Entry<Long, Long>> favs = new ArrayList<>(s.listFavsOf(user).entrySet());
        // Most recently favourited first.
        favs.sort(Comparator.comparingLong((Map.Entry<Long, Long> e) -> e.getValue()).reversed());
        List<JsonElement> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : favs) out.add(v.list(s.lists.get(e.getKey())));
        return withoutTotal(Views.page(out, r.num("cursor", 0), PAGE));
    }

    // ---- notifications, feedback

    JsonObject resetUnread(Req r) {
        me(r).lastReadNote = s.notes.isEmpty() ? 0 : s.notes.lastKey();
        return success(true);
    }

    /**
     * Notes that v.note turns into null are dropped before paging, so since_id and max_id refer to
     * notification_id values of shown notes.
     */
    JsonArray notifications(Req r) {
        long me = r.me();
        Views v = views(r);
        List<JsonObject> all = new ArrayList<>();
        for (Note n : s.notes.descendingMap().values()) {
            if (n.toUser != me) continue;
            JsonObject o = v.note(n);
            if (o != null) all.add(o);
        }
        return (JsonArray) el(window(all, o -> o.get("notification_id").getAsLong(), r));
    }

    JsonObject feedback(Req r) {
        r.str("content");
        return record(s.feedback, r);
    }

    // ---- users

    JsonObject follow(Req r) {
        long me = r.me();
        User u = userOf(r.lng("user_id"));
        if (u.id == me) throw new ApiError(4000001, "cannot follow yourself");
        if (!follow(me, u.id)) throw new ApiError(4040401, "already following");
        return success(true);
    }

    /**
     * Answers false when there was no follow to remove.
     */
    JsonObject unfollow(Req r) {
        long me = r.me();
        User u = userOf(r.lng("user_id"));
        return success(s.follows.containsKey(me) && s.follows.get(me).remove(u.id) != null);
    }

    JsonObject bilateral(Req r) {
        long user = userOf(r.lng("user_id")).id;
        List<Long> mutual = new ArrayList<>();
        for (long id : s.followingOf(user)) if (s.isFollowing(id, user)) mutual.add(id);
        return userPage(r, mutual);
    }

    /** With tags: experts with those tags in the city; without: the newest users. Never the viewer. */
    JsonArray recommendUsers(Req r) {
        List<User> all = new ArrayList<>(s.users.values());
        all.sort(Comparator.comparingLong((User u) -> u.createAt).reversed());
        Set<Integer> tags = new HashSet<>();
        for (long t : ids(r.str("tags", null))) tags.add((int) t);
        int city = r.num("city_id", 1), count = r.num("count", PAGE), cursor = r.num("cursor", 0);
        List<Long> found = new ArrayList<>();
        for (User u : all) {
            if (u.id == r.viewer) continue;
            boolean tagged = tags.isEmpty();
            for (int t : u.tags) tagged |= tags.contains(t);
            if (tagged && (tags.isEmpty() || city <= 1 || u.cityId == city)) found.add(u.id);
        }
        return (JsonArray) el(views(r).users(found.subList(Math.min(cursor, found.size()), Math.min(cursor + count, found.size()))));
    }

    /** Users of the city ordered by reviews posted in the last 7 days, then points. */
    JsonArray topUsers(Req r) {
        int city = r.num("city_id", 1), count = r.num("count", 10);
        long since = System.currentTimeMillis() - 7 * 24 * Store.HOUR;
        Map<Long, Integer> week = new HashMap<>();
        for (Review v : s.liveReviews()) if (v.createAt >= since) week.merge(v.authorId, 1, Integer::sum);
        List<User> all = new ArrayList<>();
        for (User u : s.users.values()) if (city <= 1 || u.cityId == city) all.add(u);
        // Both keys are reversed: more reviews this week first, then more points. A has 3 reviews
        // and 10 points, B 3 and 50, C 5 and 0: the order is C, B, A.
        all.sort(Comparator.comparingInt((User u) -> week.getOrDefault(u.id, 0)).thenComparingLong(u -> u.points).reversed());
        List<Long> ids = new ArrayList<>();
        for (User u : all.subList(0, Math.min(count, all.size()))) ids.add(u.id);
        return (JsonArray) el(views(r).users(ids));
    }

    JsonArray searchUsers(Req r) {
        String q = r.str("q").toLowerCase();
        List<Long> ids = new ArrayList<>();
        // Case-insensitive substring match on the nick, in map order, without paging.
        for (User u : s.users.values()) if (u.nick.toLowerCase().contains(q)) ids.add(u.id);
        return (JsonArray) el(views(r).users(ids));
    }

    /** The user and the people they follow, by points. */
    JsonObject pointRank(Req r) {
        User user = userOf(r.lng("user_id"));
        List<User> all = new ArrayList<>();
        // The user is added before their followees, so the stable sort keeps them ahead of anyone
        // with equal points; index is their 1-based place.
        all.add(user);
        for (long id : s.followingOf(user.id)) all.add(s.users.get(id));
        all.sort(Comparator.comparingLong((User u) -> u.points).reversed());
        JsonArray list = new JsonArray();
        Views v = views(r);
        for (User u : all) list.add(obj("user_id", u.id, "nick_name", u.nick, "point", u.points, "avatar_image_url", v.abs(u.avatar)));
        return obj("index", all.indexOf(user) + 1, "point", user.points, "list", list);
    }

    JsonObject updateUser(Req r) {
        User u = me(r);
        if (r.has("nick_name")) {
            checkNick(r.str("nick_name"), u.id);
            u.nick = r.str("nick_name");
        }
        // Each field changes only when sent; gender 1 stays 1 and every other value becomes 0.
        if (r.has("gender")) u.gender = r.num("gender") == 1 ? 1 : 0;
        if (r.has("city_id")) {
            if (!s.cities.containsKey(r.num("city_id"))) throw new ApiError(4000001, "unknown city");
            u.cityId = r.num("city_id");
        }
        return views(r).user(u);
    }

    JsonObject updateImage(Req r, boolean avatar) {
        User u = me(r);
        Part pic = r.files.get("pic");
        if (pic == null) throw new ApiError(4000001, "missing parameter pic");
        if (avatar) u.avatar = storeImage("/avatar/", pic);
        else u.cover = storeImage("/cover/", pic);
        return success(true);
    }

    /**
     * Boolean.parseBoolean makes anything but "true" (any case) unverify the user.
     */
    JsonObject updateVerify(Req r) {
        if (!me(r).admin) throw new ApiError(4030002, "only an administrator can verify users");
        User u = userOf(r.lng("user_id"));
        u.verified = Boolean.parseBoolean(r.str("verified"));
        u.verifiedReason = r.str("verified_reason", null);
        return success(true);
    }

    // ---- events, sign-up, orders

    JsonArray activities(Req r) {
        // page counts from 0 in pages of 10; events of city 1 are listed for every city.
        int city = r.num("city_id", 1), page = r.num("page", 0), size = 10;
        Views v = views(r);
        List<JsonObject> found = new ArrayList<>();
        for (Activity a : s.activities.values()) if (city <= 1 || a.cityId == city || a.cityId == 1) found.add(v.activity(a));
        return (JsonArray) el(found.subList(Math.min(page * size, found.size()), Math.min(page * size + size, found.size())));
    }

    /** Points: 10 per review posted for the event plus its likes. */
    JsonArray leaderboard(Req r) {
        Activity a = activityOf(r.lng("activity_id"));
        Map<Long, Integer> points = new LinkedHashMap<>();
        // Each review for the event gives its author 10 points plus its likes: two reviews with 3
        // and 0 likes give 13 + 10 = 23.
        for (Review v : s.liveReviews()) if (v.activityId == a.id) points.merge(v.authorId, 10 + s.likesOf(v.id).size(), Integer::sum);
        List<Map.Entry<Long, Integer>> ranked = new ArrayList<>(points.entrySet());
        ranked.sort((x, y) -> y.getValue() - x.getValue());
        JsonArray out = new JsonArray();
        Views v = views(r);
        for (int i = 0; i < ranked.size() && i < r.num("count", 10); i++) {
            User u = s.users.get(ranked.get(i).getKey());
            out.add(obj("user_id", u.id, "point", ranked.get(i).getValue(), "rank", i + 1, "nick_name", u.nick, "avatar_image_url", v.abs(u.avatar)));
        }
        return out;
    }

    /** The local food events (type 2) not yet ended, with their cities. */
    JsonArray activityCities(Req r) {
        JsonArray out = new JsonArray();
        for (Activity a : s.activities.values()) {
            if (a.type == 2 && System.currentTimeMillis() <= a.time("end_time")) out.add(obj("activity_id", a.id, "city_id", a.cityId));
        }
        return out;
    }

    /**
     * The number must be 1 followed by 10 digits. A new code is refused within 60 seconds of the
     * last one for the same number; the code is 6 digits, zero-padded, and is kept with its time
     * only in smsCodes.
     */
    JsonObject sendVerifyCode(Req r) {
        r.me();
        String phone = r.str("mobile_phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(4000001, "not a mobile phone number");
        String[] last = s.smsCodes.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && now - Long.parseLong(last[1]) < 60_000) throw new ApiError(4000002, "too frequent");
        s.smsCodes.put(phone, new String[]{String.format("%06d", s.random.nextInt(1_000_000)), String.valueOf(now)});
        return success(true);
    }

    /**
     * Checks run in order: code, earlier order, points, count range (minimum at least 1, maximum
     * only when above 0), stock. An earlier order blocks sign-up unless s.orderState gives it a
     * negative state. The code is removed only after all checks pass, so a refused attempt can be
     * repeated with it.
     */
    JsonObject signUpActivity(Req r) {
        User u = me(r);
        Activity a = activityOf(r.lng("activity_id"));
        int num = r.num("num");
        String phone = r.str("mobile_phone");
        String[] sms = s.smsCodes.get(phone);
        if (sms == null || !sms[0].equals(r.str("code"))) throw new ApiError(4040960, "wrong verification code");
        Order last = s.orderOf(u.id, a.id);
        if (last != null && s.orderState(last) >= 0) throw new ApiError(4040961, "already signed up");
        if (u.points < a.time("required_points")) throw new ApiError(4040962, "level too low");
        if (num < Math.max(1, a.num("min_num")) || (a.num("max_num") > 0 && num > a.num("max_num"))) throw new ApiError(4040963, "over the limit per person");
        if (a.stock < num) throw new ApiError(4040964, "sold out");
        s.smsCodes.remove(phone);
        Order o = new Order();
        o.id = s.mint(Store.ORDER);
        o.activityId = a.id;
        o.userId = u.id;
        o.num = num;
        o.phone = phone;
        o.userName = r.str("user_name");
        // Full payment or no deposit charges the member or base price per person, otherwise the
        // deposit: deposit 50 for 2 people gives unit 50 and total 100. A paid order waits (status
        // 1) with a deadline of at least 60 seconds; a free one gets status 0.
        o.unitFee = a.flag("is_full_payment") || a.num("deposit") == 0 ? (a.flag("is_member") ? a.num("member_price") : a.num("base_price")) : a.num("deposit");
        o.totalFee = o.unitFee * num;
        o.status = o.totalFee > 0 ? 1 : 0;
        if (o.status == 1) o.payDeadline = System.currentTimeMillis() + Math.max(60, a.num("remaining_pay_seconds")) * 1000L;
        // Seats are reserved at sign-up; cancelOrder gives them back.
        a.stock -= num;
        s.orders.put(o.id, o);
        return views(r).order(o);
    }

    Order ownOrder(Req r, long id) {
        long me = r.me();
        Order o = s.orders.get(id);
        // Someone else's order is reported exactly as a missing one.
        if (o == null || o.userId != me) throw new ApiError(4040902, "order not found");
        return o;
    }

    JsonObject cancelOrder(Req r) {
        Order o = ownOrder(r, r.lng("order_id"));
        int state = s.orderState(o);
        // Only orders in state 0 or 1 can be cancelled; cancelling sets status -1 and returns the
        // seats to the event.
        if (state != 0 && state != 1) return success(false);
        o.status = -1;
        s.activities.get(o.activityId).stock += o.num;
        return success(true);
    }

    /** By order id (a user-activity id from a push), or by event id: the viewer's order for it. */
    JsonObject orderOfUserActivity(Req r) {
        long id = r.lng("user_activity_id");
        // The id is first tried as an order id, then as an event id for the caller's order.
        Order o = s.orders.containsKey(id) ? ownOrder(r, id) : s.orderOf(r.me(), id);
        if (o == null) throw new ApiError(4040902, "order not found");
        return views(r).order(o);
    }

    /** Signs the payment order string (HMAC-SHA256 with the server key, Base64); valid while the order waits for payment. */
    JsonObject signOrder(Req r) {
        Order o = ownOrder(r, r.lng("order_id"));
        String info = r.str("order_info");
        // sign stays null unless the order is in state 1; order_info is signed exactly as sent.
        boolean valid = s.orderState(o) == 1;
        String sign = null;
        if (valid) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(s.signKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                sign = Base64.getEncoder().encodeToString(mac.doFinal(info.getBytes(StandardCharsets.UTF_8)));
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return obj("result", obj("valid", valid, "sign", sign));
    }

    /** Marks an order paid when Alipay notifies it (only a test's Alipay pays): a ticket code and a notification. */
    JsonObject pay(long orderId) {
        Order o = s.orders.get(orderId);
        if (o == null) throw new ApiError(4040902, "order not found");
        int state = s.orderState(o);
        if (state != 0 && state != 1) throw new ApiError(4000001, "order is not waiting for payment");
        o.status = 2;
        // Sets status 2, the value productSummaries counts as paid, with an 8-digit zero-padded
        // ticket code; the notice to the buyer has actor 0 and refers to the order.
        o.code = String.format("%08d", s.random.nextInt(100_000_000));
        s.notify(o.userId, 0, ACTIVITY, o.id, "报名成功：" + activityOf(o.activityId).text("name"));
        return new Views(s, o.userId, Double.NaN, Double.NaN).order(o);
    }
}
