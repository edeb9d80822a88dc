// Replacement server (stand-in for the Garrorix backend and the Weibo, QQ and Upyun hosts, which cannot be
// reached here), in memory. One HTTP server on 127.0.0.1 serves them all:
// the backend at the root, the hosts under /weibo, /qq and /upyun-host, stored images under /images.
package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Resp;

public final class ApiServer {
    interface Route {
        /** Returns a JsonElement (answered with 200) or a Resp. */
        Object handle(Req req) throws IOException;
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    private ApiServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        new Backend(this).register();
        new Hosts(this).register();
    }

    public static ApiServer start() throws IOException {
        Store store = Store.load(Paths.get(System.getProperty("stubs.data", "stubs/data.json")));
        ApiServer server = new ApiServer(store);
        server.http.start();
        store.baseUrl = server.url();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers an exact route, e.g. "GET /2/feed/show.json". */
    void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    /** Registers a route for every path under a prefix, e.g. "POST /upyun-host/". */
    void prefix(String methodAndPrefix, Route route) {
        prefixes.put(methodAndPrefix, route);
    }

    /** Runs a task off the request thread (Upyun's notify call). */
    void later(Runnable task) {
        executor.execute(task);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Resp resp;
        try {
            Req req = new Req(ex);
            String key = req.method + " " + path;
            Route route = routes.get(key);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixes.entrySet()) if (key.startsWith(e.getKey())) route = e.getValue();
            }
            if (route == null) throw new ApiError(4040001, "no such route: " + key);
            Object out;
            synchronized (store) {
                resolveToken(req);
                out = route.handle(req);
            }
            resp = out instanceof Resp ? (Resp) out : Resp.json(200, (JsonElement) out);
        } catch (ApiError e) {
            String request = path.replaceFirst("^/(weibo|qq)(?=/)", "");
            resp = Resp.json(e.status, Http.error(e.code, e.getMessage(), request));
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.json(500, Http.error(5000001, "server error: " + e, path));
        }
        if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
        for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        if (resp.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    /** Backend token from the Authorization header; the Weibo and QQ hosts check their own tokens. */
    private void resolveToken(Req req) {
        String token = req.bearer();
        if (token == null || req.path.startsWith("/weibo/") || req.path.startsWith("/qq/")) return;
        Store.Token t = store.tokens.get(token);
        if (t == null) req.tokenProblem = "invalid";
        else if (t.expiresAt < System.currentTimeMillis()) req.tokenProblem = "expired";
        else req.viewer = t.userId;
    }
}
