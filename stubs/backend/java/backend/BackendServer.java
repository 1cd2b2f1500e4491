// Stand-in for the app's backend (the CMS server behind network/ApiService): a small working
// replacement on the JDK's HTTP server that keeps its state in memory. It binds 127.0.0.1 only.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Starts and stops the stand-in. Tests run it in their own JVM with {@code start(0)}; as its own
 * process it takes the port from the command line. Every answer is JSON except the files under
 * /files/ (placeholder image, media, uploaded avatars).
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Api api;
    private final byte[] png = placeholderPng();
    private final byte[] wav = toneWav();

    private BackendServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    /** Binds 127.0.0.1 at the port (0 = a free one) and loads the catalogue named by backend.catalog. */
    public static BackendServer start(int port) throws IOException {
        Path catalog = Path.of(System.getProperty("backend.catalog", "stubs/backend/catalog.json"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Api(Catalog.load(catalog)));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit takes, ending in "/api/" like BuildConfig.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** In-process only: lets a test put a user behind the billing gate. No HTTP route reaches it. */
    public void markSubscribed(String email) {
        synchronized (api) {
            api.markSubscribed(email);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in serving " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req(ex);
            int status;
            byte[] out = new byte[0];
            String type = "application/json; charset=utf-8";
            try {
                Object res;
                if (r.rawPath.startsWith("/files/")) {
                    res = file(r);
                } else {
                    synchronized (api) {
                        res = api.dispatch(r);
                    }
                }
                if (res instanceof Api.Raw raw) {
                    status = raw.status();
                    out = raw.bytes();
                    type = raw.type();
                } else if (res == null) {
                    status = 204;
                } else {
                    status = 200;
                    out = GSON.toJson(twins((JsonElement) res)).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Fail f) {
                status = f.status;
                out = error(f.getMessage());
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                status = 400;
                out = error("The request body is not valid.");
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = error("Server error: " + e);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, status == 204 || out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        }
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private Object file(Req r) {
        String p = r.rawPath;
        if (r.method.equals("GET") && p.startsWith("/files/img/")) return new Api.Raw(200, "image/png", png);
        if (r.method.equals("GET") && p.startsWith("/files/media/")) return new Api.Raw(200, "audio/wav", wav);
        if (p.startsWith("/files/avatar/")) {
            synchronized (api) {
                return api.avatarFile(r, p.substring("/files/avatar/".length()));
            }
        }
        throw new Fail(404, "Not found.");
    }

    /**
     * The app's models name a field either as the server spells it (snake_case) or in camelCase,
     * and several are still being written; every key is also sent in its other spelling, unless
     * the object already holds that key. Gson ignores the spelling a model doesn't use.
     */
    static JsonElement twins(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) twins(item);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : new ArrayList<>(o.entrySet())) {
                twins(entry.getValue());
                String other = twin(entry.getKey());
                if (!other.equals(entry.getKey()) && !o.has(other)) o.add(other, entry.getValue());
            }
        }
        return e;
    }

    /** "cover_image" gives "coverImage", "videoCount" gives "video_count", "title" gives itself. */
    static String twin(String key) {
        StringBuilder b = new StringBuilder();
        if (key.indexOf('_') >= 0) {
            boolean up = false;
            for (char c : key.toCharArray()) {
                if (c == '_') up = b.length() > 0;
                else {
                    b.append(up ? Character.toUpperCase(c) : c);
                    up = false;
                }
            }
        } else {
            for (char c : key.toCharArray()) {
                if (Character.isUpperCase(c)) b.append('_').append(Character.toLowerCase(c));
                else b.append(c);
            }
        }
        return b.toString();
    }

    /** The placeholder art: one solid teal circle on a pale ground, 96 x 96. */
    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xDDE7EE));
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(0x2A7F86));
        g.fillOval(16, 16, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The media file: two seconds of a soft 220 Hz tone, 8 kHz 8-bit mono WAV. */
    private static byte[] toneWav() {
        int n = 16000;
        byte[] b = new byte[44 + n];
        String head = "RIFF....WAVEfmt ";
        for (int i = 0; i < head.length(); i++) b[i] = (byte) head.charAt(i);
        int[][] fields = {{4, 36 + n, 4}, {16, 16, 4}, {20, 1, 2}, {22, 1, 2}, {24, 8000, 4}, {28, 8000, 4}, {32, 1, 2}, {34, 8, 2}, {40, n, 4}};
        for (int[] f : fields) for (int i = 0; i < f[2]; i++) b[f[0] + i] = (byte) (f[1] >>> (8 * i));
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, b, 36, 4);
        for (int i = 0; i < n; i++) b[44 + i] = (byte) (128 + 40 * Math.sin(2 * Math.PI * 220 * i / 8000.0));
        return b;
    }

    /** An answer other than 200: the status and the message of the {"message": ...} body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
