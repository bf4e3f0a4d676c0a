// Stand-in school server (see SERVER.md): classes, subjects, master grades and subjects, topics, share modes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class BaseRoutes {

    private BaseRoutes() {
    }

    static void register() {
        // BaseService / TeacherService: class-section lists (ClassBean: data = ClassModel rows)
        Routes.get("/api/class/getclasses", r -> Beans.list(classRows(allClassIds()), "No class found"));
        Routes.get("/api/teacher/getmyclasses", r -> Beans.list(classRows(teacherClassIds(r.qi("userid", 0), false)), "No class assigned to you"));
        Routes.get("/api/teacher/getmyallclasses", r -> Beans.list(classRows(teacherClassIds(r.qi("userid", 0), true)), "No class assigned to you"));
        // ExamService / StudentService: the subjects of a class (SubjectExamBean: subjects = {Id, Name})
        Routes.get("/api/exam/getsubjectsandexams", r -> subjects(r.qi("classid", 0), r.q("mode"), teacherId(r.qi("userid", 0))));
        Routes.get("/api/student/getsubjectsforparent", r -> subjects(r.qi("classid", 0), "all", 0));
        // IService: e-learning master grades and subjects (GradeBean: data = {id, value})
        Routes.get("/api/onlineexam/getallmastergrade", r -> Beans.list(masters("masterGrades", r.qi("businesstype", 0)), "No grade found"));
        Routes.get("/api/onlineexam/getallmastersubject", r -> Beans.list(masters("masterSubjects", r.qi("businesstype", 0)), "No subject found"));
        Routes.get("/api/elearning/getitemsharemode", r -> Beans.list(Store.list("shareModes").deepCopy(), "No share mode found"));
        Routes.get("/api/elearning/getalltopic", BaseRoutes::topics);
        Routes.post("/api/elearning/addedittopic", BaseRoutes::addEditTopic);
        Routes.post("/api/elearning/deletetopic", BaseRoutes::deleteTopic);
    }

    // ---- classes and subjects -------------------------------------------------------------

    static TreeSet<Integer> allClassIds() {
        TreeSet<Integer> ids = new TreeSet<>();
        for (JsonElement e : Store.list("classes")) ids.add(Store.i(e.getAsJsonObject(), "Id"));
        return ids;
    }

    /** The teacher id of a user (0 when the user is not a teacher). */
    static int teacherId(int userId) {
        return Store.i(Store.user(userId), "teacherId");
    }

    /** Classes where the user's teacher teaches a subject; withClassTeacher adds those where he is class teacher. */
    static TreeSet<Integer> teacherClassIds(int userId, boolean withClassTeacher) {
        TreeSet<Integer> ids = new TreeSet<>();
        int t = teacherId(userId);
        if (t == 0) return ids;
        for (JsonElement e : Store.where("classSubjects", "teacherId", t)) ids.add(Store.i(e.getAsJsonObject(), "classId"));
        if (withClassTeacher) for (JsonElement e : Store.where("classes", "classTeacherId", t)) ids.add(Store.i(e.getAsJsonObject(), "Id"));
        return ids;
    }

    /** ClassModel rows, with the number of students counted. */
    static JsonArray classRows(Iterable<Integer> ids) {
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject c = Store.find("classes", "Id", id);
            if (c == null) continue;
            JsonObject row = c.deepCopy();
            row.addProperty("totalNoStudents", Store.where("students", "classId", id).size());
            out.add(row);
        }
        return out;
    }

    /** Subjects of a class: all of them, or with mode "assigned" those the teacher teaches there. */
    static JsonObject subjects(int classId, String mode, int teacherId) {
        if (Store.find("classes", "Id", classId) == null) return Beans.fail("Class not found");
        boolean assigned = "assigned".equalsIgnoreCase(mode);
        JsonArray subjects = new JsonArray();
        for (JsonElement e : Store.where("classSubjects", "classId", classId)) {
            JsonObject cs = e.getAsJsonObject();
            if (assigned && Store.i(cs, "teacherId") != teacherId) continue;
            JsonObject s = Store.find("subjects", "Id", Store.i(cs, "subjectId"));
            if (s == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Id", Store.i(s, "Id"));
            row.addProperty("Name", Store.s(s, "Name"));
            subjects.add(row);
        }
        JsonObject o = subjects.size() == 0 ? Beans.fail("No subject found") : Beans.ok("Success");
        o.add("subjects", subjects);
        return o;
    }

    /**
     * The e-learning grades, each with its subjects ({id, value, subjects: [{id, value}]}), that the given
     * class-subject links map to: a user's mappedELearningClass.
     */
    static JsonArray mappedELearningClass(Iterable<JsonElement> classSubjects) {
        Map<Integer, TreeSet<Integer>> grades = new TreeMap<>();
        for (JsonElement e : classSubjects) {
            JsonObject cs = e.getAsJsonObject();
            int grade = Store.i(Store.find("classes", "Id", Store.i(cs, "classId")), "eLearningClassId");
            int subject = Store.i(Store.find("subjects", "Id", Store.i(cs, "subjectId")), "eLearningSubjectId");
            if (grade != 0 && subject != 0) grades.computeIfAbsent(grade, k -> new TreeSet<>()).add(subject);
        }
        JsonArray out = new JsonArray();
        grades.forEach((grade, subjects) -> {
            JsonObject g = idValue(Store.find("masterGrades", "id", grade));
            JsonArray subs = new JsonArray();
            for (int s : subjects) subs.add(idValue(Store.find("masterSubjects", "id", s)));
            g.add("subjects", subs);
            out.add(g);
        });
        return out;
    }

    private static JsonObject idValue(JsonObject master) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.i(master, "id"));
        o.addProperty("value", Store.s(master, "value"));
        return o;
    }

    private static JsonArray masters(String table, int businessType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list(table)) {
            JsonObject m = e.getAsJsonObject();
            if (businessType == 0 || Store.i(m, "businessType") == businessType) out.add(idValue(m));
        }
        return out;
    }

    // ---- topics ---------------------------------------------------------------------------

    /** Topics of a grade and subject (0 = any) that the user may see: shared ones and his own. */
    private static Object topics(Req r) {
        int userId = r.qi("userid", 0), studentId = r.qi("studentid", 0);
        int grade = r.qi("elearningclassid", 0), subject = r.qi("elearningsubjectid", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (grade != 0 && Store.i(t, "eLearningClassId") != grade) continue;
            if (subject != 0 && Store.i(t, "eLearningSubjectId") != subject) continue;
            boolean mine = isOwner(t, userId, studentId);
            if (Store.i(t, "shareModeId") == 1 && !mine) continue;
            JsonObject row = t.deepCopy();
            int id = Store.i(t, "id");
            row.addProperty("isAllowEdit", mine || isAdmin(userId));
            row.addProperty("itemCount", String.valueOf(Store.where("materials", "eLearningTopicId", id).size()));
            row.addProperty("questionCount", String.valueOf(Store.where("questions", "topicId", id).size()));
            out.add(row);
        }
        return Beans.list(out, "No topic found");
    }

    /** A row is the user's own when he made it (for a parent: for the same child). */
    static boolean isOwner(JsonObject row, int userId, int studentId) {
        return Store.i(row, "createdBy") == userId && Store.i(row, "createdByStudentId") == studentId(userId, studentId);
    }

    /** The student a row made by this user is kept for: the child for a parent, else 0. */
    static int studentId(int userId, int studentId) {
        return "Parent".equals(Store.s(Store.user(userId), "roleTitle")) ? studentId : 0;
    }

    static boolean isAdmin(int userId) {
        return "Admin".equals(Store.s(Store.user(userId), "roleTitle"));
    }

    static String shareModeName(int id) {
        return Store.s(Store.find("shareModes", "id", id), "title");
    }

    static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
    }

    /** Adds a topic, or edits one when the model carries the id of an existing topic. */
    private static Object addEditTopic(Req r) throws Exception {
        JsonObject m = JsonParser.parseString(r.q("model") == null ? "{}" : r.q("model")).getAsJsonObject();
        int userId = Req.toInt(Store.field(m, "userId"), 0);
        int studentId = studentId(userId, Req.toInt(Store.field(m, "studentId"), 0));
        String title = Store.field(m, "title").trim();
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        if (title.isEmpty()) return Beans.fail("Please enter the topic title");
        int id = Req.toInt(Store.field(m, "id"), 0);
        int shareMode = Req.toInt(Store.field(m, "shareModeId"), 3);
        if (Store.find("shareModes", "id", shareMode) == null) shareMode = 3;
        Req.Part image = r.part("image");
        JsonObject t;
        if (id > 0) {
            t = Store.find("topics", "id", id);
            if (t == null) return Beans.fail("Topic not found");
            if (!isOwner(t, userId, studentId) && !isAdmin(userId)) return Beans.fail("You can not edit this topic");
        } else {
            int grade = Req.toInt(Store.field(m, "eLearningClassId"), 0), subject = Req.toInt(Store.field(m, "eLearningSubjectId"), 0);
            if (Store.find("masterGrades", "id", grade) == null || Store.find("masterSubjects", "id", subject) == null)
                return Beans.fail("Please select grade and subject");
            JsonObject u = Store.user(userId);
            t = new JsonObject();
            t.addProperty("id", Store.nextId("topics", "id"));
            t.addProperty("eLearningClassId", grade);
            t.addProperty("eLearningSubjectId", subject);
            t.addProperty("imagePath", "");
            t.addProperty("createdBy", userId);
            t.addProperty("createdByName", Store.s(u, "firstName") + " " + Store.s(u, "lastName"));
            t.addProperty("createdByStudentId", studentId);
            t.addProperty("createdOnString", today());
            t.addProperty("actionType", 1);
            t.addProperty("isFavorite", false);
            t.add("learningTeachingStatus", null);
            t.addProperty("learningTeachingStatusName", "");
            Store.list("topics").add(t);
        }
        t.addProperty("title", title);
        t.addProperty("description", Store.field(m, "description"));
        t.addProperty("shareModeId", shareMode);
        t.addProperty("shareModeName", shareModeName(shareMode));
        if (image != null && image.fileName != null) t.addProperty("imagePath", Store.saveFile(image));
        return Beans.ok(id > 0 ? "Topic updated successfully" : "Topic added successfully");
    }

    private static Object deleteTopic(Req r) {
        int userId = r.qi("userid", 0), id = r.qi("topicid", 0);
        JsonObject t = Store.find("topics", "id", id);
        if (t == null) return Beans.fail("Topic not found");
        if (Store.i(t, "createdBy") != userId && !isAdmin(userId)) return Beans.fail("You can not delete this topic");
        Store.remove("topics", "id", id);
        return Beans.ok("Topic deleted successfully");
    }
}
