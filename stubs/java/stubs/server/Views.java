// Replacement server (stand-in for the Garrorix backend and the Weibo, QQ and Upyun hosts, which cannot
// be reached here): builds the JSON of stored records as one viewer sees them (following/favorited/liked).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubs.server.Store.Activity;
import stubs.server.Store.Comment;
import stubs.server.Store.Entry;
import stubs.server.Store.ListItem;
import stubs.server.Store.Note;
import stubs.server.Store.Order;
import stubs.server.Store.RankingList;
import stubs.server.Store.Restaurant;
import stubs.server.Store.Review;
import stubs.server.Store.User;

final class Views {
    private final Store s;
    private final long viewer;
    private final double lat, lng;   // the request's position, NaN when not sent

    Views(Store store, long viewer, double lat, double lng) {
        this.s = store;
        this.viewer = viewer;
        this.lat = lat;
        this.lng = lng;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], el(keysAndValues[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject success(boolean ok) {
        return obj("result", obj("is_success", ok));
    }

    /** Cursor page: offset cursor, next_cursor -1 on the last page. */
    static JsonObject page(List<? extends JsonElement> all, int cursor, int count) {
        int from = Math.max(0, Math.min(cursor, all.size()));
        int to = Math.min(all.size(), from + Math.max(1, count));
        return obj("result", new ArrayList<>(all.subList(from, to)), "next_cursor", to < all.size() ? to : -1,
                "previous_cursor", from == 0 ? -1 : Math.max(0, from - count), "total_count", all.size());
    }

    /** An absolute URL for a stored path such as "/images/feed/1". */
    String abs(String path) {
        return path == null || path.isEmpty() || !path.startsWith("/") ? path : s.baseUrl + path;
    }

    JsonObject user(User u) {
        if (u == null) return null;
        int feeds = 0, lists = 0;
        for (Review r : s.reviews.values()) if (!r.deleted && r.authorId == u.id) feeds++;
        for (RankingList l : s.lists.values()) if (!l.deleted && l.authorId == u.id) lists++;
        JsonObject o = obj("user_id", u.id, "nick_name", u.nick, "avatar_image_url", abs(u.avatar), "profile_image_url", abs(u.cover),
                "city_name", s.cityName(u.cityId), "gender", u.gender, "feed_count", feeds, "verified", u.verified,
                "verified_reason", u.verifiedReason, "fans_count", s.followersOf(u.id).size(),
                "following_count", s.followingOf(u.id).size(), "credit_value", u.points, "ranking_list_count", lists,
                "fav_restaurant_count", s.favsOf(u.id).size(), "fav_rank_list_count", s.listFavsOf(u.id).size(),
                "following", viewer != 0 && s.isFollowing(viewer, u.id));
        if (u.id == viewer) o.addProperty("mobile_phone", u.phone);
        return o;
    }

    JsonObject user(long id) {
        return user(s.users.get(id));
    }

    List<JsonElement> users(Collection<Long> ids) {
        List<JsonElement> out = new ArrayList<>();
        for (long id : ids) if (s.users.containsKey(id)) out.add(user(id));
        return out;
    }

    double distanceTo(double toLat, double toLng) {
        return Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0) ? 0 : Store.distance(lat, lng, toLat, toLng);
    }

    int favoritedCount(Restaurant r) {
        int n = 0;
        for (Map<Long, Store.Fav> favs : s.restaurantFavs.values()) if (favs.containsKey(r.id)) n++;
        return n;
    }

    List<Review> reviewsOf(Restaurant r) {
        List<Review> out = new ArrayList<>();
        for (Review v : s.reviews.values()) if (!v.deleted && v.restaurantId == r.id) out.add(v);
        out.sort(Comparator.comparingLong((Review v) -> v.id).reversed());
        return out;
    }

    List<JsonElement> photos(Restaurant r) {
        List<JsonElement> out = new ArrayList<>();
        for (Review v : reviewsOf(r)) {
            User a = s.users.get(v.authorId);
            for (String img : v.images) {
                out.add(obj("image_url", abs(img), "feed_id", v.id, "feed_type", v.type, "content", v.content, "user_id", a.id,
                        "nick_name", a.nick, "avatar_image_url", abs(a.avatar), "create_at", v.createAt));
            }
        }
        return out;
    }

    String areaName(int id) {
        JsonObject a = s.areas.get(id);
        return a == null ? "" : a.get("area_name").getAsString();
    }

    JsonObject restaurant(Restaurant r) {
        int recommend = 0, debunk = 0;
        for (Review v : reviewsOf(r)) if (v.type == 1) recommend++; else debunk++;
        List<JsonElement> photos = photos(r);
        return obj("restaurant_id", r.id, "restaurant_name", r.name, "restaurant_address", r.address,
                "restaurant_phone_numbers", r.phones, "city_id", r.cityId, "city_name", s.cityName(r.cityId),
                "area_name", areaName(r.areaId), "category_name", s.categories.getOrDefault(r.categoryId, ""),
                "latitude", r.lat, "longitude", r.lng, "distance", distanceTo(r.lat, r.lng), "price", r.price,
                "business_time", r.businessTime, "cover_image_count", photos.size(),
                "cover_image_urls", photos.subList(0, Math.min(3, photos.size())),
                "favorited", viewer != 0 && s.favsOf(viewer).containsKey(r.id), "favorited_count", favoritedCount(r),
                "feature_state", r.featureState, "state", r.state, "recommend_feed_count", recommend, "debunk_feed_count", debunk);
    }

    /** The restaurant page: adds tags, feed infos, the most liked review and the deals on sale. */
    JsonObject restaurantFull(Restaurant r) {
        JsonObject o = restaurant(r);
        o.add("tags", r.tags);
        JsonObject info = feedInfo(r);
        o.add("feed_infos", obj("friend_feed", info.get("friend_feed"), "friend_feed_count", info.get("friend_feed_count"),
                "not_friend_feed_count", info.get("not_friend_feed_count"), "trust_feed", info.get("trust_feed")));
        Review best = null;
        for (Review v : reviewsOf(r)) if (best == null || s.likesOf(v.id).size() > s.likesOf(best.id).size()) best = v;
        o.add("valuable_feed", best == null ? JsonNull.INSTANCE : reviewFeed(best));
        o.add("sealing_product_list", el(deals(r.id, true)));
        return o;
    }

    boolean isFriend(long author) {
        return viewer != 0 && (author == viewer || s.isFollowing(viewer, author));
    }

    /** Newest review by people the viewer follows, newest by others, the best review by a verified author. */
    JsonObject feedInfo(Restaurant r) {
        Review friend = null, other = null, trust = null;
        int friends = 0, others = 0;
        for (Review v : reviewsOf(r)) {
            if (isFriend(v.authorId)) {
                friends++;
                if (friend == null) friend = v;
            } else {
                others++;
                if (other == null) other = v;
            }
            User a = s.users.get(v.authorId);
            if (a.verified && (trust == null || s.likesOf(v.id).size() > s.likesOf(trust.id).size())) trust = v;
        }
        return obj("friend_feed", friend == null ? null : reviewFeed(friend), "not_friend_feed", other == null ? null : reviewFeed(other),
                "trust_feed", trust == null ? null : reviewFeed(trust), "friend_feed_count", friends, "not_friend_feed_count", others);
    }

    /** Deals of a restaurant (or all when 0); onSale keeps only those selling now. */
    List<JsonObject> deals(long restaurantId, boolean onSale) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.deals) {
            long rid = d.getAsJsonObject("extension").get("restaurant_id").getAsLong();
            if (restaurantId != 0 && rid != restaurantId) continue;
            long begin = d.get("sell_begin_time").getAsLong(), end = d.get("sell_end_time").getAsLong();
            if (onSale && (now < begin || now > end)) continue;
            JsonObject o = Store.copy(d);
            JsonObject ext = o.getAsJsonObject("extension");
            if (ext.has("restaurant_logo")) ext.addProperty("restaurant_logo", abs(ext.get("restaurant_logo").getAsString()));
            if (ext.has("product_img")) {
                for (JsonElement img : ext.getAsJsonArray("product_img")) {
                    img.getAsJsonObject().addProperty("img_url", abs(img.getAsJsonObject().get("img_url").getAsString()));
                }
            }
            o.addProperty("remain_time", Math.max(0, end - now));
            if (d.has("refund_deadline")) o.addProperty("refund_remain_time", Math.max(0, d.get("refund_deadline").getAsLong() - now));
            out.add(o);
        }
        return out;
    }

    /** A review as BaseGarrorixFeed JSON. */
    JsonObject review(Review v) {
        List<JsonElement> with = users(v.withUsers);
        List<JsonElement> lists = new ArrayList<>();
        for (long id : v.lists) if (s.list(id) != null) lists.add(listBrief(s.list(id)));
        int favs = 0;
        for (Map<Long, Store.Fav> f : s.restaurantFavs.values()) {
            Store.Fav fav = f.get(v.restaurantId);
            if (fav != null && fav.feedId == v.id) favs++;
        }
        Activity a = s.activities.get(v.activityId);
        return obj("feed_type", v.type, "rating", v.level, "avg_price", v.avgPrice, "content", v.content,
                "image_urls", absAll(v.images), "author", user(v.authorId), "restaurant", restaurant(s.restaurants.get(v.restaurantId)),
                "with_users", with, "add_to_ranking_lists", lists,
                "favorited", viewer != 0 && s.favsOf(viewer).containsKey(v.restaurantId), "favorited_count", favs,
                "create_at", v.createAt, "liked", s.likesOf(v.id).contains(viewer), "like_count", s.likesOf(v.id).size(),
                "is_join_activity", a != null, "activity_type", v.activityType, "activity_id", v.activityId,
                "activity_name", a == null ? null : a.text("name"));
    }

    List<String> absAll(List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) out.add(abs(p));
        return out;
    }

    /** The timeline entry of a review (its own entry: feed_id = refer_id = review id). */
    JsonObject reviewFeed(Review v) {
        Entry e = s.entries.get(v.id);
        return feed(e != null ? e : Store.entry(v.id, v.type, v.authorId, v.id, v.createAt));
    }

    /** A GarrorixFeed: the referenced review's keys at top level (for review entries), plus feed_id, refer_id, refer_object. */
    JsonObject feed(Entry e) {
        JsonObject o;
        JsonObject refer;
        if (Store.kind(e.referId) == Store.REVIEW) {
            Review v = s.reviews.get(e.referId);
            refer = review(v);
            o = review(v);
            o.addProperty("source", v.source);
        } else {
            refer = list(s.lists.get(e.referId));
            o = new JsonObject();
            o.addProperty("source", "Android");
        }
        o.addProperty("feed_id", e.id);
        o.addProperty("refer_id", e.referId);
        o.addProperty("feed_type", e.type);
        o.add("author", user(e.actorId));
        o.addProperty("create_at", e.createAt);
        o.add("refer_object", refer);
        return o;
    }

    JsonObject listItem(ListItem i) {
        return obj("content", i.content, "index", i.index, "restaurant_id", i.restaurantId,
                "restaurant", restaurant(s.restaurants.get(i.restaurantId)));
    }

    /** Ranking-list JSON without its entries (nested in reviews). */
    JsonObject listBrief(RankingList l) {
        int favs = 0;
        for (Map<Long, Long> f : s.listFavs.values()) if (f.containsKey(l.id)) favs++;
        return obj("ranking_list_id", l.id, "name", l.name, "content", l.content, "image_url", abs(l.image), "type", l.type,
                "author", user(l.authorId), "favorited", viewer != 0 && s.listFavsOf(viewer).containsKey(l.id),
                "favorited_count", favs, "liked", s.likesOf(l.id).contains(viewer), "like_count", s.likesOf(l.id).size(),
                "create_at", l.createAt, "is_delete", l.deleted);
    }

    JsonObject list(RankingList l) {
        JsonObject o = listBrief(l);
        List<JsonElement> items = new ArrayList<>();
        for (ListItem i : l.items) items.add(listItem(i));
        o.add("ranking_list_objects", el(items));
        return o;
    }

    JsonObject comment(Comment c) {
        Comment replied = s.comments.get(c.replyId);
        return obj("comment_id", c.id, "target_id", c.targetId, "content", c.content, "create_at", c.createAt,
                "author", user(c.authorId), "is_reply_to", replied != null, "reply_to_user", replied == null ? null : user(replied.authorId));
    }

    /** A notification, or null when what it refers to is gone. */
    JsonObject note(Note n) {
        JsonObject o = obj("notification_id", n.id, "type", n.type, "from_user", user(n.fromUser), "create_at", n.createAt,
                "text", n.text, "refer_id", n.referId);
        int kind = Store.kind(n.referId);
        if (kind == Store.REVIEW) {
            Review v = s.review(n.referId);
            if (v == null) return null;
            o.add("refer_object", reviewFeed(v));
        } else if (kind == Store.LIST) {
            RankingList l = s.lists.get(n.referId);
            if (l == null) return null;
            o.add("refer_object", list(l));
        }
        return o;
    }

    JsonObject order(Order o) {
        if (o == null) return null;
        return obj("order_id", o.id, "activity_id", o.activityId, "amount", o.unitFee, "total_number", o.num,
                "total_fee", o.totalFee, "user_name", o.userName, "mobile_phone", o.phone, "identifying_code", o.code,
                "order_status", s.orderState(o));
    }

    /** An event with the stock, times and the viewer's state and order computed now. */
    JsonObject activity(Activity a) {
        JsonObject o = Store.copy(a.data);
        long now = System.currentTimeMillis();
        long begin = a.time("start_time"), end = a.time("end_time");
        Order order = viewer == 0 ? null : s.orderOf(viewer, a.id);
        int state = 1;
        if (order != null) {
            int st = s.orderState(order);
            state = st == 0 ? 2 : st == 1 ? 3 : st >= 2 ? 6 : order.timedOut ? 5 : 4;
        }
        o.remove("stock");
        for (String key : new String[]{"detail_url", "cover_url", "header_image_url", "image_url"}) {
            if (o.has(key)) o.addProperty(key, abs(o.get(key).getAsString()));
        }
        o.addProperty("remaining_count", a.stock);
        o.addProperty("is_full", a.stock <= 0);
        o.addProperty("is_active", now >= begin && now <= end);
        o.addProperty("remaining_time", Math.max(0, end - now));
        if (state == 3) o.addProperty("remaining_pay_seconds", Math.max(0, (order.payDeadline - now) / 1000));
        o.addProperty("user_activity_state", state);
        if (order != null) o.add("order", order(order));
        return o;
    }
}
