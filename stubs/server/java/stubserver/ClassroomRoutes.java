// Stand-in school server (see SERVER.md): the classroom tab's endpoints: online classes and their schedule,
// attendance and notification, exams and declared results, class members, inactive students, classes and sections.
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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Online classes are kept as rows of "onlineClasses" with startDate yyyy-MM-dd and startTime/endTime HH:mm
 * (copyToClassIds: the other sections started together with it) and answered in the app's TodayClassesModel
 * shape (startDateString dd-MM-yyyy, times "hh:mm AM"). Exams are rows of "exams" (startTimeString
 * "yyyy-MM-dd HH:mm"); a student's attempts and results are rows of "examAttempts".
 */
public final class ClassroomRoutes {

    static final DateTimeFormatter ISO_DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter EXAM_FILTER_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private ClassroomRoutes() {
    }

    static void register() throws IOException {
        loadSeed(Paths.get("stubs", "seed-classroom.json"));
        // IService: online classes
        Routes.get("/api/classroom/todaysclass", r -> onlineClasses(r, LocalDate.now(), LocalDate.now()));
        Routes.get("/api/classroom/scheduledclasses", r -> onlineClasses(r, appDate(r.q("startdate")), appDate(r.q("enddate"))));
        Routes.post("/api/classroom/saveliveclassschedule", ClassroomRoutes::saveSchedule);
        Routes.post("classroom/deleteliveclassbyid", ClassroomRoutes::deleteClass);
        Routes.post("/api/classroom/markstudentatt", ClassroomRoutes::markStudentAtt);
        Routes.post("/api/classroom/markteacheratt", ClassroomRoutes::markTeacherAtt);
        Routes.post("classroom/startclasssendnotification", ClassroomRoutes::notifyClass);
        // IService: exams
        Routes.get("/api/online/userexams", ClassroomRoutes::parentExams);
        Routes.get("/api/onlineexam/getstudentdeclaredresults", ClassroomRoutes::declaredResults);
        Routes.get("/api/online/exams/schedule", ClassroomRoutes::examSchedule);
        Routes.get("/api/online/exams", ClassroomRoutes::examList);
        // StudentService and IService: members
        Routes.get("/api/student/getstudents", r -> Beans.list(students(r.qi("classid", 0)), "No student found"));
        Routes.get("/api/student/getmemberforteacher", r -> Beans.list(teachersOf(r.qi("classid", 0)), "No teacher found"));
        Routes.post("/api/student/makeinactive", ClassroomRoutes::makeInactive);
        // IService: classes and their sections
        Routes.get("class/getallotherclasssection", ClassroomRoutes::otherSections);
        Routes.post("add/class", ClassroomRoutes::addEditClass);
    }

    /**
     * Adds the rows of the classroom seed to the tables. Besides ${today} it knows ${day+N} (the date N days from
     * today), ${nowDate+M} and ${nowTime+M} (the date and the HH:mm time M minutes from now; M may be negative).
     */
    static void loadSeed(Path seed) throws IOException {
        if (!Files.exists(seed)) return;
        String text = Files.readString(seed, StandardCharsets.UTF_8).replace("${today}", LocalDate.now().toString());
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{(day|nowDate|nowTime)([+-]\\d+)}").matcher(text);
        while (m.find()) {
            int n = Integer.parseInt(m.group(2).replace("+", ""));
            String v;
            if (m.group(1).equals("day")) {
                v = LocalDate.now().plusDays(n).toString();
            } else {
                LocalDateTime t = LocalDateTime.now().plusMinutes(n);
                v = m.group(1).equals("nowDate") ? t.toLocalDate().toString() : t.toLocalTime().format(HM);
            }
            m.appendReplacement(out, v);
        }
        m.appendTail(out);
        JsonObject extra = JsonParser.parseString(out.toString()).getAsJsonObject();
        for (String table : extra.keySet()) {
            if (extra.get(table).isJsonArray()) Store.list(table).addAll(extra.getAsJsonArray(table));
        }
    }

    // ---- helpers --------------------------------------------------------------------------

    static String role(int userId) {
        return Store.s(Store.user(userId), "roleTitle");
    }

    static String fullName(JsonObject user) {
        return (Store.s(user, "firstName") + " " + Store.s(user, "lastName")).trim();
    }

    /** A date of the app's "dd-MMM-yyyy" form (null when empty or not a date). */
    static LocalDate appDate(String s) {
        try {
            return s == null || s.isEmpty() ? null : LocalDate.parse(s, APP_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static LocalTime appTime(String s) {
        try {
            return s == null || s.isEmpty() ? null : LocalTime.parse(s.toUpperCase(Locale.ENGLISH), APP_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static boolean hasInt(JsonObject row, String field, int value) {
        JsonElement a = row.get(field);
        if (a == null || !a.isJsonArray()) return false;
        for (JsonElement e : a.getAsJsonArray()) if (e.getAsInt() == value) return true;
        return false;
    }

    // ---- online classes -------------------------------------------------------------------

    /** The classes of a class section (also those started together with it) and subject (0 = any) in a date range. */
    static Object onlineClasses(Req r, LocalDate from, LocalDate to) {
        if (from == null || to == null) return Beans.fail("Select a valid date range");
        int classId = r.qi("classid", 0), subjectId = r.qi("subjectid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Store.list("onlineClasses")) {
            JsonObject c = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(Store.s(c, "startDate"));
            if (d.isBefore(from) || d.isAfter(to)) continue;
            if (classId != 0 && Store.i(c, "classId") != classId && !hasInt(c, "copyToClassIds", classId)) continue;
            if (subjectId != 0 && Store.i(c, "subjectId") != subjectId) continue;
            rows.add(c);
        }
        rows.sort((a, b) -> (Store.s(a, "startDate") + Store.s(a, "startTime")).compareTo(Store.s(b, "startDate") + Store.s(b, "startTime")));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) out.add(classRow(c));
        return Beans.list(out, "Classes are not scheduled for selected class and subject");
    }

    /** A stored class in the app's TodayClassesModel shape. */
    static JsonObject classRow(JsonObject c) {
        LocalDate d = LocalDate.parse(Store.s(c, "startDate"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "repeatedScheduleId", "classId", "className", "subjectId", "subjectName",
                "createdByUserId", "createdByName", "videoConferencingLink", "meetingNote", "isUpdateAllRepeatedSchedule"}) {
            if (c.has(k)) o.add(k, c.get(k));
        }
        o.addProperty("startDate", d + "T00:00:00");
        o.addProperty("startDateString", d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        o.addProperty("startDateString2", d.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        o.addProperty("startTime", LocalTime.parse(Store.s(c, "startTime"), HM).format(APP_TIME));
        o.addProperty("endTime", LocalTime.parse(Store.s(c, "endTime"), HM).format(APP_TIME));
        String copy = Store.s(c, "copyToClass");
        if (copy.isEmpty()) o.add("copyToClass", null);
        else o.addProperty("copyToClass", copy);
        return o;
    }

    /** The creator of a class or an admin may change it. */
    static boolean mayChange(JsonObject c, int userId) {
        return Store.i(c, "createdByUserId") == userId || "Admin".equals(role(userId));
    }

    /** Schedules a class (id 0: one row per chosen weekday up to RepeatTillDate) or edits one (id: that row). */
    static Object saveSchedule(Req r) {
        int userId = r.qi("userid", 0);
        JsonObject user = Store.user(userId);
        if (user == null) return Beans.fail("Unknown user");
        JsonObject m = r.json().getAsJsonObject();
        int id = Req.toInt(Store.field(m, "id"), 0);
        LocalDate start = appDate(Store.field(m, "StartDate"));
        LocalTime startTime = appTime(Store.field(m, "StartTime")), endTime = appTime(Store.field(m, "EndTime"));
        String link = Store.field(m, "VideoConferencingLink").trim();
        if (start == null) return Beans.fail("Select class start date");
        if (startTime == null || endTime == null) return Beans.fail("Select class start and end time");
        if (!endTime.isAfter(startTime)) return Beans.fail("End time must be after start time");
        if (link.isEmpty()) return Beans.fail("Required video conferencing link");
        String note = Store.field(m, "MeetingNote");

        if (id != 0) {
            JsonObject c = Store.find("onlineClasses", "id", id);
            if (c == null) return Beans.fail("Class not found");
            if (!mayChange(c, userId)) return Beans.fail("You can not edit this class");
            List<JsonObject> rows = new ArrayList<>();
            rows.add(c);
            int schedule = Store.i(c, "repeatedScheduleId");
            if (schedule != 0 && Boolean.parseBoolean(Store.field(m, "isUpdateAllRepeatedSchedule"))) {
                for (JsonElement e : Store.where("onlineClasses", "repeatedScheduleId", schedule)) {
                    if (e.getAsJsonObject() != c) rows.add(e.getAsJsonObject());
                }
            }
            c.addProperty("startDate", start.toString());
            for (JsonObject row : rows) {
                row.addProperty("startTime", startTime.format(HM));
                row.addProperty("endTime", endTime.format(HM));
                row.addProperty("videoConferencingLink", link);
                row.addProperty("meetingNote", note);
            }
            return Beans.ok("Class updated successfully");
        }

        int classId = Req.toInt(Store.field(m, "ClassId"), 0), subjectId = Req.toInt(Store.field(m, "SubjectId"), 0);
        JsonObject cls = Store.find("classes", "Id", classId), subject = Store.find("subjects", "Id", subjectId);
        if (cls == null || subject == null) return Beans.fail("Select class and subject");
        if ("Teacher".equals(Store.s(user, "roleTitle")) && !teaches(Store.i(user, "teacherId"), classId, subjectId)) {
            return Beans.fail("You do not teach this subject in this class");
        }
        LocalDate till = appDate(Store.field(m, "RepeatTillDate"));
        if (till == null) till = start;
        if (till.isBefore(start)) return Beans.fail("Repeat till date is before the start date");
        Set<DayOfWeek> days = new HashSet<>();
        JsonElement dayList = m.get("RepeatDaysList");
        if (dayList != null && dayList.isJsonArray()) {
            for (JsonElement e : dayList.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                if (Boolean.parseBoolean(Store.field(d, "IsSelected"))) {
                    days.add(DayOfWeek.valueOf(Store.field(d, "Day").toUpperCase(Locale.ROOT)));
                }
            }
        }
        List<LocalDate> dates = new ArrayList<>();
        if (days.isEmpty()) dates.add(start);
        else for (LocalDate d = start; !d.isAfter(till); d = d.plusDays(1)) if (days.contains(d.getDayOfWeek())) dates.add(d);
        if (dates.isEmpty()) return Beans.fail("No class falls on the chosen days");

        JsonArray copyIds = new JsonArray();
        List<String> copyNames = new ArrayList<>();
        JsonElement copy = m.get("CopyToClassSection");
        if (copy != null && copy.isJsonArray()) {
            for (JsonElement e : copy.getAsJsonArray()) {
                JsonObject other = Store.find("classes", "Id", Req.toInt(Store.field(e.getAsJsonObject(), "id"), 0));
                if (other != null && Store.i(other, "Id") != classId) {
                    copyIds.add(Store.i(other, "Id"));
                    copyNames.add(Store.s(other, "Name"));
                }
            }
        }
        int schedule = dates.size() > 1 ? Store.nextId("onlineClasses", "repeatedScheduleId") : 0;
        for (LocalDate d : dates) {
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.nextId("onlineClasses", "id"));
            c.addProperty("repeatedScheduleId", schedule);
            c.addProperty("classId", classId);
            c.addProperty("className", Store.s(cls, "Name"));
            c.addProperty("subjectId", subjectId);
            c.addProperty("subjectName", Store.s(subject, "Name"));
            c.addProperty("startDate", d.toString());
            c.addProperty("startTime", startTime.format(HM));
            c.addProperty("endTime", endTime.format(HM));
            c.addProperty("createdByUserId", userId);
            c.addProperty("createdByName", fullName(user));
            c.addProperty("videoConferencingLink", link);
            c.addProperty("meetingNote", note);
            c.addProperty("copyToClass", String.join(", ", copyNames));
            c.add("copyToClassIds", copyIds.deepCopy());
            c.addProperty("isUpdateAllRepeatedSchedule", false);
            Store.list("onlineClasses").add(c);
        }
        return Beans.ok(dates.size() == 1 ? "Class scheduled successfully" : dates.size() + " classes scheduled successfully");
    }

    static boolean teaches(int teacherId, int classId, int subjectId) {
        for (JsonElement e : Store.where("classSubjects", "teacherId", teacherId)) {
            JsonObject cs = e.getAsJsonObject();
            if (Store.i(cs, "classId") == classId && Store.i(cs, "subjectId") == subjectId) return true;
        }
        return false;
    }

    static Object deleteClass(Req r) {
        int userId = r.qi("userid", 0), id = r.qi("id", 0);
        JsonObject c = Store.find("onlineClasses", "id", id);
        if (c == null) return Beans.fail("Class not found");
        if (!mayChange(c, userId)) return Beans.fail("You can not delete this class");
        Store.remove("onlineClasses", "id", id);
        return Beans.ok("Class deleted successfully");
    }

    /** A student joins: kept once per class, when the student is in the class or a section started with it. */
    static Object markStudentAtt(Req r) {
        int scheduleId = r.qi("scheduleid", 0), studentId = r.qi("studentid", 0);
        JsonObject c = Store.find("onlineClasses", "id", scheduleId);
        JsonObject student = Store.find("students", "StudentId", studentId);
        if (c == null) return Beans.fail("Class not found");
        if (student == null) return Beans.fail("Student not found");
        int classId = Store.i(student, "classId");
        if (Store.i(c, "classId") != classId && !hasInt(c, "copyToClassIds", classId)) {
            return Beans.fail("The student is not in this class");
        }
        for (JsonElement e : Store.where("classAttendance", "scheduleId", scheduleId)) {
            if (Store.i(e.getAsJsonObject(), "studentId") == studentId) return Beans.ok("Attendance already marked");
        }
        JsonObject a = attendance(r, scheduleId);
        a.addProperty("studentId", studentId);
        Store.list("classAttendance").add(a);
        return Beans.ok("Attendance marked successfully");
    }

    /** A teacher (or the admin who made the class) starts it. */
    static Object markTeacherAtt(Req r) {
        int scheduleId = r.qi("scheduleid", 0);
        if (Store.find("onlineClasses", "id", scheduleId) == null) return Beans.fail("Class not found");
        JsonObject a = attendance(r, scheduleId);
        a.addProperty("teacherId", r.qi("teacherid", 0));
        Store.list("classAttendance").add(a);
        return Beans.ok("Attendance marked successfully");
    }

    static JsonObject attendance(Req r, int scheduleId) {
        JsonObject a = new JsonObject();
        a.addProperty("scheduleId", scheduleId);
        a.addProperty("userId", r.qi("userid", 0));
        a.addProperty("date", LocalDate.now().toString());
        a.addProperty("time", LocalTime.now().format(HM));
        a.addProperty("isStartedWithOtherClass", Boolean.parseBoolean(r.q("isstartedwithotherclass")));
        return a;
    }

    /** Keeps the notification and puts it in the inbox of the class's parents (a "Class" broadcast). */
    static Object notifyClass(Req r) {
        JsonObject m = r.json().getAsJsonObject();
        int userId = Req.toInt(Store.field(m, "UserId"), 0), classId = Req.toInt(Store.field(m, "ClassId"), 0);
        String message = Store.field(m, "NotificationMessage").trim();
        JsonObject user = Store.user(userId);
        if (user == null) return Beans.fail("Unknown user");
        if (Store.find("classes", "Id", classId) == null) return Beans.fail("Select class");
        if (message.isEmpty()) return Beans.fail("Enter a message");
        JsonObject n = new JsonObject();
        n.addProperty("id", Store.nextId("classNotifications", "id"));
        n.addProperty("userId", userId);
        n.addProperty("classId", classId);
        n.addProperty("subjectId", Req.toInt(Store.field(m, "SubjectId"), 0));
        n.addProperty("className", Store.field(m, "ClassName"));
        n.addProperty("subjectName", Store.field(m, "SubjectName"));
        n.addProperty("message", message);
        n.addProperty("date", LocalDate.now().toString());
        Store.list("classNotifications").add(n);

        JsonObject b = new JsonObject();
        b.addProperty("id", Store.nextId("broadcasts", "id"));
        b.addProperty("title", ("Online class " + Store.field(m, "SubjectName")).trim());
        b.addProperty("message", message);
        b.addProperty("sendBy", fullName(user));
        b.addProperty("senderUserId", userId);
        b.addProperty("sendDate", LocalDate.now().toString());
        b.addProperty("messageType", "Class");
        JsonArray ids = new JsonArray();
        ids.add(classId);
        b.add("classIds", ids);
        b.addProperty("fileName", "");
        b.addProperty("filePath", "");
        Store.list("broadcasts").add(b);
        return Beans.ok("Notification sent to " + Store.where("students", "classId", classId).size() + " students");
    }

    // ---- exams ----------------------------------------------------------------------------

    static LocalDateTime examStart(JsonObject exam) {
        return LocalDateTime.parse(Store.s(exam, "startTimeString").replace(' ', 'T'));
    }

    static JsonObject attempt(int examId, int studentId) {
        for (JsonElement e : Store.where("examAttempts", "examId", examId)) {
            if (Store.i(e.getAsJsonObject(), "studentId") == studentId) return e.getAsJsonObject();
        }
        return null;
    }

    /** An exam in the app's TodayExamModel shape, with a student's attempt when studentId is not 0. */
    static JsonObject examRow(JsonObject exam, int studentId) {
        JsonObject o = exam.deepCopy();
        LocalDateTime start = examStart(exam);
        o.addProperty("startTimeString", start.withSecond(0).toString() + ":00");
        String end = Store.s(exam, "endTimeString");
        if (!end.isEmpty()) o.addProperty("endTimeString", end.replace(' ', 'T') + ":00");
        o.addProperty("examRetakeStatus", Store.i(exam, "examRetakeStatus"));
        o.addProperty("isTodaysExam", start.toLocalDate().equals(LocalDate.now()));
        if (studentId != 0) {
            JsonObject a = attempt(Store.i(exam, "id"), studentId);
            o.addProperty("isExamTaken", a != null);
            o.addProperty("isResultDeclared", a != null && Boolean.parseBoolean(Store.s(a, "isResultDeclared")));
            o.addProperty("resultURL", a == null ? "" : "/exam/result/" + Store.i(exam, "id") + "/" + studentId);
        }
        return o;
    }

    /** A parent's child's exams: today's, attempted or not attempted (menu). */
    static Object parentExams(Req r) {
        int studentId = r.qi("studentid", 0);
        String menu = r.q("menu") == null ? "" : r.q("menu");
        JsonObject student = Store.find("students", "StudentId", studentId);
        if (student == null) return Beans.fail("Please select student");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("exams", "classId", Store.i(student, "classId"))) {
            JsonObject exam = e.getAsJsonObject();
            if (!Boolean.parseBoolean(Store.s(exam, "isExamPublished"))) continue;
            boolean taken = attempt(Store.i(exam, "id"), studentId) != null;
            boolean today = examStart(exam).toLocalDate().equals(LocalDate.now());
            if (menu.equals("todayexam") && !today) continue;
            if (menu.equals("attemptedexams") && !taken) continue;
            if (menu.equals("un-attemptedexams") && (taken || examStart(exam).toLocalDate().isAfter(LocalDate.now()))) continue;
            out.add(examRow(exam, studentId));
        }
        return Beans.list(out, "We do not have any exams scheduled.");
    }

    static Object declaredResults(Req r) {
        int studentId = r.qi("studentid", 0);
        if (Store.find("students", "StudentId", studentId) == null) return Beans.fail("Please select student");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("examAttempts", "studentId", studentId)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject exam = Store.find("exams", "id", Store.i(a, "examId"));
            if (exam == null || !Boolean.parseBoolean(Store.s(a, "isResultDeclared"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("examName", Store.s(exam, "examName"));
            o.addProperty("startTime", examStart(exam).withSecond(0).toString() + ":00");
            o.addProperty("passMarks", Store.i(exam, "passMark"));
            o.addProperty("totalMarks", Store.i(exam, "fullMark"));
            o.addProperty("obtainedMarks", Store.i(a, "obtainedMarks"));
            o.addProperty("resultURL", "/exam/result/" + Store.i(exam, "id") + "/" + studentId);
            out.add(o);
        }
        return Beans.list(out, "No result declared yet");
    }

    /** The exams a user sees: an admin all of the school's, a teacher those of his classes and subjects or his own. */
    static boolean sees(JsonObject exam, int userId) {
        JsonObject user = Store.user(userId);
        if ("Admin".equals(Store.s(user, "roleTitle"))) return true;
        return Store.i(exam, "createdByUserId") == userId
                || teaches(Store.i(user, "teacherId"), Store.i(exam, "classId"), Store.i(exam, "subjectId"));
    }

    /** Exams between the filter's startDate and endDate (MM/dd/yyyy). */
    static Object examSchedule(Req r) {
        int userId = r.qi("userid", 0);
        JsonObject f = JsonParser.parseString(r.q("filters") == null ? "{}" : r.q("filters")).getAsJsonObject();
        LocalDate from, to;
        try {
            from = LocalDate.parse(Store.field(f, "startDate"), EXAM_FILTER_DATE);
            to = LocalDate.parse(Store.field(f, "endDate"), EXAM_FILTER_DATE);
        } catch (DateTimeParseException e) {
            return Beans.fail("Select a valid date range");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("exams")) {
            JsonObject exam = e.getAsJsonObject();
            LocalDate d = examStart(exam).toLocalDate();
            if (!d.isBefore(from) && !d.isAfter(to) && sees(exam, userId)) out.add(examRow(exam, 0));
        }
        return Beans.list(out, "We do not have any scheduled exams for you");
    }

    /** All exams the user sees, filtered by SearchKey (in the name), SubjectId and ExamMode when given. */
    static Object examList(Req r) {
        int userId = r.qi("userid", 0);
        JsonObject f = JsonParser.parseString(r.q("examFilters") == null ? "{}" : r.q("examFilters")).getAsJsonObject();
        String key = Store.field(f, "SearchKey").toLowerCase(Locale.ROOT);
        int subjectId = Req.toInt(Store.field(f, "SubjectId"), 0);
        String mode = Store.field(f, "ExamMode");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (!sees(exam, userId)) continue;
            if (!key.isEmpty() && !Store.s(exam, "examName").toLowerCase(Locale.ROOT).contains(key)) continue;
            if (subjectId != 0 && Store.i(exam, "subjectId") != subjectId) continue;
            if (!mode.isEmpty() && !Store.s(exam, "examModeString").equalsIgnoreCase(mode)) continue;
            out.add(examRow(exam, 0));
        }
        return Beans.list(out, "Results not found!");
    }

    // ---- members --------------------------------------------------------------------------

    /** The (active) students of a class in the app's StudentModel shape. */
    static JsonArray students(int classId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("students", "classId", classId)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Id", Store.i(s, "StudentId"));
            o.addProperty("Name", Store.s(s, "Name"));
            o.addProperty("ImagePath", Store.s(s, "studentImagePath"));
            o.addProperty("AdmissionNo", Store.s(s, "admissionNo"));
            o.addProperty("ParentUserId", Store.i(s, "parentUserId"));
            out.add(o);
        }
        return out;
    }

    /** The class teacher and the subject teachers of a class (MemberForTeacherModel). */
    static JsonArray teachersOf(int classId) {
        TreeSet<Integer> ids = new TreeSet<>();
        int classTeacher = Store.i(Store.find("classes", "Id", classId), "classTeacherId");
        if (classTeacher != 0) ids.add(classTeacher);
        for (JsonElement e : Store.where("classSubjects", "classId", classId)) ids.add(Store.i(e.getAsJsonObject(), "teacherId"));
        JsonArray out = new JsonArray();
        for (int t : ids) {
            JsonObject u = Store.find("users", "teacherId", t);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", t);
            o.addProperty("Name", fullName(u));
            o.addProperty("ImagePath", Store.s(u, "userImagePath"));
            out.add(o);
        }
        return out;
    }

    /** The admin takes a student out of the class: the row moves to "inactiveStudents" with the reason. */
    static Object makeInactive(Req r) {
        int userId = r.qi("userid", 0), studentId = r.qi("studentid", 0), classId = r.qi("classid", 0);
        String reason = r.q("reason") == null ? "" : r.q("reason").trim();
        if (!"Admin".equals(role(userId))) return Beans.fail("Only the school admin can make a student inactive");
        if (reason.isEmpty()) return Beans.fail("Enter a reason");
        JsonObject s = Store.find("students", "StudentId", studentId);
        if (s == null || Store.i(s, "classId") != classId) return Beans.fail("Student not found in this class");
        Store.remove("students", "StudentId", studentId);
        JsonObject row = s.deepCopy();
        row.addProperty("inactiveDate", r.q("date"));
        row.addProperty("inactiveReason", reason);
        row.addProperty("inactiveBy", userId);
        Store.list("inactiveStudents").add(row);
        return Beans.ok(Store.s(s, "Name") + " is now inactive");
    }

    // ---- classes and sections -------------------------------------------------------------

    /** The other sections of the same class (OtherClassDataModel: id as text, className = the section's Name). */
    static Object otherSections(Req r) {
        JsonObject c = Store.find("classes", "Id", r.qi("classid", 0));
        if (c == null) return Beans.fail("Class not found");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("classes")) {
            JsonObject o = e.getAsJsonObject();
            if (o == c || !Store.s(o, "className").equals(Store.s(c, "className"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(Store.i(o, "Id")));
            row.addProperty("className", Store.s(o, "Name"));
            row.addProperty("IsSelected", false);
            out.add(row);
        }
        return Beans.list(out, "No other section");
    }

    /**
     * Adds a class with its sections (classId 0), or renames the class of classId and its listed sections and adds
     * the new ones (section Id 0). A section's Name is "<className> <sectionName>". Admin only.
     */
    static Object addEditClass(Req r) {
        int userId = r.qi("userid", 0), classId = r.qi("classId", 0);
        String className = r.q("className") == null ? "" : r.q("className").trim();
        if (!"Admin".equals(role(userId))) return Beans.fail("Only the school admin can add or edit a class");
        if (className.isEmpty()) return Beans.fail("Enter the class name");
        JsonArray sections = JsonParser.parseString(r.q("sections") == null ? "[]" : r.q("sections")).getAsJsonArray();
        if (sections.size() == 0) return Beans.fail("Enter at least one section");
        Set<String> names = new HashSet<>();
        for (JsonElement e : sections) {
            String n = Store.field(e.getAsJsonObject(), "SectionName").trim();
            if (n.isEmpty()) return Beans.fail("Enter the section name");
            if (!names.add(n.toLowerCase(Locale.ROOT))) return Beans.fail("Section " + n + " is repeated");
        }
        String oldName = null;
        if (classId != 0) {
            JsonObject c = Store.find("classes", "Id", classId);
            if (c == null) return Beans.fail("Class not found");
            oldName = Store.s(c, "className");
        }
        for (JsonElement e : Store.list("classes")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.s(o, "className").equalsIgnoreCase(className) && !Store.s(o, "className").equals(oldName)) {
                return Beans.fail("Class " + className + " already exists");
            }
        }
        for (JsonElement e : sections) {
            JsonObject s = e.getAsJsonObject();
            int id = Req.toInt(Store.field(s, "Id"), 0);
            String section = Store.field(s, "SectionName").trim();
            JsonObject row = id == 0 ? null : Store.find("classes", "Id", id);
            if (row == null || !Store.s(row, "className").equals(oldName)) {
                row = new JsonObject();
                row.addProperty("Id", Store.nextId("classes", "Id"));
                row.addProperty("eLearningClassId", 0);
                row.addProperty("classTeacherId", 0);
                row.addProperty("classTeacher", "");
                row.addProperty("classMonitor", "");
                row.addProperty("ClassTeacherImage", "");
                Store.list("classes").add(row);
            }
            row.addProperty("className", className);
            row.addProperty("sectionName", section);
            row.addProperty("Name", className + " " + section);
            for (JsonElement oc : Store.where("onlineClasses", "classId", Store.i(row, "Id"))) {
                oc.getAsJsonObject().addProperty("className", Store.s(row, "Name"));
            }
        }
        return Beans.ok(classId == 0 ? "Class added successfully" : "Class updated successfully");
    }
}
