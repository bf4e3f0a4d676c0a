// Stand-in school server (see SERVER.md): the data, kept in memory, loaded from the seed file at each start.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;

/**
 * The seed's top-level object, edited in place: each named array is a table of JSON rows, mostly in the
 * shape of the app's own model classes, plus the joining fields the server filters on.
 */
public final class Store {

    static JsonObject db = new JsonObject();
    static Path uploads;

    private Store() {
    }

    static void load(Path seed) throws IOException {
        String text = Files.readString(seed, StandardCharsets.UTF_8).replace("${today}", LocalDate.now().toString())
                .replace("${server}", "http://127.0.0.1:" + Integer.getInteger("stubserver.port", 8089));
        db = JsonParser.parseString(text).getAsJsonObject();
        uploads = Files.createTempDirectory("stubserver-uploads");
    }

    public static JsonObject school() {
        return db.getAsJsonObject("school");
    }

    /** The table of that name (created empty if the seed has none). */
    public static JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose field equals id, or null. */
    public static JsonObject find(String table, String field, int id) {
        for (JsonElement e : list(table)) {
            JsonObject o = e.getAsJsonObject();
            if (i(o, field) == id) return o;
        }
        return null;
    }

    /** The rows of the table whose field equals value. */
    public static JsonArray where(String table, String field, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(table)) if (i(e.getAsJsonObject(), field) == value) out.add(e);
        return out;
    }

    /** One more than the table's largest id field. */
    public static int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : list(table)) max = Math.max(max, i(e.getAsJsonObject(), field));
        return max + 1;
    }

    /** Removes the rows whose field equals id; true if one was there. */
    public static boolean remove(String table, String field, int id) {
        JsonArray rows = list(table);
        boolean found = false;
        for (int k = rows.size() - 1; k >= 0; k--) {
            if (i(rows.get(k).getAsJsonObject(), field) == id) {
                rows.remove(k);
                found = true;
            }
        }
        return found;
    }

    /** An int field (0 when absent, null or not a number). */
    public static int i(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) return 0;
        try {
            return v.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A string field ("" when absent or null). */
    public static String s(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A field looked up by name ignoring case, as text ("" when absent or null): for request models. */
    public static String field(JsonObject o, String name) {
        if (o == null) return "";
        for (String k : o.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                JsonElement v = o.get(k);
                return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
        }
        return "";
    }

    public static JsonObject user(int userId) {
        return find("users", "userId", userId);
    }

    /** A seed user by userName or by userId given as text. */
    public static JsonObject userByName(String name) {
        for (JsonElement e : list("users")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "userName").equalsIgnoreCase(name) || s(o, "userId").equals(name)) return o;
        }
        return null;
    }

    /** Keeps an uploaded file and gives the relative path the server serves it under (GET /uploads/...). */
    public static String saveFile(Req.Part part) throws IOException {
        String name = System.nanoTime() + "_" + Paths.get(part.fileName == null ? "file" : part.fileName).getFileName();
        Files.write(uploads.resolve(name), part.data);
        return "uploads/" + name;
    }
}
