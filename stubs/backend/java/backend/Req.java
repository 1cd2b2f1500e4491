// Stand-in for the app's backend: one parsed HTTP request (path, query, headers, body).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

final class Req {
    final String method;
    final String rawPath;
    /** The path below /api/, without a leading "v2/": "profile", "topics/7". */
    final String path;
    /** "http://<Host>/": the stand-in's own address as the caller reached it. */
    final String root;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    private final HttpExchange ex;
    String[] params = new String[0];
    Api.User user;
    /** The access token the request was authenticated with, if any. */
    String token;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase();
        rawPath = ex.getRequestURI().getPath();
        String p = rawPath.startsWith("/api/") ? rawPath.substring(5) : rawPath.replaceFirst("^/", "");
        path = p.startsWith("v2/") ? p.substring(3) : p;
        String host = header("Host");
        root = "http://" + (host.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
        parseForm(ex.getRequestURI().getRawQuery(), query);
        body = ex.getRequestBody().readAllBytes();
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** The body as a JSON object; a form-encoded body is read into one too. Empty gives {}. */
    JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        if (header("Content-Type").contains("x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(text, form);
            JsonObject o = new JsonObject();
            form.forEach(o::addProperty);
            return o;
        }
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new BackendServer.Fail(400, "A JSON object was expected.");
        return e.getAsJsonObject();
    }

    JsonElement jsonAny() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
    }

    /** Path parameter i as a number; a non-number names nothing here, so 404. */
    int id(int i) {
        try {
            return Integer.parseInt(params[i]);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(404, "Not found.");
        }
    }

    int q(String name, int fallback) {
        try {
            return Integer.parseInt(query.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The caller's time zone from the "timezone" header, else the user's last known one. */
    ZoneId zone() {
        try {
            if (!header("timezone").isEmpty()) return ZoneId.of(header("timezone"), ZoneId.SHORT_IDS);
        } catch (DateTimeException ignored) {
            // an unknown zone id falls back below
        }
        return user != null ? user.zone : ZoneOffset.UTC;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
