// Replacement server (stand-in for the Garrorix backend and the Weibo, QQ and Upyun hosts, which cannot be
// reached here): Upyun's form upload (/upyun-host), Weibo (/weibo), QQ (/qq), the stored images (/images)
// the hook that replaces the phone (/stub), Alipay's payment notify (/remote/pay), Xiaomi's push host (/mipush)
// and AMap's geocoding (/amap), which answers from the city data.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubs.server.Http.ApiError;
import stubs.server.Http.Part;
import stubs.server.Http.Req;
import stubs.server.Http.Resp;
import stubs.server.Store.SnsAccount;
import stubs.server.Store.Token;

import static stubs.server.Views.obj;
import static stubs.server.Views.success;

final class Hosts {
    private static final long SNS_TOKEN_LIFE = 7 * 24 * Store.HOUR;

    private final ApiServer server;
    private final Store s;

    Hosts(ApiServer server) {
        this.server = server;
        this.s = server.store;
    }

    void register() {
        server.prefix("POST /upyun-host/", this::upload);
        server.route("GET /upyun/sync.json", r -> uploadResult(r));
        server.route("POST /upyun/async.json", r -> {
            uploadResult(r);
            return success(true);
        });
        server.prefix("GET /images/", this::image);
        server.route("POST /weibo/oauth2/access_token", r -> snsLogin(r, 2));
        server.route("POST /qq/oauth2/access_token", r -> snsLogin(r, 3));
        server.route("GET /weibo/users/show.json", r -> {
            weibo(r);
            return weiboUser(account(2, r.str("uid")));
        });
        server.route("GET /weibo/friendships/friends.json", this::weiboFriends);
        server.route("POST /weibo/statuses/upload.json", this::weiboUpload);
        server.route("GET /qq/user/get_user_info", this::qqUser);
        server.route("POST /qq/t/add_pic_t", r -> qqPost(r, "add_pic_t"));
        server.route("POST /qq/share/add_share", r -> qqPost(r, "add_share"));
        server.route("GET /stub/sms", this::sms);
        server.route("POST /remote/pay/alipay_notify.json", r -> new Backend(server).pay(r.lng("out_trade_no")));
        server.route("GET /mipush/messages.json", this::pushMessages);
        server.route("GET /amap/v3/geocode/regeo", this::regeo);
        server.route("GET /amap/v3/geocode/geo", this::geo);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Upyun form upload

    static Resp upyunError(int code, String message) {
        return Resp.json(code, obj("code", code, "message", message, "url", "", "time", System.currentTimeMillis() / 1000));
    }

    /** POST /upyun-host/{bucket}: policy, signature, file. */
    Object upload(Req r) {
        String bucket = r.path.substring("/upyun-host/".length());
        String policy = r.params.get("policy"), signature = r.params.get("signature");
        Part file = r.files.get("file");
        if (policy == null || signature == null || file == null) return upyunError(400, "policy, signature and file required");
        if (!bucket.equals(s.bucket)) return upyunError(404, "bucket not found");
        if (!md5(policy + "&" + s.upyunSecret).equals(signature)) return upyunError(403, "signature error");
        JsonObject p;
        try {
            p = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return upyunError(400, "policy is not Base64 JSON");
        }
        long now = System.currentTimeMillis() / 1000;
        if (!p.has("save-key") || !p.has("expiration") || !bucket.equals(p.has("bucket") ? p.get("bucket").getAsString() : "")) {
            return upyunError(400, "policy needs save-key, expiration and this bucket");
        }
        if (p.get("expiration").getAsLong() < now) return upyunError(403, "policy expired");
        String key = p.get("save-key").getAsString();
        s.putImage(key, file.contentType, file.data);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("code", "200");
        result.put("message", "ok");
        result.put("url", key);
        result.put("time", String.valueOf(now));
        String ext = p.has("ext-param") ? p.get("ext-param").getAsString() : null;
        result.put("sign", md5("200&ok&" + key + "&" + now + "&" + s.upyunSecret + (ext == null ? "" : "&" + ext)));
        if (ext != null) result.put("ext-param", ext);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : result.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(Http.encode(e.getValue()));
        }
        if (p.has("notify-url")) {
            String notify = p.get("notify-url").getAsString();
            server.later(() -> post(notify, query.toString()));
        }
        if (p.has("return-url")) {
            String back = p.get("return-url").getAsString();
            return Resp.redirect(back + (back.contains("?") ? "&" : "?") + query);
        }
        return obj("code", 200, "message", "ok", "url", key, "time", now, "sign", result.get("sign"));
    }

    /** Upyun's server-to-server notify: a form POST; failures are only logged. */
    static void post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() >= 300) System.err.println("upyun notify to " + url + " answered " + c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            System.err.println("upyun notify to " + url + " failed: " + e);
        }
    }

    /** The upload result Upyun hands to return-url / notify-url, checked by its sign; answered as PostImageResult. */
    JsonObject uploadResult(Req r) {
        String code = r.str("code"), message = r.str("message"), url = r.str("url"), time = r.str("time"), sign = r.str("sign");
        String ext = r.str("ext-param", null);
        if (!md5(code + "&" + message + "&" + url + "&" + time + "&" + s.upyunSecret + (ext == null ? "" : "&" + ext)).equals(sign)) {
            throw new ApiError(4030005, "upload result sign does not match");
        }
        if (code.equals("200") && !s.images.containsKey(url)) throw new ApiError(4040010, "no uploaded image " + url);
        return obj("code", Integer.parseInt(code), "message", message, "url", url, "time", Long.parseLong(time), "sign", sign);
    }

    /** GET /images/<key>, ignoring a size suffix (!…, _…, @… or a trailing path segment); seed images are drawn. */
    Object image(Req r) throws IOException {
        String key = r.path.substring("/images".length());
        List<String> candidates = new ArrayList<>();
        candidates.add(key);
        candidates.add(key.replaceFirst("[!_@][^/]*$", ""));
        candidates.add(key.replaceFirst("/[^/]*$", ""));
        for (String k : candidates) {
            Store.Image img = s.images.get(k);
            if (img != null) return new Resp(200, img.contentType, img.data);
        }
        if (key.startsWith("/seed/")) {
            BufferedImage b = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(key.hashCode() & 0xffffff);
            for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) b.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(b, "png", out);
            return new Resp(200, "image/png", out.toByteArray());
        }
        throw new ApiError(4040011, "no image " + key);
    }

    // ---- Weibo and QQ

    SnsAccount account(int type, String uid) {
        SnsAccount a = s.snsAccount(type, uid);
        if (a == null) throw new ApiError(20003, 400, "user does not exists");
        return a;
    }

    /** The sign-in SDK stand-ins: an SNS account's name and password give a token. */
    JsonObject snsLogin(Req r, int type) {
        // Real Weibo and QQ OAuth2 token endpoints exchange an authorization code got through
        // their sign-in page; this stub instead matches the account name and password against the
        // stored SNS accounts, and the last matching account wins.
        SnsAccount found = null;
        for (SnsAccount a : s.snsAccounts) if (a.type == type && a.account.equals(r.str("account")) && a.password.equals(r.str("password"))) found = a;
        if (found == null) throw type == 2 ? new ApiError(21325, 400, "invalid_grant") : new ApiError(100019, 400, "wrong account or password");
        String token = (type == 2 ? "wb" : "qq") + s.hex(16);
        s.snsTokens.put(token, new Token(0, found, System.currentTimeMillis() + SNS_TOKEN_LIFE));
        return obj("access_token", token, type == 2 ? "uid" : "openid", found.uid, "expires_in", SNS_TOKEN_LIFE / 1000);
    }

    /** The Weibo account of the request's "Authorization: OAuth2 <token>". */
    SnsAccount weibo(Req r) {
        String token = r.bearer();
        if (token == null) token = r.str("access_token", null);
        Token t = token == null ? null : s.snsTokens.get(token);
        if (t == null || t.sns.type != 2) throw new ApiError(21332, 403, "invalid_access_token");
        if (t.expiresAt < System.currentTimeMillis()) throw new ApiError(21327, 403, "expired_token");
        return t.sns;
    }

    JsonObject weiboUser(SnsAccount a) {
        String avatar = s.baseUrl + "/images/seed/weibo/";
        return obj("id", Long.parseLong(a.uid), "screen_name", a.name, "name", a.name, "profile_url", "u/" + a.uid,
                "location", a.location, "gender", a.gender, "profile_image_url", avatar + "50/" + a.uid,
                "avatar_large", avatar + "180/" + a.uid, "avatar_hd", avatar + "hd/" + a.uid);
    }

    /** Weibo cursors: offset in, next_cursor 0 at the end. */
    JsonObject weiboFriends(Req r) {
        weibo(r);
        SnsAccount a = account(2, r.str("uid"));
        int count = Math.max(1, r.num("count", 50)), cursor = r.num("cursor", 0);
        List<Object> users = new ArrayList<>();
        for (int i = cursor; i < a.friends.size() && i < cursor + count; i++) {
            SnsAccount f = s.snsAccount(2, a.friends.get(i));
            if (f != null) users.add(weiboUser(f));
        }
        int next = cursor + count < a.friends.size() ? cursor + count : 0;
        return obj("users", users, "next_cursor", next, "total_number", a.friends.size());
    }

    JsonObject weiboUpload(Req r) {
        SnsAccount a = weibo(r);
        String text = r.str("status");
        Part pic = r.files.get("pic");
        if (pic == null) throw new ApiError(10016, 400, "miss required parameter (pic)");
        long id = s.mint(Store.IMAGE);
        s.putImage("/weibo/" + id, pic.contentType, pic.data);
        String url = s.baseUrl + "/images/weibo/" + id;
        creditShare(a, text);
        s.snsPosts.add(obj("sns", "weibo", "uid", a.uid, "text", text, "pic", url));
        String created = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date());
        return obj("created_at", created, "id", id, "text", text, "source", "Garrorix", "favorited", false, "truncated", false,
                "thumbnail_pic", url, "bmiddle_pic", url, "original_pic", url, "reposts_count", 0, "comments_count", 0,
                "attitudes_count", 0, "user", weiboUser(a));
    }

    /** The QQ account of access_token + openid, or null. */
    SnsAccount qq(Req r) {
        // QQ Connect's open APIs also take an oauth_consumer_key (the app id); this stub ignores
        // it and checks only the token, its type, its expiry and the openid.
        Token t = s.snsTokens.get(r.str("access_token", ""));
        if (t == null || t.sns.type != 3 || t.expiresAt < System.currentTimeMillis() || !t.sns.uid.equals(r.str("openid", ""))) return null;
        return t.sns;
    }

    JsonObject qqUser(Req r) {
        SnsAccount a = qq(r);
        if (a == null) return obj("ret", 100014, "msg", "access token is not valid");
        return obj("ret", 0, "msg", "", "nickname", a.name, "gender", a.gender.equals("m") ? "男" : "女",
                "figureurl_qq_2", s.baseUrl + "/images/seed/qq/100/" + a.uid);
    }

    JsonObject qqPost(Req r, String kind) {
        SnsAccount a = qq(r);
        if (a == null) return obj("ret", 100014, "msg", "access token is not valid");
        JsonObject post = obj("sns", "qq", "kind", kind, "uid", a.uid);
        for (Map.Entry<String, String> e : r.params.entrySet()) if (!e.getKey().equals("access_token")) post.addProperty(e.getKey(), e.getValue());
        if (r.files.containsKey("pic")) {
            long id = s.mint(Store.IMAGE);
            s.putImage("/qq/" + id, r.files.get("pic").contentType, r.files.get("pic").data);
            post.addProperty("pic", s.baseUrl + "/images/qq/" + id);
        }
        if (kind.equals("add_pic_t")) creditShare(a, r.str("content", null));
        s.snsPosts.add(post);
        return obj("ret", 0, "msg", "ok");
    }

    /** A post by the review's author whose text carries the review's share URL (feed.html?id=<the id in base 62>) earns 1 point. */
    void creditShare(SnsAccount a, String text) {
        Matcher m = Pattern.compile("/share/feed\\.html\\?id=([0-9a-zA-Z]+)").matcher(text == null ? "" : text);
        if (!m.find()) return;
        long id = 0;
        for (char c : m.group(1).toCharArray()) id = id * 62 + "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(c);
        Store.Review v = s.review(id);
        Store.User author = s.userBySns(a.type, a.uid);
        if (v != null && author != null && author.id == v.authorId) s.addPoints(v.authorId, 1);
    }

    // ---- test hooks standing in for the phone and Alipay

    JsonObject sms(Req r) {
        String phone = r.str("mobile_phone");
        String[] code = s.smsCodes.get(phone);
        if (code == null) throw new ApiError(4040012, "no code sent to " + phone);
        return obj("mobile_phone", phone, "code", code[0]);
    }

    /** Xiaomi's push host: hands the messages queued for a registration id to its device, once. */
    JsonArray pushMessages(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> queued = s.pushes.remove(r.str("reg_id"));
        if (queued != null) for (JsonObject m : queued) out.add(m);
        return out;
    }

    // ---- AMap's web geocoding, answered from the city data

    /** GET /amap/v3/geocode/regeo?location=lng,lat: the nearest city. */
    JsonObject regeo(Req r) {
        // AMap's web service requires a key parameter and answers with a full street address plus
        // address components; this stub checks no key and puts only the nearest city's name into
        // formatted_address.
        String[] location = r.str("location").split(",");
        JsonObject c = s.nearestCity(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
        return obj("status", "1", "info", "OK", "regeocode", obj("formatted_address", c.get("city_name")));
    }

    /** GET /amap/v3/geocode/geo?address=: the cities that the address names. */
    JsonObject geo(Req r) {
        // No key is read here either, unlike AMap; matching is a plain substring test of each city
        // name inside the address, so one address can yield several geocodes, and cities without a
        // latitude are skipped.
        JsonArray geocodes = new JsonArray();
        for (JsonObject c : s.cities.values()) {
            if (c.has("latitude") && r.str("address").contains(c.get("city_name").getAsString())) {
                geocodes.add(obj("formatted_address", c.get("city_name"), "location", c.get("longitude") + "," + c.get("latitude")));
            }
        }
        return obj("status", "1", "info", "OK", "geocodes", geocodes);
    }
}
