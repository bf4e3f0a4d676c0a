// Stand-in school server (see SERVER.md): the day's activity tab (IService.getActivityForTeacher), the
// broadcast inbox (IService.getBroadcastMessage) and sending a broadcast (AppSettingService.BroadcastMsgWithFile).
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
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activities are rows of "activities" (ActivityData fields plus the joins date, classId, subjectId and, for
 * cards only some roles see, roles); the tab gets them grouped into cards by cardType. Broadcasts are rows of
 * "broadcasts" (BroadcastMessageRes fields plus senderUserId, audience, messageType and classIds). The school
 * wall's posts are rows of "sptWallPosts" (SptWallModel fields; PostType news, event or notice).
 */
public final class ActivityRoutes {

    private static final Pattern DAY = Pattern.compile("\\$\\{today([+-]\\d+)?}");

    private ActivityRoutes() {
    }

    static void register() throws IOException {
        loadSeed(Paths.get("stubs", "seed-activity.json"));
        Routes.post("/api/mobile/activity-tab", ActivityRoutes::activityTab);
        Routes.get("/api/mobile/broadcast/inbox", ActivityRoutes::inbox);
        Routes.post("/api/mobile/broadcast/send", ActivityRoutes::send);
        Routes.get("/api/sptwall/getposts", ActivityRoutes::wallPosts);
    }

    /** Adds the rows of this area's seed file to the tables; ${today}, ${today+N} and ${today-N} become dates. */
    static void loadSeed(Path file) throws IOException {
        if (!Files.exists(file)) return;
        Matcher m = DAY.matcher(Files.readString(file, StandardCharsets.UTF_8));
        StringBuilder text = new StringBuilder();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            m.appendReplacement(text, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(text);
        JsonObject seed = JsonParser.parseString(text.toString()).getAsJsonObject();
        for (String table : seed.keySet()) {
            if (table.startsWith("_")) continue;
            Store.list(table).addAll(seed.getAsJsonArray(table));
        }
    }

    // ---- the day's activity tab ---------------------------------------------------------------

    /** ActivityReq -> ActivityBean: the cards of that date the user may see, each {cardType, data: [ActivityData]}. */
    static Object activityTab(Req r) {
        JsonObject req = r.json().getAsJsonObject();
        LocalDate date = parseDate(Store.field(req, "date"));
        if (date == null) return Beans.fail("Invalid date");
        int userId = Req.toInt(Store.field(req, "userId"), 0);
        String role = Store.s(Store.user(userId), "roleTitle");
        int classId = Req.toInt(Store.field(req, "classId"), 0);
        int subjectId = Req.toInt(Store.field(req, "subjectId"), 0);
        Set<Integer> parentClasses = "Parent".equals(role)
                ? childClassIds(userId, Req.toInt(Store.field(req, "studentId"), 0)) : null;
        Map<String, JsonArray> cards = new LinkedHashMap<>();
        for (JsonElement e : Store.list("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!date.toString().equals(Store.s(a, "date")) || !forRole(a, role)) continue;
            int rowClass = Store.i(a, "classId");
            int rowSubject = Store.i(a, "subjectId");
            if (rowClass != 0) {
                if (parentClasses != null) {
                    if (!parentClasses.contains(rowClass)) continue;
                } else if (classId != 0 && (rowClass != classId
                        || (subjectId != 0 && rowSubject != 0 && rowSubject != subjectId))) {
                    continue;
                }
            }
            cards.computeIfAbsent(Store.s(a, "cardType"), k -> new JsonArray()).add(a.deepCopy());
        }
        JsonArray out = new JsonArray();
        cards.forEach((type, rows) -> {
            JsonObject card = new JsonObject();
            card.addProperty("cardType", type);
            card.add("data", rows);
            out.add(card);
        });
        return Beans.data(out);
    }

    /** The tab's dates are dd-MMM-yyyy (an English month); yyyy-MM-dd is taken too. */
    static LocalDate parseDate(String text) {
        for (String pattern : new String[] {"dd-MMM-yyyy", "yyyy-MM-dd"}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (DateTimeParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** A row with a "roles" list is only for those roles. */
    static boolean forRole(JsonObject row, String role) {
        if (!row.has("roles")) return true;
        for (JsonElement r : row.getAsJsonArray("roles")) if (r.getAsString().equalsIgnoreCase(role)) return true;
        return false;
    }

    /** The class of the chosen child, or of every child of the parent when none is chosen. */
    static Set<Integer> childClassIds(int parentUserId, int studentId) {
        Set<Integer> ids = new TreeSet<>();
        for (JsonElement e : Store.where("students", "parentUserId", parentUserId)) {
            JsonObject s = e.getAsJsonObject();
            if (studentId == 0 || Store.i(s, "StudentId") == studentId) ids.add(Store.i(s, "classId"));
        }
        return ids;
    }

    // ---- broadcast messages -------------------------------------------------------------------

    /** BroadcastMessageBean: the messages the user may read, newest first. */
    static Object inbox(Req r) {
        int userId = r.qi("userid", 0);
        JsonObject user = Store.user(userId);
        if (user == null) return Beans.fail("Unknown user");
        String role = Store.s(user, "roleTitle");
        Set<Integer> myClasses = "Parent".equals(role) ? childClassIds(userId, 0)
                : BaseRoutes.teacherClassIds(userId, true);
        JsonArray out = new JsonArray();
        JsonArray rows = Store.list("broadcasts");
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject b = rows.get(k).getAsJsonObject();
            if (canRead(b, userId, role, myClasses)) out.add(b.deepCopy());
        }
        return Beans.list(out, "No message found");
    }

    static boolean canRead(JsonObject b, int userId, String role, Set<Integer> myClasses) {
        if ("Admin".equals(role) || Store.i(b, "senderUserId") == userId) return true;
        if ("staff".equalsIgnoreCase(Store.s(b, "audience"))) return !"Parent".equals(role);
        JsonArray classIds = b.has("classIds") ? b.getAsJsonArray("classIds") : new JsonArray();
        if (classIds.size() == 0) return true;
        for (JsonElement c : classIds) if (myClasses.contains(c.getAsInt())) return true;
        return false;
    }

    /** Multipart: "model" = BroadCastRequest JSON, optional "file". Keeps the message and its file. */
    static Object send(Req r) throws IOException {
        String model = r.param("model");
        if (model == null || model.isBlank()) return Beans.fail("Missing message");
        JsonObject req = JsonParser.parseString(model).getAsJsonObject();
        JsonObject sender = Store.user(Req.toInt(Store.field(req, "userId"), 0));
        if (sender == null) return Beans.fail("Unknown user");
        String message = Store.field(req, "message");
        if (message.isBlank()) return Beans.fail("Please enter a message");
        String audience = Store.field(req, "audience");
        JsonArray classIds = new JsonArray();
        for (String id : Store.field(req, "classIds").split(",")) {
            int c = Req.toInt(id, 0);
            if (c != 0 && Store.find("classes", "Id", c) != null) classIds.add(c);
        }
        if ("parents".equalsIgnoreCase(audience) && classIds.size() == 0) return Beans.fail("Select class");
        if (r.files().size() > 1) return Beans.fail("You can upload only one media attachment");
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.nextId("broadcasts", "id"));
        row.addProperty("title", "");
        row.addProperty("message", message);
        row.addProperty("sendBy", (Store.s(sender, "firstName") + " " + Store.s(sender, "lastName")).trim());
        row.addProperty("senderUserId", Store.i(sender, "userId"));
        row.addProperty("sendDate", LocalDate.now().toString());
        row.addProperty("messageType", Store.field(req, "messageSendType"));
        row.addProperty("audience", audience);
        row.add("classIds", "staff".equalsIgnoreCase(audience) ? new JsonArray() : classIds);
        Req.Part file = r.files().isEmpty() ? null : r.files().get(0);
        row.addProperty("fileName", file == null ? "" : Paths.get(file.fileName).getFileName().toString());
        row.addProperty("filePath", file == null ? "" : Store.saveFile(file));
        Store.list("broadcasts").add(row);
        return Beans.ok("Message sent successfully");
    }

    // ---- the school wall ----------------------------------------------------------------------

    /** SptWallBean: the posts of one type (posttype news, event or notice), newest first. */
    static Object wallPosts(Req r) {
        String type = r.q("posttype") == null ? "" : r.q("posttype");
        JsonArray out = new JsonArray();
        JsonArray rows = Store.list("sptWallPosts");
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject p = rows.get(k).getAsJsonObject();
            if (Store.s(p, "PostType").equalsIgnoreCase(type)) out.add(p.deepCopy());
        }
        return Beans.list(out, "No post found");
    }
}
