// Stand-in school server (see SERVER.md): the library tab's endpoints (folders and their learning items, questions,
// quizzes, assignments to classes, favourites and learning statuses, the library overview and reported content).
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows added here: questionAssignments (questionId, classId, subjectId, assignedBy...), learningStatus (one per user,
 * student and item: isFavorite and the learning/teaching status), reports and reportReviews (reported content), and
 * the school's library details; stubs/seed-library.json seeds them and the learning statuses a user can pick.
 */
public final class LibraryRoutes {

    /** Report reference types as the app sends them (BSReportToAdmin): 2 material, 3 topic, 4 question, 5 quiz. */
    private static final Map<Integer, String[]> REFERENCES = new LinkedHashMap<>();

    static {
        REFERENCES.put(2, new String[]{"materials", "Material"});
        REFERENCES.put(3, new String[]{"topics", "Topic"});
        REFERENCES.put(4, new String[]{"questions", "Question"});
        REFERENCES.put(5, new String[]{"collections", "Quiz"});
    }

    private LibraryRoutes() {
    }

    static void register() throws IOException {
        loadSeed(Paths.get("stubs", "seed-library.json"));
        // folders and learning items (the Content tab)
        Routes.get("/api/elearning/getlearningitemcount", LibraryRoutes::learningItems);
        Routes.get("/api/elearning/getlearningteachingstatus", r -> Beans.list(Store.list("learningStatuses").deepCopy(), "No status found"));
        Routes.post("/api/elearning/addeditfolder", LibraryRoutes::addEditFolder);
        Routes.post("/api/elearning/deletefolder", LibraryRoutes::deleteFolder);
        Routes.post("/api/elearning/deletelearningitembyid", LibraryRoutes::deleteItem);
        Routes.post("/api/elearning/markuserlearningstatus", LibraryRoutes::markStatus);
        Routes.post("elearning/assignitemstudentclass", LibraryRoutes::assignMaterial);
        Routes.post("elearning/assignallfoldermaterials", LibraryRoutes::assignAllMaterials);
        // topics: h2's list, with the user's own favourites and statuses
        Routes.Handler topics = Routes.find("GET", Routes.key("/api/elearning/getalltopic"));
        if (topics != null) Routes.get("/api/elearning/getalltopic", r -> withStatus(topics.handle(r), r, 1));
        // questions
        Routes.get("/api/onlineexam/getallquestions", r -> questions(r, false));
        Routes.get("/api/onlineexam/getallquestionsofstudents", r -> questions(r, true));
        Routes.get("/api/onlineexam/getquestiondetails", LibraryRoutes::questionDetails);
        Routes.post("/api/onlineexam/deletequestionbyid", LibraryRoutes::deleteQuestion);
        Routes.post("onlineexam/assignquestiontoclass", LibraryRoutes::assignQuestion);
        Routes.post("onlineexam/assignquestiontocollection", LibraryRoutes::addQuestionToQuiz);
        // quizzes
        Routes.get("/api/onlineexam/getallquestioncollection", r -> quizzes(r, false));
        Routes.get("/api/onlineexam/getallcollectionofstudent", r -> quizzes(r, true));
        Routes.post("/api/onlineexam/deletequestionbankbyid", LibraryRoutes::deleteQuiz);
        Routes.post("onlineexam/assigncollectiontoclasssubject", LibraryRoutes::assignQuiz);
        Routes.post("elearning/unassign", LibraryRoutes::unAssign);
        // overview
        Routes.get("/api/elearning/getlearninglibrarydetails", LibraryRoutes::libraryDetails);
        Routes.post("/api/elearning/addlearninglibrarydetails", LibraryRoutes::saveLibraryDetails);
        // reported content
        Routes.post("elearning/postreportcontent", LibraryRoutes::report);
        Routes.get("elearning/getallreportcontent", LibraryRoutes::reports);
        Routes.post("elearning/postreportcontentstatus", LibraryRoutes::reportStatus);
    }

    /** Adds the library seed's tables (rows appended to tables h2's seed already has). */
    private static void loadSeed(Path seed) throws IOException {
        if (!Files.exists(seed)) return;
        JsonObject o = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            if (e.getValue().isJsonArray()) {
                Store.list(e.getKey()).addAll(e.getValue().getAsJsonArray());
            } else if (Store.db.has(e.getKey()) && Store.db.get(e.getKey()).isJsonObject()) {
                // e.g. helpArticles: the library's rows join the lists of h2's object
                JsonObject into = Store.db.getAsJsonObject(e.getKey());
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    if (into.has(f.getKey()) && into.get(f.getKey()).isJsonArray() && f.getValue().isJsonArray())
                        into.getAsJsonArray(f.getKey()).addAll(f.getValue().getAsJsonArray());
                    else into.add(f.getKey(), f.getValue());
                }
            } else {
                Store.db.add(e.getKey(), e.getValue());
            }
        }
    }

    // ---- helpers ----------------------------------------------------------------------------------

    static boolean b(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    static String userName(int userId) {
        JsonObject u = Store.user(userId);
        return u == null ? "" : (Store.s(u, "firstName") + " " + Store.s(u, "lastName")).trim();
    }

    /** Who made a row when the user makes it now: a parent makes it for his child. */
    static String creatorName(int userId, int studentId) {
        if (studentId != 0) {
            JsonObject s = Store.find("students", "StudentId", studentId);
            if (s != null) return Store.s(s, "Name");
        }
        return userName(userId);
    }

    /** A shared row, or one the user made. */
    static boolean visible(JsonObject row, int userId, int studentId) {
        return Store.i(row, "shareModeId") != 1 || BaseRoutes.isOwner(row, userId, studentId);
    }

    static boolean mayChange(JsonObject row, int userId, int studentId) {
        return BaseRoutes.isOwner(row, userId, studentId) || BaseRoutes.isAdmin(userId);
    }

    /** The AssignDataRes rows of an item: class, subject and who assigned it when. */
    static JsonArray assignments(String table, String itemField, int itemId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where(table, itemField, itemId)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("assignedBy", String.valueOf(Store.i(a, "assignedBy")));
            row.addProperty("assignedByName", Store.s(a, "assignedByName"));
            row.addProperty("assignedByStudentId", String.valueOf(Store.i(a, "assignedByStudentId")));
            row.addProperty(itemField.equals("itemId") ? "eLearningItemId" : "questionId", itemId);
            row.addProperty("classId", Store.i(a, "classId"));
            row.addProperty("className", Store.s(Store.find("classes", "Id", Store.i(a, "classId")), "Name"));
            row.addProperty("subjectId", Store.i(a, "subjectId"));
            row.addProperty("subjectName", Store.s(Store.find("subjects", "Id", Store.i(a, "subjectId")), "Name"));
            row.addProperty("assignedOnString", Store.s(a, "assignedOnString"));
            out.add(row);
        }
        return out;
    }

    /** Adds (or renews) the user's assignment of an item to a class and subject; other users' assignments stay. */
    static JsonObject assign(Req r, String table, String itemField, int itemId) {
        int userId = r.qi("userid", 0), classId = r.qi("classid", 0), subjectId = r.qi("subjectid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        if (Store.find("classes", "Id", classId) == null) return Beans.fail("Please select class");
        if (Store.find("subjects", "Id", subjectId) == null) return Beans.fail("Please select subject");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonArray rows = Store.list(table);
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject a = rows.get(k).getAsJsonObject();
            if (Store.i(a, itemField) == itemId && Store.i(a, "classId") == classId && Store.i(a, "subjectId") == subjectId
                    && Store.i(a, "assignedBy") == userId) rows.remove(k);
        }
        JsonObject a = new JsonObject();
        a.addProperty(itemField, itemId);
        a.addProperty("classId", classId);
        a.addProperty("subjectId", subjectId);
        a.addProperty("assignedBy", userId);
        a.addProperty("assignedByName", creatorName(userId, studentId));
        a.addProperty("assignedByStudentId", studentId);
        a.addProperty("assignedOnString", BaseRoutes.today());
        a.addProperty("isPrivate", "true".equalsIgnoreCase(r.q("isprivate")));
        rows.add(a);
        return null;
    }

    /** The user's favourite and status row for an item, or null. */
    static JsonObject status(int userId, int studentId, int type, int refId) {
        for (JsonElement e : Store.list("learningStatus")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.i(s, "userId") == userId && Store.i(s, "studentId") == studentId
                    && Store.i(s, "referenceActionType") == type && Store.i(s, "referenceId") == refId) return s;
        }
        return null;
    }

    /** Puts the user's favourite and learning status onto a copied row. */
    static void applyStatus(JsonObject row, int userId, int studentId, int type) {
        JsonObject s = status(userId, studentId, type, Store.i(row, "id"));
        row.addProperty("isFavorite", s != null && b(s, "isFavorite"));
        String code = s == null ? "" : Store.s(s, "learningTeachingStatus");
        if (code.isEmpty()) row.add("learningTeachingStatus", null);
        else row.addProperty("learningTeachingStatus", code);
        row.addProperty("learningTeachingStatusName", code.isEmpty() ? "" : Store.s(Store.find("learningStatuses", "id", Req.toInt(code, 0)), "title"));
    }

    private static Object withStatus(Object answer, Req r, int type) {
        if (answer instanceof JsonObject && ((JsonObject) answer).has("data") && ((JsonObject) answer).get("data").isJsonArray()) {
            int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
            for (JsonElement e : ((JsonObject) answer).getAsJsonArray("data")) applyStatus(e.getAsJsonObject(), userId, studentId, type);
        }
        return answer;
    }

    // ---- folders and learning items -----------------------------------------------------------------

    private static JsonObject count(int my, int total, String category, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("my", my);
        o.addProperty("total", total);
        o.addProperty("category", category);
        o.addProperty("title", title);
        return o;
    }

    /** FolderBean: the counts of the user's library and the folders of a grade and subject with their items. */
    private static Object learningItems(Req r) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        int grade = r.qi("elearningclassid", 0), subject = r.qi("elearningsubjectid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        boolean admin = BaseRoutes.isAdmin(userId);
        JsonArray folders = new JsonArray();
        int myFolders = 0, myMaterials = 0, materials = 0, favourites = 0;
        Map<String, Integer> statusCounts = new LinkedHashMap<>();
        for (JsonElement e : Store.list("folders")) {
            JsonObject f = e.getAsJsonObject();
            if (Store.i(f, "eLearningClassId") != grade || Store.i(f, "eLearningSubjectId") != subject || !visible(f, userId, studentId)) continue;
            JsonObject folder = f.deepCopy();
            folder.addProperty("isAllowEdit", BaseRoutes.isOwner(f, userId, studentId) || admin);
            if (BaseRoutes.isOwner(f, userId, studentId)) myFolders++;
            JsonArray items = new JsonArray();
            for (JsonElement m : Store.where("materials", "eLearningOriginalFolderId", Store.i(f, "id"))) {
                JsonObject mat = m.getAsJsonObject();
                if (!visible(mat, userId, studentId)) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "title", "type", "actionType", "eLearningOriginalFolderId", "shareModeId", "shareModeName"})
                    item.add(k, mat.get(k));
                item.addProperty("isAllowEdit", mayChange(mat, userId, studentId));
                applyStatus(item, userId, studentId, Store.i(mat, "actionType"));
                item.add("itemAssignDetails", assignments("materialAssignments", "itemId", Store.i(mat, "id")));
                items.add(item);
                materials++;
                if (BaseRoutes.isOwner(mat, userId, studentId)) myMaterials++;
                if (b(item, "isFavorite")) favourites++;
                String code = item.get("learningTeachingStatus").isJsonNull() ? "" : item.get("learningTeachingStatus").getAsString();
                if (!code.isEmpty()) statusCounts.merge(code, 1, Integer::sum);
            }
            folder.add("lerningItem", items);
            folders.add(folder);
        }
        int topics = 0, myTopics = 0;
        for (JsonElement e : Store.list("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.i(t, "eLearningClassId") != grade || Store.i(t, "eLearningSubjectId") != subject || !visible(t, userId, studentId)) continue;
            topics++;
            if (BaseRoutes.isOwner(t, userId, studentId)) myTopics++;
        }
        JsonObject data = new JsonObject();
        data.add("folder", count(myFolders, folders.size(), "folder", "Folder"));
        data.add("material", count(myMaterials, materials, "material", "Material"));
        data.add("topic", count(myTopics, topics, "topic", "Topic"));
        data.add("favorite", count(favourites, favourites, "favorite", "Favorite"));
        String[][] statusKeys = {{"1", "toRead"}, {"2", "haveRead"}, {"3", "readingNow"}, {"4", "helpfulForStudents"}, {"5", "assignLater"}};
        for (String[] k : statusKeys) {
            int n = statusCounts.getOrDefault(k[0], 0);
            data.add(k[1], count(n, n, k[1], Store.s(Store.find("learningStatuses", "id", Integer.parseInt(k[0])), "title")));
        }
        data.add("folderList", folders);
        return Beans.data(data);
    }

    private static Object addEditFolder(Req r) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonObject m = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        String title = Store.field(m, "Title").trim();
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        if (title.isEmpty()) return Beans.fail("Required folder title");
        int id = Req.toInt(Store.field(m, "Id"), 0);
        int shareMode = Req.toInt(Store.field(m, "ShareModeId"), 3);
        if (Store.find("shareModes", "id", shareMode) == null) shareMode = 3;
        JsonObject f;
        if (id > 0) {
            f = Store.find("folders", "id", id);
            if (f == null) return Beans.fail("Folder not found");
            if (!mayChange(f, userId, studentId)) return Beans.fail("You can not edit this folder");
        } else {
            int grade = Req.toInt(Store.field(m, "ELearningClassId"), 0), subject = Req.toInt(Store.field(m, "ELearningSubjectId"), 0);
            if (Store.find("masterGrades", "id", grade) == null || Store.find("masterSubjects", "id", subject) == null)
                return Beans.fail("Please select grade and subject");
            f = new JsonObject();
            f.addProperty("id", Store.nextId("folders", "id"));
            f.addProperty("eLearningBoardId", 0);
            f.addProperty("eLearningClassId", grade);
            f.addProperty("eLearningSubjectId", subject);
            f.addProperty("createdBy", userId);
            f.addProperty("createdByStudentId", studentId);
            f.addProperty("createdByName", creatorName(userId, studentId));
            f.addProperty("createdOn", BaseRoutes.today());
            Store.list("folders").add(f);
        }
        f.addProperty("title", title);
        f.addProperty("description", Store.field(m, "Description"));
        f.addProperty("shareModeId", shareMode);
        f.addProperty("shareModeName", BaseRoutes.shareModeName(shareMode));
        return Beans.ok(id > 0 ? "Folder updated successfully" : "Folder created successfully");
    }

    private static Object deleteFolder(Req r) {
        int userId = r.qi("userid", 0), id = r.qi("folderid", 0);
        JsonObject f = Store.find("folders", "id", id);
        if (f == null) return Beans.fail("Folder not found");
        if (!mayChange(f, userId, BaseRoutes.studentId(userId, Store.i(Store.user(userId), "studentId"))))
            return Beans.fail("You can not delete this folder");
        for (JsonElement m : Store.where("materials", "eLearningOriginalFolderId", id)) removeMaterial(Store.i(m.getAsJsonObject(), "id"));
        Store.remove("folders", "id", id);
        return Beans.ok("Folder deleted successfully");
    }

    private static void removeMaterial(int id) {
        Store.remove("materials", "id", id);
        Store.remove("materialAssignments", "itemId", id);
    }

    private static Object deleteItem(Req r) {
        int userId = r.qi("userid", 0), id = r.qi("itemid", 0);
        JsonObject m = Store.find("materials", "id", id);
        if (m == null) return Beans.fail("Learning material not found");
        if (!mayChange(m, userId, BaseRoutes.studentId(userId, r.qi("studentid", 0)))) return Beans.fail("You can not delete this learning material");
        removeMaterial(id);
        return Beans.ok("Learning material deleted successfully");
    }

    /** Favourite and learning status of one item for the user (LearningStatusReq body). */
    private static Object markStatus(Req r) {
        int userId = r.qi("userid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        JsonObject m = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        int studentId = BaseRoutes.studentId(userId, Req.toInt(Store.field(m, "StudentId"), 0));
        int type = Req.toInt(Store.field(m, "ReferenceActionType"), 0), refId = Req.toInt(Store.field(m, "ReferenceId"), 0);
        JsonObject s = status(userId, studentId, type, refId);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("userId", userId);
            s.addProperty("studentId", studentId);
            s.addProperty("referenceActionType", type);
            s.addProperty("referenceId", refId);
            s.addProperty("learningTeachingStatus", "");
            Store.list("learningStatus").add(s);
        }
        boolean favourite = "true".equalsIgnoreCase(Store.field(m, "IsFavorite"));
        boolean changed = favourite != b(s, "isFavorite");
        s.addProperty("isFavorite", favourite);
        String code = Store.field(m, "LearningTeachingStatus");
        if (!code.isEmpty() && !code.equals(Store.s(s, "learningTeachingStatus"))) {
            s.addProperty("learningTeachingStatus", code);
            return Beans.ok("Status updated successfully");
        }
        return Beans.ok(changed ? (favourite ? "Added to favorite" : "Removed from favorite") : "Status updated successfully");
    }

    private static Object assignMaterial(Req r) {
        int id = r.qi("itemid", 0);
        if (Store.find("materials", "id", id) == null) return Beans.fail("Learning material not found");
        JsonObject fail = assign(r, "materialAssignments", "itemId", id);
        return fail != null ? fail : Beans.ok("Material assigned successfully");
    }

    /** Assigns every material of a grade and subject the user can see to one class and subject. */
    private static Object assignAllMaterials(Req r) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        int grade = r.qi("elearningclassid", 0), subject = r.qi("elearningsubjectid", 0);
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : Store.list("materials")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.i(m, "eLearningClassId") == grade && Store.i(m, "eLearningSubjectId") == subject && visible(m, userId, studentId))
                ids.add(Store.i(m, "id"));
        }
        if (ids.isEmpty()) return Beans.fail("No learning material to assign");
        for (int id : ids) {
            JsonObject fail = assign(r, "materialAssignments", "itemId", id);
            if (fail != null) return fail;
        }
        return Beans.ok(ids.size() + " materials assigned successfully");
    }

    // ---- questions --------------------------------------------------------------------------------

    /** QuestionModel rows of the searchFilter's grade and subject: made by staff, or made for students. */
    private static Object questions(Req r, boolean ofStudents) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonObject filter;
        try {
            filter = JsonParser.parseString(r.q("searchFilter") == null ? "{}" : r.q("searchFilter")).getAsJsonObject();
        } catch (Exception e) {
            filter = new JsonObject();
        }
        int grade = Req.toInt(Store.field(filter, "grade"), 0), subject = Req.toInt(Store.field(filter, "subjectId"), 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("questions")) {
            JsonObject q = e.getAsJsonObject();
            if ((Store.i(q, "createdByStudentId") != 0) != ofStudents) continue;
            if (grade != 0 && Store.i(q, "grade") != grade) continue;
            if (subject != 0 && Store.i(q, "subjectId") != subject) continue;
            if (!visible(q, userId, studentId)) continue;
            JsonObject row = q.deepCopy();
            row.remove("answer");
            row.addProperty("isAllowEdit", mayChange(q, userId, studentId));
            row.add("assignClassSubject", assignments("questionAssignments", "questionId", Store.i(q, "id")));
            out.add(row);
        }
        return Beans.list(out, "No question found");
    }

    private static Object questionDetails(Req r) {
        JsonObject q = Store.find("questions", "id", r.qi("questionid", 0));
        if (q == null) return Beans.fail("Question not found");
        JsonObject row = q.deepCopy();
        int userId = r.qi("userid", 0);
        row.addProperty("isAllowEdit", mayChange(q, userId, BaseRoutes.studentId(userId, r.qi("studentid", 0))));
        return Beans.data(row);
    }

    private static Object deleteQuestion(Req r) {
        int userId = r.qi("userid", 0), id = r.qi("questionid", 0);
        JsonObject q = Store.find("questions", "id", id);
        if (q == null) return Beans.fail("Question not found");
        if (!mayChange(q, userId, BaseRoutes.studentId(userId, Store.i(Store.user(userId), "studentId")))) return Beans.fail("You can not delete this question");
        Store.remove("questions", "id", id);
        Store.remove("questionAssignments", "questionId", id);
        for (JsonElement c : Store.list("collections")) {
            JsonArray ids = c.getAsJsonObject().getAsJsonArray("questionIds");
            if (ids != null) for (int k = ids.size() - 1; k >= 0; k--) if (ids.get(k).getAsInt() == id) ids.remove(k);
        }
        return Beans.ok("Question deleted successfully");
    }

    private static Object assignQuestion(Req r) {
        int id = r.qi("questionid", 0);
        if (Store.find("questions", "id", id) == null) return Beans.fail("Question not found");
        JsonObject fail = assign(r, "questionAssignments", "questionId", id);
        return fail != null ? fail : Beans.ok("Question assigned successfully");
    }

    /** Adds a question to one of the user's own quizzes. */
    private static Object addQuestionToQuiz(Req r) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        int questionId = r.qi("questionid", 0);
        JsonObject c = Store.find("collections", "id", r.qi("questionbankid", 0));
        if (Store.find("questions", "id", questionId) == null) return Beans.fail("Question not found");
        if (c == null) return Beans.fail("Please select quiz");
        if (!mayChange(c, userId, studentId)) return Beans.fail("You can add questions only to your own quiz");
        if (!c.has("questionIds")) c.add("questionIds", new JsonArray());
        JsonArray ids = c.getAsJsonArray("questionIds");
        for (JsonElement e : ids) if (e.getAsInt() == questionId) return Beans.fail("The question is already in this quiz");
        ids.add(questionId);
        return Beans.ok("Question added to the quiz");
    }

    // ---- quizzes ----------------------------------------------------------------------------------

    /** CollectionListModel rows of a grade and subject: made by staff, or made for students. */
    private static Object quizzes(Req r, boolean ofStudents) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        int grade = r.qi("grade", 0), subject = r.qi("subjectid", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("collections")) {
            JsonObject c = e.getAsJsonObject();
            if ((Store.i(c, "createdByStudentId") != 0) != ofStudents) continue;
            if (grade != 0 && Store.i(c, "grade") != grade) continue;
            if (subject != 0 && Store.i(c, "subjectId") != subject) continue;
            if (!visible(c, userId, studentId)) continue;
            JsonObject row = c.deepCopy();
            JsonArray ids = c.getAsJsonArray("questionIds");
            row.addProperty("totalQuestion", String.valueOf(ids == null ? 0 : ids.size()));
            row.addProperty("isAllowEdit", mayChange(c, userId, studentId));
            row.add("assignClassSubject", assignments("collectionAssignments", "questionBankId", Store.i(c, "id")));
            out.add(row);
        }
        return Beans.list(out, "No quiz found");
    }

    private static Object deleteQuiz(Req r) {
        int userId = r.qi("userid", 0), id = r.qi("questionbankid", 0);
        JsonObject c = Store.find("collections", "id", id);
        if (c == null) return Beans.fail("Quiz not found");
        if (!mayChange(c, userId, BaseRoutes.studentId(userId, Store.i(Store.user(userId), "studentId")))) return Beans.fail("You can not delete this quiz");
        Store.remove("collections", "id", id);
        Store.remove("collectionAssignments", "questionBankId", id);
        return Beans.ok("Quiz deleted successfully");
    }

    private static Object assignQuiz(Req r) {
        int id = r.qi("questionbankid", 0);
        if (Store.find("collections", "id", id) == null) return Beans.fail("Quiz not found");
        JsonObject fail = assign(r, "collectionAssignments", "questionBankId", id);
        return fail != null ? fail : Beans.ok("Quiz assigned successfully");
    }

    /** Removes one class/subject assignment of a question, quiz or material; only its assigner may. */
    private static Object unAssign(Req r) {
        int userId = r.qi("userid", 0), itemId = r.qi("itemid", 0), classId = r.qi("classid", 0), subjectId = r.qi("subjectid", 0);
        String type = r.q("type") == null ? "" : r.q("type");
        String table, field;
        switch (type.toLowerCase()) {
            case "question": table = "questionAssignments"; field = "questionId"; break;
            case "quiz": table = "collectionAssignments"; field = "questionBankId"; break;
            case "material": table = "materialAssignments"; field = "itemId"; break;
            default: return Beans.fail("Unknown type");
        }
        JsonArray rows = Store.list(table);
        boolean others = false;
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject a = rows.get(k).getAsJsonObject();
            if (Store.i(a, field) == itemId && Store.i(a, "classId") == classId && Store.i(a, "subjectId") == subjectId) {
                // several users may each have assigned the item to this class and subject: only the user's own goes
                if (Store.i(a, "assignedBy") != userId) { others = true; continue; }
                rows.remove(k);
                return Beans.ok("Un-assigned successfully");
            }
        }
        return Beans.fail(others ? "You can't un-assign an item assigned by someone else." : "Assignment not found");
    }

    // ---- overview ---------------------------------------------------------------------------------

    /** OverviewBean: the library's details and each contributor's count of materials and questions. */
    private static Object libraryDetails(Req r) {
        JsonObject lib = Store.db.has("library") ? Store.db.getAsJsonObject("library") : new JsonObject();
        JsonObject data = new JsonObject();
        String name = Store.s(lib, "libraryName");
        data.addProperty("schoolName", name.isEmpty() ? Store.s(Store.school(), "schoolName") : name);
        data.addProperty("libraryDescription", Store.s(lib, "libraryDescription"));
        data.addProperty("categoryName", Store.s(lib, "categoryName"));
        data.addProperty("subCategoryName", Store.s(lib, "subCategoryName"));
        JsonArray teachers = new JsonArray();
        for (JsonElement e : Store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if ("Parent".equals(Store.s(u, "roleTitle"))) continue;
            int id = Store.i(u, "userId");
            int materials = countBy("materials", id), questions = countBy("questions", id);
            if (materials + questions == 0) continue;
            JsonObject t = new JsonObject();
            t.addProperty("teacherName", userName(id));
            JsonArray group = new JsonArray();
            group.add(subItem("Material", materials));
            group.add(subItem("Question", questions));
            t.add("itemGroup", group);
            teachers.add(t);
        }
        data.add("teacherDetails", teachers);
        return Beans.data(data);
    }

    private static int countBy(String table, int userId) {
        int n = 0;
        for (JsonElement e : Store.list(table)) {
            JsonObject o = e.getAsJsonObject();
            if (Store.i(o, "createdBy") == userId && Store.i(o, "createdByStudentId") == 0) n++;
        }
        return n;
    }

    private static JsonObject subItem(String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("itemName", name);
        o.addProperty("itemCount", count);
        return o;
    }

    /** LibContentReq body; only the school's admin may change the library's details. */
    private static Object saveLibraryDetails(Req r) {
        JsonObject m = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        if (!BaseRoutes.isAdmin(Req.toInt(Store.field(m, "UserId"), 0))) return Beans.fail("Only the admin can edit the library details");
        if (Store.field(m, "LibraryName").trim().isEmpty()) return Beans.fail("Please enter the library name");
        JsonObject lib = new JsonObject();
        for (String k : new String[]{"libraryName", "libraryDescription", "categoryName", "subCategoryName", "libraryLogo", "libraryImage"})
            lib.addProperty(k, Store.field(m, k).trim());
        Store.db.add("library", lib);
        return Beans.ok("Library details saved successfully");
    }

    // ---- reported content -------------------------------------------------------------------------

    private static String flagName(String list, int id) {
        JsonObject help = Store.db.getAsJsonObject("helpArticles");
        if (help != null && help.has(list)) {
            for (JsonElement e : help.getAsJsonArray(list)) {
                if (Store.i(e.getAsJsonObject(), "id") == id) return Store.s(e.getAsJsonObject(), "value");
            }
        }
        return "";
    }

    /** PostReportContentReq body: one user's report of an item. */
    private static Object report(Req r) {
        JsonObject m = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        int userId = Req.toInt(Store.field(m, "UserId"), 0);
        int type = Req.toInt(Store.field(m, "ReferenceActionType"), 0), refId = Req.toInt(Store.field(m, "ReferenceId"), 0);
        int flag = Req.toInt(Store.field(m, "FlagType"), 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        if (flagName("reportContentFlags", flag).isEmpty()) return Beans.fail("Please choose reason");
        String[] ref = REFERENCES.get(type);
        if (ref == null || Store.find(ref[0], "id", refId) == null) return Beans.fail("The content is not found");
        int studentId = BaseRoutes.studentId(userId, Req.toInt(Store.field(m, "StudentId"), 0));
        JsonObject rep = new JsonObject();
        rep.addProperty("id", Store.nextId("reports", "id"));
        rep.addProperty("referenceActionType", type);
        rep.addProperty("referenceId", refId);
        rep.addProperty("flagType", flag);
        rep.addProperty("flagDescription", Store.field(m, "FlagDescription"));
        rep.addProperty("flagStatus", 1);
        rep.addProperty("createdBy", userId);
        rep.addProperty("createdByStudentId", studentId);
        rep.addProperty("createdByName", creatorName(userId, studentId));
        rep.addProperty("createdOnString", BaseRoutes.today());
        Store.list("reports").add(rep);
        return Beans.ok("Reported to the admins. Thank you");
    }

    /** ContentReviewBean: the reported items (all for the admin, his own items' for others), each with its reports. */
    private static Object reports(Req r) {
        int userId = r.qi("userid", 0);
        boolean admin = BaseRoutes.isAdmin(userId);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : Store.list("reports")) {
            JsonObject rep = e.getAsJsonObject();
            int type = Store.i(rep, "referenceActionType"), refId = Store.i(rep, "referenceId");
            String[] ref = REFERENCES.get(type);
            JsonObject item = ref == null ? null : Store.find(ref[0], "id", refId);
            if (item == null || (!admin && Store.i(item, "createdBy") != userId)) continue;
            JsonObject g = groups.get(type + ":" + refId);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("referenceId", refId);
                g.addProperty("referenceTitle", Store.s(item, "title"));
                g.addProperty("referenceActionType", type);
                g.addProperty("referenceActionTypeString", ref[1]);
                g.addProperty("referenceDescription", Store.s(item, "description"));
                for (JsonElement v : Store.list("reportReviews")) {
                    JsonObject review = v.getAsJsonObject();
                    if (Store.i(review, "referenceActionType") == type && Store.i(review, "referenceId") == refId) {
                        for (String k : new String[]{"reviewNotes", "reviewsedBy", "reviewsedByName", "reviewDateString"}) g.add(k, review.get(k));
                    }
                }
                g.add("reportContents", new JsonArray());
                groups.put(type + ":" + refId, g);
            }
            JsonObject row = rep.deepCopy();
            row.addProperty("flagTypeString", flagName("reportContentFlags", Store.i(rep, "flagType")));
            row.addProperty("flagStatusString", flagName("reportContentFlagStatus", Store.i(rep, "flagStatus")));
            g.getAsJsonArray("reportContents").add(row);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return Beans.list(out, "No reported content");
    }

    /** PostReportContentStatusReq body: the review of a reported item sets the status of all its reports. */
    private static Object reportStatus(Req r) {
        JsonObject m = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        int userId = Req.toInt(Store.field(m, "UserId"), 0);
        int type = Req.toInt(Store.field(m, "ReferenceActionType"), 0), refId = Req.toInt(Store.field(m, "ReferenceId"), 0);
        int status = Req.toInt(Store.field(m, "FlagStatus"), 0);
        if (flagName("reportContentFlagStatus", status).isEmpty()) return Beans.fail("Please choose status");
        String[] ref = REFERENCES.get(type);
        JsonObject item = ref == null ? null : Store.find(ref[0], "id", refId);
        if (item == null) return Beans.fail("The content is not found");
        if (!BaseRoutes.isAdmin(userId) && Store.i(item, "createdBy") != userId) return Beans.fail("You can not review this content");
        int changed = 0;
        for (JsonElement e : Store.list("reports")) {
            JsonObject rep = e.getAsJsonObject();
            if (Store.i(rep, "referenceActionType") == type && Store.i(rep, "referenceId") == refId) {
                rep.addProperty("flagStatus", status);
                changed++;
            }
        }
        if (changed == 0) return Beans.fail("No report of this content");
        JsonArray reviews = Store.list("reportReviews");
        for (int k = reviews.size() - 1; k >= 0; k--) {
            JsonObject v = reviews.get(k).getAsJsonObject();
            if (Store.i(v, "referenceActionType") == type && Store.i(v, "referenceId") == refId) reviews.remove(k);
        }
        JsonObject review = new JsonObject();
        review.addProperty("referenceActionType", type);
        review.addProperty("referenceId", refId);
        review.addProperty("reviewNotes", Store.field(m, "ReviewNotes"));
        review.addProperty("reviewsedBy", String.valueOf(userId));
        review.addProperty("reviewsedByName", userName(userId));
        review.addProperty("reviewDateString", BaseRoutes.today());
        reviews.add(review);
        return Beans.ok("Status updated successfully");
    }
}
