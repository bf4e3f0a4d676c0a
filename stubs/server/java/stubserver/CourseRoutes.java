// Stand-in school server (see SERVER.md): the course tab's endpoints (the folders and learning items assigned to a
// class and subject, reading one assigned item, and a folder's course plan for that class and subject).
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

/**
 * A course is what the library assigned (materialAssignments) to one class section and subject, grouped by the
 * items' folders. Rows added here: coursePlans, one per folder, class and subject (status 1 In-Draft, 2 In-Progress,
 * 3 Completed; dates as the app writes them, dd-MMM-yyyy; the two notes). Likes and learning statuses are the
 * library's learningStatus rows (elearning/markuserlearningstatus). stubs/seed-course.json adds assignments.
 */
public final class CourseRoutes {

    private static final String[] STATUS = {"", "In-Draft", "In-Progress", "Completed"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);

    private CourseRoutes() {
    }

    static void register() throws IOException {
        Path seed = Paths.get("stubs", "seed-course.json");
        if (Files.exists(seed)) {
            JsonObject o = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (!e.getKey().startsWith("_") && e.getValue().isJsonArray()) Store.list(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
        Routes.get("/api/classroom/getassignedfolders", CourseRoutes::assignedFolders);
        Routes.get("/api/classroom/getassignedmaterial", CourseRoutes::assignedMaterial);
        Routes.post("classroom/setfoldercoursedetails", CourseRoutes::setPlan);
    }

    /** The plan row of a folder for a class and subject, or null. */
    private static JsonObject plan(int folderId, int classId, int subjectId) {
        for (JsonElement e : Store.where("coursePlans", "folderId", folderId)) {
            JsonObject p = e.getAsJsonObject();
            if (Store.i(p, "classId") == classId && Store.i(p, "subjectId") == subjectId) return p;
        }
        return null;
    }

    /** CourseBean: the folders holding items assigned to the class and subject, each with its items and plan. */
    private static Object assignedFolders(Req r) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        int classId = r.qi("classid", 0), subjectId = r.qi("subjectid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        Map<Integer, JsonArray> items = new LinkedHashMap<>();
        for (JsonElement e : Store.list("materialAssignments")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.i(a, "classId") != classId || Store.i(a, "subjectId") != subjectId) continue;
            JsonObject m = Store.find("materials", "id", Store.i(a, "itemId"));
            if (m == null) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "title", "type", "actionType", "eLearningOriginalFolderId", "eLearningTopicId",
                    "eLearningTopicTitle", "shareModeId", "shareModeName", "settings"})
                if (m.has(k)) item.add(k, m.get(k));
            item.addProperty("isAllowEdit", LibraryRoutes.mayChange(m, userId, studentId));
            LibraryRoutes.applyStatus(item, userId, studentId, Store.i(m, "actionType"));
            items.computeIfAbsent(Store.i(m, "eLearningOriginalFolderId"), k -> new JsonArray()).add(item);
        }
        JsonArray folders = new JsonArray();
        for (JsonElement e : Store.list("folders")) {
            JsonObject f = e.getAsJsonObject();
            JsonArray list = items.get(Store.i(f, "id"));
            if (list == null) continue;
            JsonObject folder = f.deepCopy();
            folder.addProperty("isAllowEdit", LibraryRoutes.mayChange(f, userId, studentId));
            folder.add("lerningItem", list);
            JsonObject p = plan(Store.i(f, "id"), classId, subjectId);
            int status = p == null ? 0 : Store.i(p, "courseStatus");
            folder.addProperty("courseStatus", status);
            folder.addProperty("courseStatusString", STATUS[status]);
            for (String k : new String[]{"courseStartDateString", "courseEndDateString", "completionDateString", "reviewNotes", "subjectTeacherNotes"})
                folder.addProperty(k, p == null ? "" : Store.s(p, k));
            folders.add(folder);
        }
        return Beans.list(folders, "There are no assigned learning materials");
    }

    /** MaterialDetailBean: one item that the library assigned to a class. */
    private static Object assignedMaterial(Req r) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        int id = r.qi("itemid", 0);
        JsonObject item = Store.find("materials", "id", id);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        if (item == null || Store.where("materialAssignments", "itemId", id).isEmpty()) return Beans.fail("Learning material not found");
        return Beans.data(MaterialRoutes.detailOf(item, userId, studentId));
    }

    private static LocalDate date(String text) {
        return text.isEmpty() ? null : LocalDate.parse(text, DATE);
    }

    /**
     * Saves a folder's plan for a class and subject: staff only (an admin, or the teacher of that subject there),
     * a status, an end and a completion date not before the start, and a completion date for a completed course.
     */
    private static Object setPlan(Req r) {
        JsonObject m = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        int userId = Req.toInt(Store.field(m, "UserId"), 0), folderId = Req.toInt(Store.field(m, "ELearningFolderId"), 0);
        int classId = Req.toInt(Store.field(m, "ClassId"), 0), subjectId = Req.toInt(Store.field(m, "SubjectId"), 0);
        int status = Req.toInt(Store.field(m, "CourseStatus"), 0);
        JsonObject user = Store.user(userId);
        if (user == null) return Beans.fail("Unknown user");
        boolean teaches = false;
        for (JsonElement e : Store.where("classSubjects", "classId", classId)) {
            JsonObject cs = e.getAsJsonObject();
            if (Store.i(cs, "subjectId") == subjectId && Store.i(cs, "teacherId") == BaseRoutes.teacherId(userId) && BaseRoutes.teacherId(userId) != 0) teaches = true;
        }
        if (!BaseRoutes.isAdmin(userId) && !("Teacher".equals(Store.s(user, "roleTitle")) && teaches))
            return Beans.fail("Only the subject's teacher or the admin can plan this course");
        if (Store.find("folders", "id", folderId) == null) return Beans.fail("Folder not found");
        if (status < 1 || status > 3) return Beans.fail("Please select the course status");
        String start = Store.field(m, "CourseStartDate"), end = Store.field(m, "CourseEndDate"), done = Store.field(m, "CompletionDate");
        LocalDate s, e, c;
        try {
            s = date(start);
            e = date(end);
            c = date(done);
        } catch (DateTimeParseException ex) {
            return Beans.fail("Dates must read like 05-Jan-2027");
        }
        if (s != null && e != null && e.isBefore(s)) return Beans.fail("The course end date is before its start date");
        if (s != null && c != null && c.isBefore(s)) return Beans.fail("The completion date is before the course start date");
        if (status == 3 && c == null) return Beans.fail("Please enter the completion date of the completed course");
        JsonObject p = plan(folderId, classId, subjectId);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("folderId", folderId);
            p.addProperty("classId", classId);
            p.addProperty("subjectId", subjectId);
            Store.list("coursePlans").add(p);
        }
        p.addProperty("courseStatus", status);
        p.addProperty("courseStartDateString", start);
        p.addProperty("courseEndDateString", end);
        p.addProperty("completionDateString", done);
        p.addProperty("reviewNotes", Store.field(m, "ReviewNotes"));
        p.addProperty("subjectTeacherNotes", Store.field(m, "SubjectTeacherNotes"));
        p.addProperty("updatedBy", userId);
        return Beans.ok("Course plan saved successfully");
    }
}
