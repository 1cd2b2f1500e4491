// Stand-in for the app's backend: the catalogue (catalog.json) and how its items are shown.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Catalog {
    final Map<Integer, JsonObject> teachers, topics, times, videos, playlists;
    final JsonObject root;

    private Catalog(JsonObject root) {
        this.root = root;
        teachers = index("teachers");
        topics = index("topics");
        times = index("timecategories");
        videos = index("videos");
        playlists = index("playlists");
    }

    static Catalog load(Path file) throws IOException {
        return new Catalog(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private Map<Integer, JsonObject> index(String key) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : list(key)) m.put(o.get("id").getAsInt(), o);
        return m;
    }

    /** The item of the day: the list turns one step each day. */
    static JsonObject ofDay(List<JsonObject> items, LocalDate day) {
        return items.get(Math.floorMod(day.toEpochDay(), items.size()));
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(limit, 1));
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
    }

    static String image(String root, String kind, int id) {
        return root + "files/img/" + kind + "-" + id + ".png";
    }

    static String media(String root, String name) {
        return root + "files/media/" + name + ".wav";
    }

    List<JsonObject> videosWhere(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos.values()) if (test.test(v)) out.add(v);
        return out;
    }

    static boolean inTopic(JsonObject video, int topicId) {
        for (JsonElement t : video.getAsJsonArray("topic_ids")) if (t.getAsInt() == topicId) return true;
        return false;
    }

    JsonObject teacher(int id, String root) {
        JsonObject t = teachers.get(id);
        if (t == null) return null;
        JsonObject o = t.deepCopy();
        String img = image(root, "teacher", id);
        o.addProperty("image", img);
        o.addProperty("image_thumbnail", img);
        o.addProperty("avatar", img);
        o.addProperty("videoCount", videosWhere(v -> v.get("teacher_id").getAsInt() == id).size());
        return o;
    }

    /** A video as every list and detail shows it; liked, if a user asks. */
    JsonObject video(JsonObject v, String root, Api.User user) {
        int id = v.get("id").getAsInt();
        JsonObject o = v.deepCopy();
        o.remove("topic_ids");
        String thumb = image(root, "video", id);
        o.addProperty("thumbnail_url", thumb);
        o.addProperty("thumbnail_file", thumb);
        o.addProperty("thumbnail_low", thumb);
        o.addProperty("hashed_id", "v" + id);
        o.addProperty("is_hidden", false);
        o.addProperty("updated_at", v.get("created_at").getAsString());
        JsonArray assets = new JsonArray();
        assets.add(asset("OriginalFile", media(root, "video-" + id), "audio/wav"));
        assets.add(asset("StillImageFile", thumb, "image/png"));
        assets.add(asset("AudioFile", media(root, "video-" + id), "audio/wav"));
        JsonObject data = new JsonObject();
        data.addProperty("title", v.get("title").getAsString());
        data.add("duration", v.get("duration"));
        data.add("assets", assets);
        o.add("data", data);
        o.add("assets", assets);
        o.add("teacher", teacher(v.get("teacher_id").getAsInt(), root));
        if (user != null) o.addProperty("is_liked", user.likedVideos.containsKey(id));
        return o;
    }

    private static JsonObject asset(String type, String url, String contentType) {
        JsonObject a = new JsonObject();
        a.addProperty("asset_type", type);
        a.addProperty("url", url);
        a.addProperty("content_type", contentType);
        return a;
    }

    JsonArray videos(List<JsonObject> items, String root, Api.User user) {
        JsonArray a = new JsonArray();
        for (JsonObject v : items) a.add(video(v, root, user));
        return a;
    }

    /** A topic or a time category with its videos (one page of them, if asked). */
    JsonObject group(JsonObject g, boolean topic, String root, Api.User user, int page, int limit) {
        int id = g.get("id").getAsInt();
        JsonObject o = g.deepCopy();
        List<JsonObject> vids = topic ? videosWhere(v -> inTopic(v, id))
                : videosWhere(v -> v.get("timecategory_id").getAsInt() == id);
        o.addProperty("image", image(root, topic ? "topic" : "time", id));
        if (topic) {
            o.addProperty("is_subtopic", g.has("parent_id"));
            if (!g.has("allow_subtopic")) o.addProperty("allow_subtopic", false);
        }
        o.addProperty("videoCount", vids.size());
        o.add("videos", videos(page(vids, page, limit), root, user));
        return o;
    }

    List<JsonObject> playlistVideos(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("video_ids")) {
            JsonObject v = videos.get(id.getAsInt());
            if (v != null) out.add(v);
        }
        return out;
    }

    /** A course (a catalogue playlist) as the course lists show it. */
    JsonObject course(JsonObject p, String root, Api.User user) {
        int id = p.get("id").getAsInt();
        JsonObject o = p.deepCopy();
        o.remove("video_ids");
        String cover = image(root, "playlist", id);
        o.addProperty("thumb", cover);
        o.addProperty("cover_image", cover);
        o.addProperty("cover_image_low", cover);
        o.addProperty("playlist_id", id);
        List<JsonObject> vids = playlistVideos(p);
        o.addProperty("videoCount", vids.size());
        o.add("video_playlists", videos(vids, root, user));
        o.addProperty("is_liked", user != null && user.likedPlaylists.containsKey(id));
        return o;
    }
}
