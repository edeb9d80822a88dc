package com.garrorix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.prefs.LocationPreference;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ApiServer;

/**
 * Starts the replacement server once and points the app's hosts at it (set before the app's
 * object graph is built), and waits for the main looper to settle.
 */
public final class TestSupport {

    private static ApiServer server;

    private TestSupport() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call: a test with its own shadows runs in another sandbox, with a server of its own
        System.setProperty("garrorix.endpoint", server.url());
        System.setProperty("garrorix.upyun.endpoint", server.url() + "/upyun-host");
        System.setProperty("garrorix.weibo.endpoint", server.url() + "/weibo");
        System.setProperty("garrorix.qq.endpoint", server.url() + "/qq");
        System.setProperty("garrorix.alipay.notify.endpoint", server.url());
        System.setProperty("garrorix.amap.endpoint", server.url() + "/amap");
        return server;
    }

    /**
     * Runs the main looper until the condition holds or ten seconds have passed. The app's clock
     * moves on with the real one, so delayed work (postDelayed, Picasso's batched deliveries) runs.
     */
    public static boolean await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return true;
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** Opens the screen of an intent as Android does (create, start, resume, visible); closeAll ends it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Turns the device: Android destroys the screen and makes it again from its saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.recreate();
                await(() -> true);
                return (T) controller.get();
            }
        }
        throw new AssertionError("not opened: " + activity);
    }

    /** The screens the app has asked to start, in order, not yet opened by openStarted. */
    private static final List<Intent> started = new ArrayList<Intent>();

    private static List<Intent> started() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        return started;
    }

    /** Whether the app has asked to start a screen of this class (and it has not been opened yet). */
    public static boolean hasStarted(Class<? extends Activity> type) {
        return lastStarted(type) != null;
    }

    private static Intent lastStarted(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i : started()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found = i;
            }
        }
        return found;
    }

    /** Opens the screen of this class the app asked to start last (its own intent, extras and all), or fails. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent found = lastStarted(type);
        if (found == null) {
            throw new AssertionError("the app did not start " + type.getSimpleName());
        }
        started.remove(found);
        return open(type, found);
    }

    /** Hands a finished screen's result to the screen that started it for a result, as Android does. */
    public static void deliverResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        await(() -> true);
    }

    /** Pauses, stops and destroys every screen opened by open, so none stays on the app's bus. */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        opened.clear();
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the IntentServices the app has started, in order, as their worker thread would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(i.getComponent().getClassName());
                Robolectric.buildIntentService(type, i).create().handleIntent().destroy();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final AtomicLong counter = new AtomicLong(System.currentTimeMillis() % 100000);

    /** A name no other test uses: the prefix and a number. */
    public static String unique(String prefix) {
        return prefix + counter.incrementAndGet();
    }

    /** A new account on the server (email, password, nick name); returns its access token answer. */
    public static JsonElement newAccount(String email, String password, String nick) {
        return call("POST", "/2/oauth2/sign_up.json", null, "open_platform_type", "1", "email", email,
                "password", password, "nick_name", nick);
    }

    /** A copy of a part of the server's stored state that no route shows (e.g. "devices"), read directly. */
    @SuppressWarnings("unchecked")
    public static <T> T serverState(String name) {
        try {
            Field storeField = ApiServer.class.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(server());
            Field field = store.getClass().getDeclaredField(name);
            field.setAccessible(true);
            synchronized (store) {
                Object value = field.get(store);
                if (value instanceof Map) {
                    return (T) new LinkedHashMap<Object, Object>((Map<Object, Object>) value);
                }
                return (T) (value instanceof java.util.List ? new ArrayList<Object>((List<Object>) value) : value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first ListView in a view's tree, or null. */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a person sees: every shown TextView's non-empty text, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Starts the launcher activity the manifest names, as Launch does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            return open((Class<T>) Class.forName(launcher.getComponent().getClassName()), launcher);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the replacement server directly (test set-up and checks): form-encoded name/value
     * pairs, the token as the app sends it (may be null). Returns the JSON answer; fails on an
     * error status.
     */
    public static JsonElement call(String method, String path, String token, String... params) {
        server();
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            boolean get = method.equals("GET");
            String url = server.url() + path + (get && form.length() > 0 ? (path.contains("?") ? "&" : "?") + form : "");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", "OAuth2 " + token);
            }
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 300 ? connection.getInputStream() : connection.getErrorStream();
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (status >= 300) {
                throw new AssertionError(method + " " + path + " answered " + status + ": " + body);
            }
            return new JsonParser().parse(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device reports a network fix here, as the platform tells those who asked for updates. */
    public static void locateDeviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        await(() -> true);
    }

    /** Waits until the app has stored the device's location with its city, which its screens read; fails when it does not. */
    public static void awaitStoredLocation() {
        Context context = RuntimeEnvironment.getApplication();
        LocationPreference saved = new LocationPreference(context.getSharedPreferences("location_preferences", Context.MODE_PRIVATE), "location");
        if (!await(() -> GarrorixLocation.isValid(saved.getLocation()))) {
            throw new AssertionError("the app got no location");
        }
    }

    /**
     * Records the backend requests the app sends (those carrying its x-garrorix-version header)
     * while open: OkHttp asks the default CookieHandler for every request it sends.
     */
    public static final class Requests extends CookieHandler implements AutoCloseable {
        private final CookieHandler previous = CookieHandler.getDefault();
        private final List<URI> sent = new CopyOnWriteArrayList<URI>();

        public static Requests record() {
            Requests requests = new Requests();
            CookieHandler.setDefault(requests);
            return requests;
        }

        @Override
        public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) throws IOException {
            for (String name : headers.keySet()) {
                if ("x-garrorix-version".equalsIgnoreCase(name)) {
                    sent.add(uri);
                }
            }
            return previous == null ? Collections.<String, List<String>>emptyMap() : previous.get(uri, headers);
        }

        @Override
        public void put(URI uri, Map<String, List<String>> headers) throws IOException {
            if (previous != null) {
                previous.put(uri, headers);
            }
        }

        /** The sent requests to the path, oldest first, as path-and-query strings. */
        public List<String> to(String path) {
            List<String> out = new ArrayList<String>();
            for (URI uri : sent) {
                if (uri.getRawPath().equals(path)) {
                    out.add(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
                }
            }
            return out;
        }

        /** The query parameters of the last request sent to the path. */
        public Map<String, String> lastQuery(String path) {
            List<String> all = to(path);
            if (all.isEmpty()) {
                throw new AssertionError("the app sent no request to " + path);
            }
            Map<String, String> query = new LinkedHashMap<String, String>();
            String last = all.get(all.size() - 1);
            if (last.contains("?")) {
                for (String pair : last.substring(last.indexOf('?') + 1).split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            return query;
        }

        @Override
        public void close() {
            CookieHandler.setDefault(previous);
        }
    }
}
