// Stand-in for the app's backend: the routes of network/ApiService and the in-memory state they
// work on (accounts, tokens, likes, playlists, comments, journals, stats, badges, billing).
package backend;

import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {
    /** A non-JSON answer: a file, or an empty 200. */
    record Raw(int status, String type, byte[] bytes) {}

    interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, Pattern path, int auth, Handler handler) {}

    private record Token(int userId, String refresh, Instant expires) {}

    private static final class Avatar {
        final int userId;
        String signature;
        String type;
        byte[] bytes;

        Avatar(int userId, String signature) {
            this.userId = userId;
            this.signature = signature;
        }
    }

    /** One account and everything the app records for it. */
    static final class User {
        final int id;
        String password;
        final JsonObject profile = new JsonObject();
        String avatar;
        Instant paidUntil;
        ZoneId zone = ZoneOffset.UTC;
        String lastMeditated = "";
        final Map<Integer, JsonObject> likedVideos = new LinkedHashMap<>(), likedPlaylists = new LinkedHashMap<>();
        final Map<Integer, JsonObject> offline = new LinkedHashMap<>();
        final List<JsonObject> sessions = new ArrayList<>(), habits = new ArrayList<>(), journals = new ArrayList<>(),
                badges = new ArrayList<>();
        final Map<String, JsonObject> watch = new LinkedHashMap<>();
        final Map<Integer, Set<Integer>> progress = new HashMap<>();
        final Map<Integer, Instant> recent = new HashMap<>();

        User(int id) {
            this.id = id;
        }
    }

    private static final int OPEN = 0, OPTIONAL = 1, REQUIRED = 2;
    private static final long TOKEN_SECONDS = 30L * 24 * 3600;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Catalog cat;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>(), resets = new HashMap<>();
    private final Map<Integer, JsonObject> comments = new LinkedHashMap<>(), playlists = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Avatar> avatars = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1, userSeq = 1, playlistSeq = 1001;

    Api(Catalog cat) {
        this.cat = cat;
        // accounts
        on("POST", "auth/register", OPEN, this::register);
        on("POST", "auth/login", OPEN, this::login);
        on("POST", "auth/sociallogin", OPEN, r -> social(r, null));
        on("POST", "auth/google/login", OPEN, r -> social(r, "google"));
        on("POST", "auth/forgot", OPEN, this::forgot);
        on("POST", "set/password/{}", OPEN, this::setPassword);
        on("DELETE", "logout", REQUIRED, this::logout);
        on("DELETE", "delete-user", REQUIRED, this::deleteUser);
        on("GET", "profile", REQUIRED, r -> data(profile(r.user, r.root)));
        on("PATCH", "profile", REQUIRED, this::patchProfile);
        on("POST", "profile/update-avatar", REQUIRED, this::newAvatar);
        on("DELETE", "profile/avatar", REQUIRED, this::deleteAvatar);
        on("GET", "billing-account", REQUIRED, r -> data(billing(r.user)));
        on("POST", "google/receipt", REQUIRED, r -> {
            throw new Fail(422, "The receipt could not be verified: no store can be reached from this server.");
        });
        on("POST", "register-fcm-token", OPTIONAL, this::registerDevice);
        // catalogue
        on("GET", "topics", OPTIONAL, r -> data(groups(topLevel(), true, r)));
        on("GET", "topics/{}", OPTIONAL, r -> data(cat.group(found(cat.topics, r.id(0)), true, r.root, r.user, r.q("page", 1), r.q("limit", 1000))));
        on("GET", "sub-topics/{}", OPTIONAL, this::subTopics);
        on("GET", "timecategories", OPTIONAL, r -> data(groups(new ArrayList<>(cat.times.values()), false, r)));
        on("GET", "timecategories/{}", OPTIONAL, r -> data(cat.group(found(cat.times, r.id(0)), false, r.root, r.user, r.q("page", 1), r.q("limit", 1000))));
        on("GET", "teachers", OPTIONAL, this::teachers);
        on("GET", "teachers/{}", OPTIONAL, this::teacher);
        on("GET", "videos/{}", OPTIONAL, r -> cat.video(found(cat.videos, r.id(0)), r.root, r.user));
        on("GET", "quotes", OPTIONAL, r -> data(Catalog.ofDay(cat.list("quotes"), LocalDate.now(ZoneOffset.UTC))));
        on("GET", "newsletters", OPTIONAL, this::newsletters);
        on("GET", "featured-today", OPTIONAL, r -> data(meditationOfDay(r)));
        on("GET", "featured-today-time", OPTIONAL, this::featuredTime);
        on("GET", "featured-today-topic", OPTIONAL, r -> data(obj("topicVideos", featuredTopics(r, topLevel()))));
        on("GET", "featured-today-topic/{}", OPTIONAL, r -> data(obj("topicVideos", featuredTopics(r, List.of(found(cat.topics, r.id(0)))))));
        on("GET", "featured-playlists", OPTIONAL, this::featuredCourse);
        on("GET", "dashboard-api", OPTIONAL, this::dashboard);
        on("GET", "search", OPTIONAL, this::search);
        on("GET", "playlists", OPTIONAL, this::courses);
        on("GET", "playlists/{}", OPTIONAL, r -> details(r.id(0), r));
        on("GET", "audiotracks", REQUIRED, this::audioTracks);
        // likes
        on("GET", "like-videos/{}", REQUIRED, r -> like(r, true, true));
        on("DELETE", "like-videos/{}", REQUIRED, r -> like(r, true, false));
        on("GET", "like-playlist/{}", REQUIRED, r -> like(r, false, true));
        on("DELETE", "like-playlist/{}", REQUIRED, r -> like(r, false, false));
        on("GET", "likes/videos", REQUIRED, this::likedVideos);
        on("GET", "likes/playlists", REQUIRED, this::likedPlaylists);
        // user playlists
        on("GET", "user-playlists", REQUIRED, this::userPlaylists);
        on("POST", "playlists", REQUIRED, this::createPlaylist);
        on("DELETE", "user-playlists/{}", REQUIRED, this::deletePlaylist);
        on("POST", "video-to-playlist", REQUIRED, this::addToPlaylist);
        on("DELETE", "video-to-playlist/{}/{}", REQUIRED, this::removeFromPlaylist);
        // comments
        on("GET", "videos/{}/comments", OPTIONAL, r -> data(commentsOf(found(cat.videos, r.id(0)).get("id").getAsInt(), r.root)));
        on("POST", "comment-videos/{}", REQUIRED, this::postComment);
        on("PUT", "comment-videos/{}", REQUIRED, this::updateComment);
        on("DELETE", "comment-videos/{}", REQUIRED, this::deleteComment);
        // offline videos
        on("POST", "record-offline-video", REQUIRED, this::addOffline);
        on("GET", "offline-videos", REQUIRED, this::offlineVideos);
        on("DELETE", "offline-videos-id/{}", REQUIRED, this::removeOffline);
        on("DELETE", "offline-videos", REQUIRED, r -> {
            r.user.offline.clear();
            return data(obj("message", "All offline videos were removed."));
        });
        // journal, habits, daily question
        on("GET", "journals", REQUIRED, this::journals);
        on("POST", "journals", REQUIRED, r -> data(writeJournal(r, null)));
        on("PUT", "journals/{}", REQUIRED, r -> data(writeJournal(r, r.id(0))));
        on("GET", "journal-quotes", REQUIRED, r -> Catalog.ofDay(cat.list("journal_quotes"), LocalDate.now(zone(r, null))));
        on("GET", "daily-question-of-the-day", REQUIRED, this::question);
        on("GET", "habit-tracker-titles", REQUIRED, this::habitTitles);
        on("POST", "habit-tracker-log", REQUIRED, this::logHabit);
        // stats, progress, history, badges
        on("GET", "stats", REQUIRED, r -> data(stats(r.user)));
        on("GET", "stats/sessions", REQUIRED, this::monthlyGraph);
        on("POST", "stats/record", REQUIRED, this::recordStat);
        on("POST", "record_last_meditate", REQUIRED, this::lastMeditate);
        on("POST", "courses/record", REQUIRED, this::recordCourseVideo);
        on("POST", "playlist-complete/record", REQUIRED, this::completePlaylist);
        on("POST", "watch-history", REQUIRED, this::watchHistory);
        on("GET", "recently-watched", REQUIRED, this::recentlyWatched);
        on("GET", "user-badges", REQUIRED, this::userBadges);
        on("GET", "user-recent-badges", REQUIRED, r -> obj("data", obj("recentBadges", shown(newestFirst(r.user.badges), r.root))));
    }

    private void on(String method, String path, int auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), auth, h));
    }

    Object dispatch(Req r) {
        boolean known = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            known = true;
            if (!route.method.equals(r.method)) continue;
            r.params = new String[m.groupCount()];
            for (int i = 0; i < r.params.length; i++) r.params[i] = m.group(i + 1);
            if (route.auth != OPEN) authenticate(r, route.auth == REQUIRED);
            return route.handler.handle(r);
        }
        throw known ? new Fail(405, "Method not allowed.") : new Fail(404, "Not found.");
    }

    /** "Authorization: bearer <token>". No header is a guest where one is allowed; a bad one is 401. */
    private void authenticate(Req r, boolean required) {
        String h = r.header("Authorization");
        if (h.isEmpty() && !required) return;
        String[] parts = h.split("\\s+", 2);
        Token t = parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? tokens.get(parts[1]) : null;
        if (t == null || t.expires.isBefore(Instant.now()) || !users.containsKey(t.userId)) throw new Fail(401, "Unauthorized");
        r.user = users.get(t.userId);
        r.token = parts[1];
    }

    // ---------------------------------------------------------------- accounts

    void markSubscribed(String email) {
        User u = byEmail(email);
        if (u == null) throw new IllegalArgumentException("No user " + email);
        u.paidUntil = Instant.now().plus(30, ChronoUnit.DAYS);
    }

    private static boolean paid(User u) {
        return u.paidUntil != null && Instant.now().isBefore(u.paidUntil);
    }

    private JsonObject billing(User u) {
        boolean paid = paid(u);
        JsonObject b = obj("is_vip", false, "in_free_trial", false, "trial_days_left", 0,
                "status", paid ? "active" : "inactive", "active_subscription", paid,
                "subscription_plan", paid ? "Monthly" : "", "created_at", u.profile.get("created_at"));
        if (paid) {
            b.addProperty("subscription_type", "google");
            b.addProperty("subscription_end_date", ISO.format(u.paidUntil));
            b.add("subscription", obj("productId", "monthly1", "priceAmountMicros", 9_990_000L));
        }
        return b;
    }

    private User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.profile.get("email").getAsString().equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private User newUser(String email, String password, String first, String last) {
        User u = new User(userSeq++);
        u.password = password;
        put(u.profile, "id", u.id);
        put(u.profile, "email", email);
        put(u.profile, "first_name", first == null ? "" : first);
        put(u.profile, "last_name", last == null ? "" : last);
        put(u.profile, "created_at", now());
        users.put(u.id, u);
        return u;
    }

    private JsonObject loginUser(User u, String root) {
        JsonObject p = profile(u, root);
        return obj("id", u.id, "first_name", p.get("first_name"), "last_name", p.get("last_name"), "email", p.get("email"),
                "subscription_status", p.get("subscription_status"), "image", p.get("image"));
    }

    private JsonObject issue(User u, String root) {
        String access = secret(), refresh = secret();
        tokens.put(access, new Token(u.id, refresh, Instant.now().plusSeconds(TOKEN_SECONDS)));
        refreshTokens.put(refresh, u.id);
        return obj("token_type", "bearer", "access_token", access, "refresh_token", refresh, "expires_in", TOKEN_SECONDS,
                "user", loginUser(u, root));
    }

    private Object register(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email"), password = str(b, "password");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "The email must be a valid email address.");
        if (password == null || password.length() < 6) throw new Fail(422, "The password must be at least 6 characters.");
        if (byEmail(email) != null) throw new Fail(422, "The email has already been taken.");
        return data(issue(newUser(email.trim(), password, str(b, "first_name"), str(b, "last_name")), r.root));
    }

    /** OAuth-style token endpoint: the password grant, and the refresh-token grant. */
    private Object login(Req r) {
        JsonObject b = r.json();
        String grant = str(b, "grant_type");
        User u;
        if ("password".equals(grant)) {
            u = byEmail(str(b, "email"));
            if (u == null || u.password == null || !u.password.equals(str(b, "password")))
                throw new Fail(400, "The email or password is incorrect.");
        } else if ("refresh_token".equals(grant)) {
            Integer id = refreshTokens.remove(String.valueOf(str(b, "refresh_token")));
            u = id == null ? null : users.get(id);
            if (u == null) throw new Fail(400, "The refresh token is invalid.");
        } else {
            throw new Fail(400, "The grant type is not supported.");
        }
        put(u.profile, "last_login", str(b, "last_login"));
        return issue(u, r.root);
    }

    /**
     * Social and Google log-in. Nothing here can ask Facebook or Google, so the token itself names
     * the user: a JWT-shaped token (header.payload.signature) is read for its "email",
     * "given_name" and "family_name" claims; any other token stands for one user of its own.
     */
    private Object social(Req r, String provider) {
        JsonObject b = r.json();
        String token = str(b, "access_token");
        if (token == null || token.isBlank()) throw new Fail(422, "The access token field is required.");
        String type = provider != null ? provider : str(b, "type") != null ? str(b, "type") : "social";
        JsonObject claims = null;
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException notJwt) {
                claims = null;
            }
        }
        String email = claims != null && str(claims, "email") != null ? str(claims, "email") : type + "-" + sha(token) + "@social.invalid";
        User u = byEmail(email);
        if (u == null) u = newUser(email, null, claims == null ? null : str(claims, "given_name"), claims == null ? null : str(claims, "family_name"));
        return issue(u, r.root);
    }

    /** There is no mail here: the reset link, as the app's link filter takes it, is written to standard output. */
    private Object forgot(Req r) {
        User u = byEmail(str(r.json(), "email"));
        if (u == null) throw new Fail(422, "We can't find a user with that email address.");
        String t = secret();
        resets.put(t, u.id);
        System.out.println("Password reset link for " + u.profile.get("email").getAsString() + ": https://app.frontend.example/password/reset/" + t);
        return data(obj("message", "We have emailed your password reset link."));
    }

    private Object setPassword(Req r) {
        JsonObject b = r.json();
        Integer id = resets.get(r.params[0]);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(422, "This password reset token is invalid.");
        String p = str(b, "password"), confirm = str(b, "confirmPassword");
        if (p == null || p.length() < 6) throw new Fail(422, "The password must be at least 6 characters.");
        if (!p.equals(confirm)) throw new Fail(422, "The password confirmation does not match.");
        resets.remove(r.params[0]);
        u.password = p;
        return data(obj("message", "Your password has been reset."));
    }

    private Object logout(Req r) {
        Token t = tokens.remove(r.token);
        if (t != null) refreshTokens.remove(t.refresh);
        return null;
    }

    private Object deleteUser(Req r) {
        User u = r.user;
        users.remove(u.id);
        tokens.values().removeIf(t -> t.userId == u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
        comments.values().removeIf(c -> c.get("user_id").getAsInt() == u.id);
        playlists.values().removeIf(p -> p.get("user_id").getAsInt() == u.id);
        avatars.values().removeIf(a -> a.userId == u.id);
        return obj("status", "success", "message", "The account was deleted.", "mesage", "The account was deleted.");
    }

    private JsonObject profile(User u, String root) {
        JsonObject p = u.profile.deepCopy();
        if (u.avatar != null) p.addProperty("image", root + "files/avatar/" + u.avatar);
        p.addProperty("subscription_status", paid(u) ? "active" : "inactive");
        return p;
    }

    private Object patchProfile(Req r) {
        JsonObject b = r.json();
        for (String k : List.of("first_name", "last_name", "nickname", "contactNumber", "about", "location", "reminder_time", "reminder_message", "user_feelings"))
            put(r.user.profile, k, str(b, k));
        put(r.user.profile, "goal", integer(b, "goal"));
        if (get(b, "reminder_status") != null) r.user.profile.addProperty("reminder_status", get(b, "reminder_status").getAsBoolean());
        String dob = str(b, "dob");
        if (dob != null) r.user.profile.addProperty("dob", parseDay(dob, "dob") + "T00:00:00.000Z");
        return data(profile(r.user, r.root));
    }

    /** Hands out a one-time signed URL; the PUT to it stores the picture (see avatarFile). */
    private Object newAvatar(Req r) {
        String key = "u" + r.user.id + "-" + secret().substring(0, 12), signature = secret();
        avatars.put(key, new Avatar(r.user.id, signature));
        String url = r.root + "files/avatar/" + key;
        return data(obj("signedUrl", url + "?signature=" + signature, "url", url, "s3_url", url));
    }

    Object avatarFile(Req r, String key) {
        Avatar a = avatars.get(key);
        if (a == null) throw new Fail(404, "Not found.");
        if (r.method.equals("PUT")) {
            if (a.signature == null || !a.signature.equals(r.query.get("signature"))) throw new Fail(403, "The signature is invalid or was already used.");
            a.signature = null;
            a.bytes = r.body;
            a.type = r.header("Content-Type").isEmpty() ? "application/octet-stream" : r.header("Content-Type");
            User u = users.get(a.userId);
            if (u != null) {
                if (u.avatar != null) avatars.remove(u.avatar);
                u.avatar = key;
            }
            return new Raw(200, "text/plain", new byte[0]);
        }
        if (!r.method.equals("GET")) throw new Fail(405, "Method not allowed.");
        if (a.bytes == null) throw new Fail(404, "Not found.");
        return new Raw(200, a.type, a.bytes);
    }

    private Object deleteAvatar(Req r) {
        if (r.user.avatar == null) return data(obj("message", "There is no profile image."));
        avatars.remove(r.user.avatar);
        r.user.avatar = null;
        return data(obj("message", "The profile image was deleted."));
    }

    private Object registerDevice(Req r) {
        JsonObject b = r.json();
        String device = str(b, "device_id");
        if (device == null || str(b, "fcm_token") == null) throw new Fail(422, "The device id and FCM token are required.");
        devices.put(device, obj("fcm_token", str(b, "fcm_token"), "user_id", r.user == null ? null : r.user.id, "updated_at", now()));
        return obj("message", "The device token was registered.");
    }

    // ---------------------------------------------------------------- catalogue

    private List<JsonObject> topLevel() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : cat.topics.values()) if (!t.has("parent_id")) out.add(t);
        out.sort(Comparator.comparingInt(t -> t.get("sort_order").getAsInt()));
        return out;
    }

    private JsonArray groups(List<JsonObject> all, boolean topic, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject g : Catalog.page(all, r.q("page", 1), r.q("limit", 1000))) a.add(cat.group(g, topic, r.root, r.user, 1, 1000));
        return a;
    }

    private Object subTopics(Req r) {
        int id = found(cat.topics, r.id(0)).get("id").getAsInt();
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject t : cat.topics.values()) if (t.has("parent_id") && t.get("parent_id").getAsInt() == id) children.add(t);
        return data(groups(children, true, r));
    }

    private Object teachers(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : Catalog.page(new ArrayList<>(cat.teachers.values()), r.q("page", 1), r.q("limit", 1000)))
            a.add(cat.teacher(t.get("id").getAsInt(), r.root));
        return data(a);
    }

    private Object teacher(Req r) {
        int id = found(cat.teachers, r.id(0)).get("id").getAsInt();
        JsonObject t = cat.teacher(id, r.root);
        t.add("videos", cat.videos(Catalog.page(cat.videosWhere(v -> v.get("teacher_id").getAsInt() == id), r.q("page", 1), r.q("limit", 1000)), r.root, r.user));
        return data(t);
    }

    private Object newsletters(Req r) {
        List<JsonObject> all = cat.list("newsletters");
        Collections.reverse(all);
        JsonArray a = new JsonArray();
        for (JsonObject n : all) {
            JsonObject o = n.deepCopy();
            o.addProperty("thumbnail_image", Catalog.image(r.root, "newsletter", n.get("id").getAsInt()));
            a.add(o);
        }
        return data(a);
    }

    private JsonObject meditationOfDay(Req r) {
        JsonObject v = Catalog.ofDay(new ArrayList<>(cat.videos.values()), LocalDate.now(ZoneOffset.UTC));
        JsonObject video = cat.video(v, r.root, r.user);
        video.addProperty("featured_home_video_id", v.get("id").getAsInt());
        return obj("featured_home_video", video, "featured_teacher", cat.teacher(v.get("teacher_id").getAsInt(), r.root));
    }

    private Object featuredTime(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : cat.times.values()) {
            int id = t.get("id").getAsInt();
            List<JsonObject> vids = cat.videosWhere(v -> v.get("timecategory_id").getAsInt() == id);
            if (!vids.isEmpty()) a.add(obj("time_id", id, "video", cat.video(Catalog.ofDay(vids, LocalDate.now(ZoneOffset.UTC)), r.root, r.user)));
        }
        return data(obj("timeVideos", a));
    }

    private JsonArray featuredTopics(Req r, List<JsonObject> topics) {
        JsonArray a = new JsonArray();
        for (JsonObject t : topics) {
            int id = t.get("id").getAsInt();
            List<JsonObject> vids = cat.videosWhere(v -> Catalog.inTopic(v, id));
            if (vids.isEmpty()) continue;
            a.add(obj("topic_id", id, "video", cat.video(Catalog.ofDay(vids, LocalDate.now(ZoneOffset.UTC)), r.root, r.user),
                    "topic", cat.group(t, true, r.root, r.user, 1, 1000)));
        }
        return a;
    }

    private Object featuredCourse(Req r) {
        for (JsonObject p : cat.playlists.values())
            if (p.get("is_featured").getAsBoolean()) return data(cat.course(p, r.root, r.user));
        throw new Fail(404, "There is no featured course.");
    }

    private Object dashboard(Req r) {
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        JsonObject t = Catalog.ofDay(cat.list("try_this"), day);
        String category = t.get("category").getAsString();
        int id = t.get("id").getAsInt();
        JsonObject tryThis = obj("category", category);
        switch (category) {
            case "topic", "subtopic" -> tryThis.add("topic", cat.group(found(cat.topics, id), true, r.root, r.user, 1, 1000));
            case "video" -> tryThis.add("video", cat.video(found(cat.videos, id), r.root, r.user));
            case "course" -> tryThis.add("course", cat.course(found(cat.playlists, id), r.root, r.user));
            default -> {
                tryThis.add("teacher", cat.teacher(id, r.root));
                tryThis.addProperty("teacher_id", id);
            }
        }
        JsonArray challenges = new JsonArray();
        for (JsonObject p : cat.playlists.values()) {
            if (!p.get("monthly_challenge").getAsBoolean()) continue;
            JsonObject c = cat.course(p, r.root, r.user);
            challenges.add(obj("id", c.get("id"), "playlist_id", c.get("id"), "title", c.get("title"), "description", c.get("description"),
                    "cover_image", c.get("cover_image"), "cover_image_low", c.get("cover_image"), "sort_order", c.get("sort_order"),
                    "video_count", String.valueOf(c.get("videoCount").getAsInt())));
        }
        JsonArray topics = new JsonArray();
        for (JsonObject g : topLevel()) topics.add(cat.group(g, true, r.root, r.user, 1, 1000));
        JsonArray mod = new JsonArray();
        mod.add(meditationOfDay(r));
        return obj("topics", topics, "tryThis", BackendServer.array(List.of(tryThis)), "monthlyChallenges", challenges, "meditationOfTheDay", mod);
    }

    private Object search(Req r) {
        String k = r.query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        JsonArray teachers = new JsonArray(), videos = new JsonArray(), topics = new JsonArray();
        if (!k.isEmpty()) {
            for (JsonObject t : cat.teachers.values())
                if (has(t, k, "name", "bio")) teachers.add(cat.teacher(t.get("id").getAsInt(), r.root));
            for (JsonObject v : cat.videos.values())
                if (has(v, k, "title", "description") || has(cat.teachers.get(v.get("teacher_id").getAsInt()), k, "name")) videos.add(cat.video(v, r.root, r.user));
            for (JsonObject t : cat.topics.values())
                if (has(t, k, "title", "description")) topics.add(cat.group(t, true, r.root, r.user, 1, 1000));
        }
        return obj("teachers", teachers, "videos", videos, "topics", topics);
    }

    private static boolean has(JsonObject o, String needle, String... keys) {
        for (String key : keys) if (o.has(key) && o.get(key).getAsString().toLowerCase(Locale.ROOT).contains(needle)) return true;
        return false;
    }

    private Object courses(Req r) {
        List<JsonObject> all = new ArrayList<>(cat.playlists.values());
        all.sort(Comparator.comparingInt(p -> p.get("sort_order").getAsInt()));
        JsonArray a = new JsonArray();
        for (JsonObject p : Catalog.page(all, r.q("page", 1), r.q("limit", 1000))) a.add(cat.course(p, r.root, r.user));
        return data(a);
    }

    /** A course or a user playlist with its videos, each marked watched for the asking user. */
    private Object details(int id, Req r) {
        JsonObject course = cat.playlists.get(id), mine = playlists.get(id);
        if (course == null && mine == null) throw new Fail(404, "Playlist not found.");
        JsonObject view = course != null ? cat.course(course, r.root, r.user) : userPlaylist(mine, r);
        JsonArray vids = course != null ? view.getAsJsonArray("video_playlists") : view.getAsJsonArray("videos");
        Set<Integer> watched = r.user == null ? Set.of() : r.user.progress.getOrDefault(id, Set.of());
        for (JsonElement v : vids) v.getAsJsonObject().addProperty("is_watched", watched.contains(v.getAsJsonObject().get("id").getAsInt()));
        return obj("id", id, "title", view.get("title"), "description", view.has("description") ? view.get("description") : "",
                "cover_image", view.get("cover_image"), "user_id", mine == null ? null : mine.get("user_id"), "videoCount", vids.size(),
                "video_playlists", vids, "is_liked_by_current_user", r.user != null && r.user.likedPlaylists.containsKey(id));
    }

    private Object audioTracks(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : cat.list("audiotracks")) {
            int id = t.get("id").getAsInt();
            a.add(obj("id", id, "name", t.get("name"), "file", Catalog.media(r.root, "track-" + id), "file_preview", Catalog.media(r.root, "track-preview-" + id)));
        }
        return data(a);
    }

    // ---------------------------------------------------------------- likes

    private Object like(Req r, boolean video, boolean on) {
        int id = r.id(0);
        if (video ? !cat.videos.containsKey(id) : !cat.playlists.containsKey(id) && !playlists.containsKey(id))
            throw new Fail(404, video ? "Video not found." : "Playlist not found.");
        Map<Integer, JsonObject> likes = video ? r.user.likedVideos : r.user.likedPlaylists;
        String what = video ? "Video" : "Playlist";
        if (on && !likes.containsKey(id))
            likes.put(id, obj("id", seq++, video ? "video_id" : "playlist_id", id, "user_id", r.user.id, "created_at", now()));
        if (!on) likes.remove(id);
        return data(obj("message", on ? what + " liked." : what + " unliked."));
    }

    private Object likedVideos(Req r) {
        List<JsonObject> all = newestFirst(new ArrayList<>(r.user.likedVideos.values()));
        JsonArray a = new JsonArray();
        for (JsonObject l : Catalog.page(all, r.q("page", 1), 10)) {
            JsonObject o = l.deepCopy();
            o.add("video", cat.video(cat.videos.get(l.get("video_id").getAsInt()), r.root, r.user));
            a.add(o);
        }
        return data(a);
    }

    private Object likedPlaylists(Req r) {
        List<JsonObject> all = newestFirst(new ArrayList<>(r.user.likedPlaylists.values()));
        JsonArray a = new JsonArray();
        for (JsonObject l : Catalog.page(all, 1, r.q("limit", 10))) {
            int id = l.get("playlist_id").getAsInt();
            JsonObject p = cat.playlists.containsKey(id) ? cat.course(cat.playlists.get(id), r.root, r.user)
                    : playlists.containsKey(id) ? userPlaylist(playlists.get(id), r) : null;
            if (p == null) continue;
            JsonObject o = l.deepCopy();
            o.add("playlist", p);
            a.add(o);
        }
        return data(a);
    }

    // ---------------------------------------------------------------- user playlists

    private JsonObject userPlaylist(JsonObject p, Req r) {
        JsonObject o = p.deepCopy();
        JsonArray items = o.remove("items").getAsJsonArray();
        List<JsonObject> vids = new ArrayList<>();
        JsonArray joins = new JsonArray();
        for (JsonElement e : items) {
            JsonObject v = cat.videos.get(e.getAsJsonObject().get("video_id").getAsInt());
            vids.add(v);
            JsonObject join = e.getAsJsonObject().deepCopy();
            join.add("video", cat.video(v, r.root, r.user));
            joins.add(join);
        }
        int id = p.get("id").getAsInt();
        String cover = vids.isEmpty() ? Catalog.image(r.root, "playlist", id) : Catalog.image(r.root, "video", vids.get(0).get("id").getAsInt());
        o.addProperty("thumb", cover);
        o.addProperty("cover_image", cover);
        o.addProperty("cover_image_low", cover);
        o.addProperty("videoCount", vids.size());
        o.add("videos", cat.videos(vids, r.root, r.user));
        o.add("video_playlists", joins);
        User owner = users.get(p.get("user_id").getAsInt());
        if (owner != null) o.add("user", loginUser(owner, r.root));
        o.addProperty("is_liked", r.user != null && r.user.likedPlaylists.containsKey(id));
        return o;
    }

    private JsonObject ownPlaylist(Req r, int id) {
        JsonObject p = playlists.get(id);
        if (p == null || p.get("user_id").getAsInt() != r.user.id) throw new Fail(404, "Playlist not found.");
        return p;
    }

    private Object userPlaylists(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : playlists.values()) if (p.get("user_id").getAsInt() == r.user.id) a.add(userPlaylist(p, r));
        return data(a);
    }

    /** Answers the bare list [new playlist], as the player's playlist sheet reads it. */
    private Object createPlaylist(Req r) {
        JsonObject b = r.json();
        String title = str(b, "title");
        if (title == null || title.isBlank()) throw new Fail(422, "The title field is required.");
        int id = playlistSeq++;
        JsonObject p = obj("id", id, "user_id", r.user.id, "title", title.trim(), "description", str(b, "description") == null ? "" : str(b, "description"),
                "created_at", now(), "updated_at", now(), "items", new JsonArray());
        for (String k : List.of("is_featured", "enable_homepage", "sort_order"))
            if (str(b, k) != null && !str(b, k).isBlank()) put(p, k, str(b, k));
        playlists.put(id, p);
        return BackendServer.array(List.of(userPlaylist(p, r)));
    }

    private Object deletePlaylist(Req r) {
        playlists.remove(ownPlaylist(r, r.id(0)).get("id").getAsInt());
        return data(obj("message", "The playlist was deleted."));
    }

    private JsonArray items(JsonObject p, Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject join = e.getAsJsonObject().deepCopy();
            join.add("video", cat.video(cat.videos.get(join.get("video_id").getAsInt()), r.root, r.user));
            a.add(join);
        }
        return a;
    }

    private Object addToPlaylist(Req r) {
        JsonObject b = r.json();
        Integer pid = integer(b, "playlist_id"), vid = integer(b, "video_id");
        if (pid == null || vid == null) throw new Fail(422, "The playlist id and video id are required.");
        JsonObject p = ownPlaylist(r, pid);
        found(cat.videos, vid);
        for (JsonElement e : p.getAsJsonArray("items"))
            if (e.getAsJsonObject().get("video_id").getAsInt() == vid) throw new Fail(422, "The video is already in this playlist.");
        Integer order = integer(b, "sort_order");
        p.getAsJsonArray("items").add(obj("id", seq++, "playlist_id", pid, "video_id", vid, "sort_order", order == null ? 1 : order, "created_at", now()));
        p.addProperty("updated_at", now());
        return data(items(p, r));
    }

    private Object removeFromPlaylist(Req r) {
        JsonObject p = ownPlaylist(r, r.id(0));
        int vid = r.id(1);
        if (!p.getAsJsonArray("items").asList().removeIf(e -> e.getAsJsonObject().get("video_id").getAsInt() == vid))
            throw new Fail(404, "The video is not in this playlist.");
        p.addProperty("updated_at", now());
        return data(items(p, r));
    }

    // ---------------------------------------------------------------- comments

    private JsonArray commentsOf(int videoId, String root) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments.values()) if (c.get("video_id").getAsInt() == videoId) list.add(c);
        JsonArray a = new JsonArray();
        for (JsonObject c : newestFirst(list)) {
            JsonObject o = c.deepCopy();
            User author = users.get(c.get("user_id").getAsInt());
            if (author != null) {
                JsonObject p = profile(author, root);
                o.add("user", obj("id", author.id, "first_name", p.get("first_name"), "last_name", p.get("last_name"), "image", p.get("image")));
            }
            a.add(o);
        }
        return a;
    }

    /** Commenting is for subscribers only: 402 otherwise, which the app turns into its "expired" notice. */
    private String commentBody(Req r) {
        if (!paid(r.user)) throw new Fail(402, "Your subscription has expired. Please subscribe to a plan.");
        String body = str(r.json(), "body");
        if (body == null || body.isBlank()) throw new Fail(422, "The body field is required.");
        return body.trim();
    }

    private Object postComment(Req r) {
        int videoId = found(cat.videos, r.id(0)).get("id").getAsInt();
        String body = commentBody(r);
        int id = seq++;
        comments.put(id, obj("id", id, "video_id", videoId, "user_id", r.user.id, "body", body, "created_at", now(), "updated_at", now()));
        return data(commentsOf(videoId, r.root));
    }

    /** The path names the comment, as the app's VideoCommentRepository fills it. */
    private Object updateComment(Req r) {
        JsonObject c = ownComment(r);
        c.addProperty("body", commentBody(r));
        c.addProperty("updated_at", now());
        return data(commentsOf(c.get("video_id").getAsInt(), r.root));
    }

    private Object deleteComment(Req r) {
        comments.remove(ownComment(r).get("id").getAsInt());
        return data(obj("message", "The comment was deleted."));
    }

    private JsonObject ownComment(Req r) {
        JsonObject c = comments.get(r.id(0));
        if (c == null) throw new Fail(404, "Comment not found.");
        if (c.get("user_id").getAsInt() != r.user.id) throw new Fail(403, "This comment belongs to another user.");
        return c;
    }

    // ---------------------------------------------------------------- offline videos

    private Object addOffline(Req r) {
        JsonElement ids = get(r.json(), "video_id");
        if (ids == null) throw new Fail(422, "The video id field is required.");
        JsonArray list = ids.isJsonArray() ? ids.getAsJsonArray() : BackendServer.array(List.of(ids));
        for (JsonElement e : list) {
            int vid = found(cat.videos, integer(obj("v", e), "v")).get("id").getAsInt();
            if (!r.user.offline.containsKey(vid))
                r.user.offline.put(vid, obj("id", seq++, "user_id", r.user.id, "video_id", vid, "created_at", now()));
        }
        return data(obj("message", "The videos were added to your offline list."));
    }

    private Object offlineVideos(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject o : r.user.offline.values()) {
            JsonObject item = o.deepCopy();
            item.add("video", cat.video(cat.videos.get(o.get("video_id").getAsInt()), r.root, r.user));
            a.add(item);
        }
        return data(a);
    }

    private Object removeOffline(Req r) {
        if (r.user.offline.remove(r.id(0)) == null) throw new Fail(404, "The video is not in your offline list.");
        return data(obj("message", "The video was removed from your offline list."));
    }

    // ---------------------------------------------------------------- journal, habits, question

    private Object journals(Req r) {
        String date = r.query.get("date"), type = r.query.getOrDefault("type", "");
        LocalDate d = date == null || date.isEmpty() ? null : LocalDate.parse(parseDay(date, "date"));
        // A week is the one that holds the date, begun on the locale's first day as the app's week calendar is.
        LocalDate weekStart = d == null ? null : d.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : r.user.journals) {
            LocalDate jd = LocalDate.parse(j.get("date").getAsString());
            boolean in = d == null || switch (type) {
                case "week" -> !jd.isBefore(weekStart) && jd.isBefore(weekStart.plusDays(7));
                case "month" -> YearMonth.from(jd).equals(YearMonth.from(d));
                default -> jd.equals(d);
            };
            if (in) out.add(j);
        }
        out.sort(Comparator.comparing((JsonObject j) -> j.get("date").getAsString()).thenComparingInt(j -> j.get("id").getAsInt()));
        return data(BackendServer.array(out));
    }

    /** A new entry (id null) or an edit of one. "created_at" starts with the entry's own day. */
    private JsonObject writeJournal(Req r, Integer id) {
        JsonObject b = r.json();
        JsonObject j;
        if (id == null) {
            j = obj("id", seq++, "user_id", r.user.id, "text", "", "grateful_for", new JsonArray());
            r.user.journals.add(j);
        } else {
            j = r.user.journals.stream().filter(e -> e.get("id").getAsInt() == id).findFirst()
                    .orElseThrow(() -> new Fail(404, "Journal entry not found."));
        }
        String day = str(b, "date");
        if (day == null || !day.matches("\\d{4}-\\d{2}-\\d{2}.*")) day = str(b, "createdAt");
        day = day != null && day.matches("\\d{4}-\\d{2}-\\d{2}.*") ? parseDay(day.substring(0, 10), "date")
                : j.has("date") ? j.get("date").getAsString() : LocalDate.now(r.user.zone).toString();
        j.addProperty("date", day);
        put(j, "text", str(b, "text"));
        JsonElement grateful = get(b, "grateful_for");
        if (grateful != null) j.add("grateful_for", grateful.isJsonArray() ? grateful : BackendServer.array(List.of(grateful)));
        put(j, "quote", str(b, "quote") != null ? str(b, "quote") : str(b, "journal_quote"));
        put(j, "quote_id", integer(b, "quote_id"));
        if (!j.has("created_at") || !j.get("created_at").getAsString().startsWith(day))
            j.addProperty("created_at", day + "T" + LocalTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS")) + "Z");
        j.addProperty("updated_at", now());
        if (!j.has("written_on")) j.addProperty("written_on", LocalDate.now(zone(r, b)).toString());
        return j;
    }

    private Object question(Req r) {
        JsonObject q = Catalog.ofDay(cat.list("daily_questions"), LocalDate.now(zone(r, null)));
        int id = q.get("id").getAsInt();
        return obj("id", id, "question", q.get("question"), "title", q.get("question"), "video_url", Catalog.media(r.root, "question-" + id));
    }

    private Object habitTitles(Req r) {
        String today = LocalDate.now(zone(r, null)).toString();
        JsonArray a = new JsonArray();
        for (JsonObject t : cat.list("habit_tracker_titles")) {
            int id = t.get("id").getAsInt();
            boolean done = r.user.habits.stream().anyMatch(h -> h.get("title_id").getAsInt() == id && h.get("day").getAsString().equals(today));
            a.add(obj("id", id, "name", t.get("name"), "status", done));
        }
        return obj("titles", a);
    }

    private Object logHabit(Req r) {
        JsonObject b = r.json();
        Integer title = integer(b, "habit_event_title_id");
        if (title == null || cat.list("habit_tracker_titles").stream().noneMatch(t -> t.get("id").getAsInt() == title))
            throw new Fail(422, "The selected habit tracker title is invalid.");
        ZoneId zone = zone(r, b);
        r.user.habits.add(obj("id", seq++, "title_id", title, "event_id", str(b, "habit_event_id"), "day", LocalDate.now(zone).toString(), "created_at", now()));
        return obj("message", "Habit logged.", "badgeReward", shown(award(r.user), r.root), "nextBadge", shown(nextBadge(r.user, "daily_checkin", zone), r.root));
    }

    // ---------------------------------------------------------------- stats, progress, history

    private JsonObject stats(User u) {
        int total = 0;
        Set<LocalDate> days = new HashSet<>();
        String last = "";
        for (JsonObject s : u.sessions) {
            total += s.get("duration").getAsInt();
            days.add(LocalDate.parse(s.get("day").getAsString()));
            last = s.get("last_listen").getAsString();
        }
        LocalDate today = LocalDate.now(u.zone);
        return obj("total_time", total, "sessions", u.sessions.size(),
                "consecutive_days", streak(days, today, ChronoUnit.DAYS), "consecutive_weeks", streak(days, today, ChronoUnit.WEEKS),
                "consecutive_months", streak(days, today, ChronoUnit.MONTHS), "daily_average", days.isEmpty() ? 0f : (float) total / days.size(),
                "last_listen", last, "last_meditated", u.lastMeditated);
    }

    /** The run of days (weeks, months) with a session that ends in the current or the previous one. */
    private static int streak(Set<LocalDate> days, LocalDate today, ChronoUnit unit) {
        Set<LocalDate> keys = new HashSet<>();
        for (LocalDate d : days) keys.add(periodStart(d, unit));
        LocalDate at = periodStart(today, unit);
        if (!keys.contains(at)) at = at.minus(1, unit);
        int n = 0;
        for (; keys.contains(at); at = at.minus(1, unit)) n++;
        return n;
    }

    private static LocalDate periodStart(LocalDate d, ChronoUnit unit) {
        return switch (unit) {
            case WEEKS -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case MONTHS -> d.withDayOfMonth(1);
            default -> d;
        };
    }

    /** Minutes meditated in each month of the current year. */
    private Object monthlyGraph(Req r) {
        int year = LocalDate.now(r.user.zone).getYear();
        int[] seconds = new int[13];
        for (JsonObject s : r.user.sessions) {
            LocalDate d = LocalDate.parse(s.get("day").getAsString());
            if (d.getYear() == year) seconds[d.getMonthValue()] += s.get("duration").getAsInt();
        }
        JsonArray a = new JsonArray();
        for (int m = 1; m <= 12; m++) a.add(obj("month", String.valueOf(m), "year", String.valueOf(year), "value", seconds[m] / 60));
        return a;
    }

    /** One finished session, from the player (duration, video_id) or the timer (duration, timezone). */
    private Object recordStat(Req r) {
        JsonObject b = r.json();
        ZoneId zone = zone(r, b);
        String raw = str(b, "duration") != null ? str(b, "duration") : str(b, "sessionTime");
        double seconds;
        try {
            seconds = raw == null ? 0 : Double.parseDouble(raw.trim());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        if (!(seconds > 0)) throw new Fail(422, "The duration must be a positive number of seconds.");
        Integer video = integer(b, "video_id");
        if (video != null) found(cat.videos, video);
        String listened = str(b, "last_listen") != null ? str(b, "last_listen") : str(b, "sessionDate");
        r.user.sessions.add(obj("id", seq++, "duration", (int) Math.round(seconds), "video_id", video, "start_time", str(b, "start_time"),
                "last_listen", listened != null ? listened : now(), "day", LocalDate.now(zone).toString(), "created_at", now()));
        if (video != null) r.user.recent.put(video, Instant.now());
        return obj("data", obj("message", "The session was recorded.", "sessions", r.user.sessions.size(),
                "badgeReward", shown(award(r.user), r.root), "nextBadge", shown(nextBadge(r.user, "meditation_streak", zone), r.root)));
    }

    private Object lastMeditate(Req r) {
        zone(r, r.json());
        r.user.lastMeditated = now();
        return data(obj("message", "The last meditation was recorded."));
    }

    private JsonObject playlistOf(Integer id) {
        JsonObject p = id == null ? null : cat.playlists.get(id);
        if (p == null && id != null && playlists.containsKey(id)) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : playlists.get(id).getAsJsonArray("items")) ids.add(e.getAsJsonObject().get("video_id"));
            p = obj("id", id, "video_ids", ids, "monthly_challenge", false);
        }
        if (p == null) throw new Fail(404, "Playlist not found.");
        return p;
    }

    private Object recordCourseVideo(Req r) {
        JsonObject b = r.json();
        JsonObject p = playlistOf(integer(b, "playlist_id"));
        Integer video = integer(b, "video_id");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("video_ids")) ids.add(e.getAsInt());
        if (video == null || !ids.contains(video)) throw new Fail(422, "The video is not part of this playlist.");
        Set<Integer> watched = r.user.progress.computeIfAbsent(p.get("id").getAsInt(), k -> new HashSet<>());
        watched.add(video);
        r.user.recent.put(video, Instant.now());
        return data(obj("message", "Video " + watched.size() + " of " + ids.size() + " watched.", "watched", watched.size(), "total", ids.size()));
    }

    /** Completing every video of a monthly-challenge course earns that month's badge. */
    private Object completePlaylist(Req r) {
        JsonObject b = r.json();
        ZoneId zone = zone(r, b);
        JsonObject p = playlistOf(integer(b, "playlist_id"));
        int id = p.get("id").getAsInt();
        Set<Integer> watched = r.user.progress.getOrDefault(id, Set.of());
        int total = p.getAsJsonArray("video_ids").size(), done = 0;
        for (JsonElement e : p.getAsJsonArray("video_ids")) if (watched.contains(e.getAsInt())) done++;
        JsonArray won = new JsonArray();
        String message = done + " of " + total + " videos watched.";
        if (done == total) {
            message = "The playlist is complete.";
            String month = YearMonth.now(zone).toString();
            if (p.get("monthly_challenge").getAsBoolean() && !hasBadge(r.user, monthlyTemplate().get("id").getAsInt(), month))
                won.add(earn(r.user, monthlyTemplate(), month));
        }
        JsonObject meta = obj("copyright", "Meditation backend stand-in", "email", "support@backend.invalid", "api", obj("version", "2"));
        return obj("meta", meta, "data", obj("message", message, "badgeReward", shown(won, r.root),
                "nextBadge", shown(nextBadge(r.user, "monthly_challenge", zone), r.root)));
    }

    /** Watch-history entries, kept per frameId (a later report of the same session replaces it). */
    private Object watchHistory(Req r) {
        JsonElement body = r.jsonAny();
        JsonArray list = body.isJsonArray() ? body.getAsJsonArray() : BackendServer.array(List.of(body));
        ZoneId zone = zone(r, null);
        for (JsonElement e : list) {
            if (!e.isJsonObject()) throw new Fail(422, "Each watch-history entry must be an object.");
            JsonObject h = e.getAsJsonObject().deepCopy();
            String frame = str(h, "frameId") != null ? str(h, "frameId") : "entry-" + seq++;
            h.addProperty("day", LocalDate.now(zone).toString());
            r.user.watch.put(frame, h);
            Integer video = integer(h, "videoId");
            if (video != null && cat.videos.containsKey(video)) r.user.recent.put(video, Instant.now());
        }
        int seconds = 0;
        for (JsonObject h : r.user.watch.values()) {
            Integer s = integer(h, "totalWatchDuration");
            seconds += s == null ? 0 : s;
        }
        return obj("data", obj("message", "Watch history recorded.", "status", "ok", "total_watch_duration", seconds, "count", list.size()));
    }

    private Object recentlyWatched(Req r) {
        List<Map.Entry<Integer, Instant>> seen = new ArrayList<>(r.user.recent.entrySet());
        seen.sort(Map.Entry.<Integer, Instant>comparingByValue().reversed());
        JsonArray a = new JsonArray();
        for (Map.Entry<Integer, Instant> e : seen.subList(0, Math.min(20, seen.size())))
            a.add(cat.video(cat.videos.get(e.getKey()), r.root, r.user));
        return data(a);
    }

    // ---------------------------------------------------------------- badges

    /** Days with any check-in: a habit log, a journal entry, a session or a watch report. */
    private static int checkInDays(User u) {
        Set<String> days = new HashSet<>();
        for (JsonObject h : u.habits) days.add(h.get("day").getAsString());
        for (JsonObject j : u.journals) days.add(j.get("written_on").getAsString());
        for (JsonObject s : u.sessions) days.add(s.get("day").getAsString());
        for (JsonObject w : u.watch.values()) days.add(w.get("day").getAsString());
        return days.size();
    }

    /**
     * Earns every daily-check-in and session badge whose count is now reached and returns the new
     * ones. Only the calls whose answers carry badgeReward (habit log, session record) award, so
     * the app can show each new badge once.
     */
    private JsonArray award(User u) {
        JsonArray won = new JsonArray();
        for (JsonObject b : cat.list("badges")) {
            String category = b.get("category").getAsString();
            if (category.equals("monthly_challenge") || hasBadge(u, b.get("id").getAsInt(), null)) continue;
            int reached = category.equals("meditation_streak") ? u.sessions.size() : checkInDays(u);
            if (reached >= Integer.parseInt(b.get("criteria_value").getAsString())) won.add(earn(u, b, null));
        }
        return won;
    }

    private JsonObject monthlyTemplate() {
        return cat.list("badges").stream().filter(b -> b.get("category").getAsString().equals("monthly_challenge")).findFirst().orElseThrow();
    }

    private static boolean hasBadge(User u, int badgeId, String month) {
        for (JsonObject e : u.badges)
            if (e.get("badge_id").getAsInt() == badgeId && (month == null || e.get("criteria_value").getAsString().equals(month))) return true;
        return false;
    }

    private static JsonObject forMonth(JsonObject template, String month) {
        JsonObject b = template.deepCopy();
        b.addProperty("criteria_value", month);
        b.addProperty("label", YearMonth.parse(month).getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " Challenge");
        return b;
    }

    private JsonObject earn(User u, JsonObject badge, String month) {
        JsonObject e = month == null ? badge.deepCopy() : forMonth(badge, month);
        e.addProperty("badge_id", badge.get("id").getAsInt());
        e.addProperty("id", seq++);
        e.addProperty("user_id", u.id);
        e.addProperty("status", "earned");
        e.addProperty("created_at", now());
        e.addProperty("updated_at", now());
        e.add("badge_category", obj("key", badge.get("category")));
        u.badges.add(e);
        return e;
    }

    /** The next badge of a category not yet earned: this month's challenge, or next month's once won. */
    private JsonObject nextBadge(User u, String category, ZoneId zone) {
        JsonObject next = null;
        if (category.equals("monthly_challenge")) {
            YearMonth month = YearMonth.now(zone);
            if (hasBadge(u, monthlyTemplate().get("id").getAsInt(), month.toString())) month = month.plusMonths(1);
            next = forMonth(monthlyTemplate(), month.toString());
        } else {
            for (JsonObject b : cat.list("badges"))
                if (b.get("category").getAsString().equals(category) && !hasBadge(u, b.get("id").getAsInt(), null)) {
                    next = b.deepCopy();
                    break;
                }
        }
        if (next == null) return null;
        next.addProperty("status", "locked");
        next.add("badge_category", obj("key", category));
        return next;
    }

    private Object userBadges(Req r) {
        String category = r.query.getOrDefault("category", "");
        if (cat.list("badges").stream().noneMatch(b -> b.get("category").getAsString().equals(category)))
            throw new Fail(422, "The selected category is invalid.");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : r.user.badges) if (e.get("category").getAsString().equals(category)) mine.add(e);
        return obj("data", obj("userBadges", shown(mine, r.root), "nextBadge", shown(nextBadge(r.user, category, r.zone()), r.root)));
    }

    /** Badges as sent: with the image URL of this server as the caller reached it. */
    private static JsonObject shown(JsonObject badge, String root) {
        if (badge == null) return null;
        JsonObject o = badge.deepCopy();
        o.addProperty("image", Catalog.image(root, "badge", (badge.has("badge_id") ? badge.get("badge_id") : badge.get("id")).getAsInt()));
        return o;
    }

    private static JsonArray shown(Iterable<? extends JsonElement> badges, String root) {
        JsonArray a = new JsonArray();
        for (JsonElement b : badges) a.add(shown(b.getAsJsonObject(), root));
        return a;
    }

    // ---------------------------------------------------------------- helpers

    /** The zone of the "timezone" header or body field; a given one becomes the user's own. */
    private static ZoneId zone(Req r, JsonObject body) {
        String name = !r.header("timezone").isEmpty() ? r.header("timezone") : body == null ? null : str(body, "timezone");
        if (name != null) {
            try {
                ZoneId z = ZoneId.of(name, ZoneId.SHORT_IDS);
                if (r.user != null) r.user.zone = z;
                return z;
            } catch (RuntimeException unknownZone) {
                // keep the user's zone
            }
        }
        return r.zone();
    }

    private static String parseDay(String s, String field) {
        try {
            if (s.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) return LocalDate.parse(s, DateTimeFormatter.ofPattern("M/d/yyyy")).toString();
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).toString();
        } catch (DateTimeParseException e) {
            throw new Fail(422, "The " + field + " is not a valid date.");
        }
    }

    private static JsonObject found(Map<Integer, JsonObject> items, Integer id) {
        JsonObject o = id == null ? null : items.get(id);
        if (o == null) throw new Fail(404, "Not found.");
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return out;
    }

    private String secret() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String sha(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))).substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return ISO.format(Instant.now());
    }

    static JsonObject data(Object value) {
        return obj("data", value);
    }

    /** {"k1": v1, "k2": v2, ...}; a null value leaves its key out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement e) o.add(key, e);
        else if (v instanceof Number n) o.addProperty(key, n);
        else if (v instanceof Boolean b) o.addProperty(key, b);
        else o.addProperty(key, v.toString());
    }

    /** A request field under its name or its other spelling (first_name / firstName). */
    static JsonElement get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) e = o.get(BackendServer.twin(key));
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank() || s.equals("null")) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(422, "The " + key + " must be a number.");
        }
    }
}
