// Replacement server (stand-in for the Garrorix backend and the Weibo, QQ and Upyun hosts, which cannot
// be reached here): request parsing (query, form, multipart, token), responses and API errors.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {
    private Http() {}

    /** An error answer: {"error_code":…,"error":…,"request":…} with a non-2xx status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final long code;
        final int status;

        ApiError(long code, String message) { this(code, (int) (code / 10000), message); }

        ApiError(long code, int status, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    static final class Part {
        final String name, contentType;
        final byte[] data;

        Part(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final class Resp {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(int status, JsonElement json) {
            return new Resp(status, "application/json; charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Resp redirect(String location) {
            Resp r = new Resp(302, null, new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    static final class Req {
        final String method, path;
        final HttpExchange exchange;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final byte[] body;
        long viewer;          // the user of a valid backend token, or 0
        String tokenProblem;  // why the token did not count: null when there was none or it was valid

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            body = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            if (type == null) return;
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), params);
            else if (type.startsWith("multipart/form-data")) parseMultipart(type);
        }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        /** The token of an "Authorization: OAuth2 <token>" header, or null. */
        String bearer() {
            String h = header("Authorization");
            return h != null && h.startsWith("OAuth2 ") ? h.substring(7).trim() : null;
        }

        String str(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(4000001, "missing parameter " + name);
            return v;
        }

        String str(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        long lng(String name) {
            try {
                return Long.parseLong(str(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(4000001, "bad parameter " + name);
            }
        }

        long lng(String name, long def) { return params.containsKey(name) && !params.get(name).isEmpty() ? lng(name) : def; }

        int num(String name) { return (int) lng(name); }

        int num(String name, int def) { return (int) lng(name, def); }

        double dbl(String name, double def) {
            try {
                return params.containsKey(name) && !params.get(name).isEmpty() ? Double.parseDouble(params.get(name)) : def;
            } catch (NumberFormatException e) {
                throw new ApiError(4000001, "bad parameter " + name);
            }
        }

        boolean has(String name) { return params.containsKey(name) && !params.get(name).isEmpty(); }

        /** The acting user; writes and own data need a valid token. */
        long me() {
            if (viewer == 0) throw new ApiError(tokenProblem == null ? 4030003 : "expired".equals(tokenProblem) ? 4030004 : 4030003,
                    tokenProblem == null ? "access token required" : "access token " + tokenProblem);
            return viewer;
        }

        private void parseMultipart(String type) {
            int at = type.indexOf("boundary=");
            if (at < 0) throw new ApiError(4000001, "multipart without boundary");
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = null, filename = null, ctype = "text/plain";
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                if (name == null) continue;
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename == null && (ctype.startsWith("text/") || ctype.startsWith("application/json"))) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    files.put(name + (files.containsKey(name) ? "#" + files.size() : ""), new Part(name, ctype, data));
                }
            }
        }
    }

    private static String attribute(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String encode(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonObject error(long code, String message, String request) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error", message);
        o.addProperty("request", request);
        return o;
    }
}
