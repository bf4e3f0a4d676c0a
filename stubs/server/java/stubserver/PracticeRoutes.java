// Stand-in school server (see SERVER.md): practice, answering, results, comments and feedback. Answers are scored
// against the right ones QuestionRoutes keeps in h2's tables "questions" (answer rows, isCorrect) and "collections"
// (questionIds). Rows added here: questionResponses (one per student, question and quiz; questionBankId 0 for a
// question answered on its own), collectionResponses (a submitted quiz), comments and feedback.
// stubs/seed-practice.json seeds the feedback types and one teacher's note.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class PracticeRoutes {

    private PracticeRoutes() {
    }

    static void register() throws java.io.IOException {
        ActivityRoutes.loadSeed(Paths.get("stubs", "seed-practice.json"));
        Routes.get("/api/onlineexam/getstudentallquesresponse", PracticeRoutes::assignedQuestions);
        Routes.get("/api/onlineexam/getassignedquestioncollection", PracticeRoutes::assignedQuizzes);
        Routes.get("/api/onlineexam/getstudentquesansbycollection", r -> quizWithAnswers(r.qi("questionbankid", 0), r.qi("studentid", 0), false));
        Routes.get("/api/onlineexam/getastudentresultfromacollection", r -> quizWithAnswers(r.qi("questionbankid", 0), r.qi("studentid", 0), true));
        Routes.post("/api/onlineexam/saveuserquestionresponse", PracticeRoutes::saveAnswer);
        Routes.post("/api/onlineexam/poststudentquestioncollectionresponse", PracticeRoutes::submitQuiz);
        Routes.get("/api/onlineexam/getquestionresponsesummary", PracticeRoutes::questionSummary);
        Routes.get("/api/onlineexam/getparticularquestionresponse", PracticeRoutes::studentsOfQuestion);
        Routes.get("/api/onlineexam/getparticipatedstudentsofcollection", PracticeRoutes::studentsOfQuiz);
        Routes.get("mobile/fetch/teach/postcomment", PracticeRoutes::comments);
        Routes.post("mobile/teach/postcomment", PracticeRoutes::postComment);
        Routes.post("mobile/delete/teach/postcomment", PracticeRoutes::deleteComment);
        Routes.get("classroom/getallfeedbacktype", r -> Beans.list(Store.list("feedbackTypes").deepCopy(), "No feedback type found"));
        Routes.get("classroom/getteacherfeedback", PracticeRoutes::feedbackThread);
        Routes.post("classroom/postteacherfeedback", PracticeRoutes::postFeedback);
        Routes.post("/api/classroom/deleteteacherfeedback", PracticeRoutes::deleteFeedback);
    }

    private static boolean isParent(int userId) {
        return "Parent".equals(Store.s(Store.user(userId), "roleTitle"));
    }

    private static String studentName(int studentId) {
        return Store.s(Store.find("students", "StudentId", studentId), "Name");
    }

    // ---- scoring ---------------------------------------------------------------------------------

    private static String norm(String s) {
        return s == null ? "" : s.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    /** The submitted answer row with that id, or null. */
    private static JsonObject given(JsonArray answers, int id) {
        if (answers != null) for (JsonElement e : answers) if (Store.i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static boolean answered(JsonObject a) {
        return a != null && "true".equalsIgnoreCase(Store.field(a, "isAnswered"));
    }

    /** The typed text of an answer row: answerComment, which the app's text fields write. */
    private static String typed(JsonObject a) {
        return a == null ? "" : Store.field(a, "answerComment");
    }

    /** True when anything is answered: a chosen option or a typed text. */
    static boolean anyAnswer(JsonArray answers) {
        if (answers != null) for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (answered(a) || !typed(a).isBlank()) return true;
        }
        return false;
    }

    /**
     * Scores the answers a student gave to a question against its right ones:
     * multiple choice and true/false: the one chosen option is a right one; multiple selection: the chosen options
     * are exactly the right ones; fill in the blanks: each blank's text equals its answer (ignoring case and extra
     * spaces); short answer: the text equals one of the right answers; descriptive: any text (a teacher reads it).
     */
    static boolean isRight(JsonObject question, JsonArray givenAnswers) {
        int type = Store.i(question, "questionType");
        JsonArray rows = question.getAsJsonArray("answer");
        if (rows == null) rows = new JsonArray();
        switch (type) {
            case 1:
            case 2:
            case 4: {
                Set<Integer> right = new HashSet<>(), chosen = new HashSet<>();
                for (JsonElement e : rows) {
                    JsonObject a = e.getAsJsonObject();
                    if ("true".equalsIgnoreCase(Store.s(a, "isCorrect"))) right.add(Store.i(a, "id"));
                    if (answered(given(givenAnswers, Store.i(a, "id")))) chosen.add(Store.i(a, "id"));
                }
                if (type != 2 && chosen.size() != 1) return false;
                return type == 2 ? !chosen.isEmpty() && chosen.equals(right) : right.containsAll(chosen);
            }
            case 3: {
                if (rows.size() == 0) return false;
                for (JsonElement e : rows) {
                    JsonObject a = e.getAsJsonObject();
                    if (!norm(typed(given(givenAnswers, Store.i(a, "id")))).equals(norm(Store.s(a, "answer")))) return false;
                }
                return true;
            }
            case 6: {
                String text = "";
                if (givenAnswers != null) for (JsonElement e : givenAnswers) if (!typed(e.getAsJsonObject()).isBlank()) text = typed(e.getAsJsonObject());
                for (JsonElement e : rows) if (!text.isBlank() && norm(text).equals(norm(Store.s(e.getAsJsonObject(), "answer")))) return true;
                return false;
            }
            default:
                return anyAnswer(givenAnswers);
        }
    }

    /** Keeps (or replaces) a student's scored answer to a question, on its own (bank 0) or in a quiz. */
    private static JsonObject keep(JsonObject question, JsonArray givenAnswers, int userId, int studentId, int bankId) {
        int questionId = Store.i(question, "id");
        JsonArray rows = Store.list("questionResponses");
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject o = rows.get(k).getAsJsonObject();
            if (Store.i(o, "questionId") == questionId && Store.i(o, "studentId") == studentId && Store.i(o, "questionBankId") == bankId) rows.remove(k);
        }
        boolean right = isRight(question, givenAnswers);
        JsonArray kept = new JsonArray();
        JsonArray options = question.getAsJsonArray("answer");
        if (options != null) for (JsonElement e : options) {
            JsonObject g = given(givenAnswers, Store.i(e.getAsJsonObject(), "id"));
            JsonObject a = new JsonObject();
            a.addProperty("id", Store.i(e.getAsJsonObject(), "id"));
            a.addProperty("isAnswered", answered(g) || !typed(g).isBlank());
            a.addProperty("answerComment", typed(g));
            kept.add(a);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("questionId", questionId);
        resp.addProperty("questionBankId", bankId);
        resp.addProperty("studentId", studentId);
        resp.addProperty("userId", userId);
        resp.addProperty("isCorrect", right);
        resp.addProperty("obtainedMarks", right ? Store.i(question, "mark") : 0);
        resp.addProperty("attemptedOnString", BaseRoutes.today());
        resp.add("answers", kept);
        rows.add(resp);
        return resp;
    }

    private static JsonObject response(int questionId, int studentId, int bankId) {
        for (JsonElement e : Store.list("questionResponses")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.i(o, "questionId") == questionId && Store.i(o, "studentId") == studentId && Store.i(o, "questionBankId") == bankId) return o;
        }
        return null;
    }

    /** A question as QueDetailRes, with a student's kept answer on its options (isAnswered, answerComment). */
    private static JsonObject withAnswer(JsonObject question, JsonObject resp, boolean markClicked) {
        JsonObject row = question.deepCopy();
        JsonArray options = row.getAsJsonArray("answer");
        if (options != null) for (JsonElement e : options) {
            JsonObject a = e.getAsJsonObject();
            JsonObject g = resp == null ? null : given(resp.getAsJsonArray("answers"), Store.i(a, "id"));
            a.addProperty("isAnswered", answered(g));
            a.addProperty("isClicked", markClicked && answered(g));
            a.addProperty("answerComment", typed(g));
        }
        if (resp != null) {
            row.addProperty("isCorrectAnswered", "true".equals(Store.s(resp, "isCorrect")));
            row.addProperty("obtainedMarks", Store.i(resp, "obtainedMarks"));
        }
        return row;
    }

    // ---- practice lists --------------------------------------------------------------------------

    /** The questions assigned to a class and subject; for a parent, with the child's own answers. */
    private static Object assignedQuestions(Req r) {
        int userId = r.qi("userid", 0), classId = r.qi("classid", 0), subjectId = r.qi("subjectid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonArray out = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : Store.list("questionAssignments")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.i(a, "classId") != classId || Store.i(a, "subjectId") != subjectId) continue;
            JsonObject q = Store.find("questions", "id", Store.i(a, "questionId"));
            if (q == null || !seen.add(Store.i(q, "id"))) continue;
            JsonObject row = withAnswer(q, studentId == 0 ? null : response(Store.i(q, "id"), studentId, 0), false);
            row.addProperty("classAssignId", classId);
            row.addProperty("isAllowEdit", LibraryRoutes.mayChange(q, userId, studentId));
            out.add(row);
        }
        return Beans.list(out, "No question assigned");
    }

    /** The quizzes assigned to a class and subject; for a parent, with the child's marks once submitted. */
    private static Object assignedQuizzes(Req r) {
        int userId = r.qi("userid", 0), classId = r.qi("classid", 0), subjectId = r.qi("subjectid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonArray out = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : Store.list("collectionAssignments")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.i(a, "classId") != classId || Store.i(a, "subjectId") != subjectId) continue;
            JsonObject c = Store.find("collections", "id", Store.i(a, "questionBankId"));
            if (c == null || !seen.add(Store.i(c, "id"))) continue;
            JsonObject row = c.deepCopy();
            JsonArray ids = c.getAsJsonArray("questionIds");
            row.addProperty("totalQuestion", String.valueOf(ids == null ? 0 : ids.size()));
            row.addProperty("isAllowEdit", LibraryRoutes.mayChange(c, userId, studentId));
            row.add("assignClassSubject", LibraryRoutes.assignments("collectionAssignments", "questionBankId", Store.i(c, "id")));
            JsonObject done = submitted(Store.i(c, "id"), studentId);
            if (studentId != 0 && done != null) row.addProperty("obtainedMarks", String.valueOf(Store.i(done, "obtainedMarks")));
            out.add(row);
        }
        return Beans.list(out, "No quiz assigned");
    }

    private static JsonObject submitted(int bankId, int studentId) {
        for (JsonElement e : Store.list("collectionResponses")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.i(o, "questionBankId") == bankId && Store.i(o, "studentId") == studentId) return o;
        }
        return null;
    }

    /** A quiz's questions with a student's answers (for a report, the chosen options also marked clicked). */
    private static Object quizWithAnswers(int bankId, int studentId, boolean report) {
        JsonObject c = Store.find("collections", "id", bankId);
        if (c == null) return Beans.fail("Quiz not found");
        JsonArray out = new JsonArray();
        JsonArray ids = c.getAsJsonArray("questionIds");
        if (ids != null) for (JsonElement e : ids) {
            JsonObject q = Store.find("questions", "id", e.getAsInt());
            if (q == null) continue;
            JsonObject row = withAnswer(q, response(Store.i(q, "id"), studentId, bankId), report);
            row.addProperty("questionBankId", bankId);
            out.add(row);
        }
        return Beans.list(out, "No question in this quiz");
    }

    // ---- answering -------------------------------------------------------------------------------

    /** One question answered on its own: kept and scored; answers the scored question. */
    private static Object saveAnswer(Req r) {
        int userId = r.qi("userid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        if (studentId == 0) return Beans.fail("Only a student can answer");
        JsonObject body = r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        JsonObject q = Store.find("questions", "id", Store.i(body, "id"));
        if (q == null) return Beans.fail("Question not found");
        JsonArray answers = body.has("answer") && body.get("answer").isJsonArray() ? body.getAsJsonArray("answer") : new JsonArray();
        if (!anyAnswer(answers)) return Beans.fail("Please answer the question");
        JsonObject resp = keep(q, answers, userId, studentId, 0);
        JsonArray out = new JsonArray();
        out.add(withAnswer(q, resp, true));
        JsonObject answer = Beans.data(out);
        answer.addProperty("msg", "true".equals(Store.s(resp, "isCorrect")) ? "Right answer" : "Wrong answer");
        return answer;
    }

    /** A quiz submitted: every question kept and scored, once per student; answers the scored questions. */
    private static Object submitQuiz(Req r) {
        int userId = r.qi("userid", 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        if (studentId == 0) return Beans.fail("Only a student can take a quiz");
        JsonArray body = r.json().isJsonArray() ? r.json().getAsJsonArray() : new JsonArray();
        if (body.size() == 0) return Beans.fail("No answer given");
        int bankId = Store.i(body.get(0).getAsJsonObject(), "questionBankId");
        JsonObject c = Store.find("collections", "id", bankId);
        if (c == null) return Beans.fail("Quiz not found");
        if (submitted(bankId, studentId) != null) return Beans.fail("You have already submitted this quiz");
        int marks = 0, right = 0, count = 0;
        JsonArray out = new JsonArray();
        for (JsonElement e : body) {
            JsonObject given = e.getAsJsonObject();
            JsonObject q = Store.find("questions", "id", Store.i(given, "id"));
            if (q == null || !inQuiz(c, Store.i(q, "id"))) continue;
            JsonArray answers = given.has("answer") && given.get("answer").isJsonArray() ? given.getAsJsonArray("answer") : new JsonArray();
            JsonObject resp = keep(q, answers, userId, studentId, bankId);
            if (anyAnswer(answers)) count++;
            if ("true".equals(Store.s(resp, "isCorrect"))) right++;
            marks += Store.i(resp, "obtainedMarks");
            JsonObject row = withAnswer(q, resp, true);
            row.addProperty("questionBankId", bankId);
            out.add(row);
        }
        JsonObject done = new JsonObject();
        done.addProperty("questionBankId", bankId);
        done.addProperty("studentId", studentId);
        done.addProperty("studentName", studentName(studentId));
        done.addProperty("obtainedMarks", marks);
        done.addProperty("responseCount", count);
        done.addProperty("submittedOnString", BaseRoutes.today());
        Store.list("collectionResponses").add(done);
        JsonObject answer = Beans.data(out);
        answer.addProperty("msg", "Quiz submitted: " + right + " of " + out.size() + " right, " + marks + " marks");
        return answer;
    }

    private static boolean inQuiz(JsonObject c, int questionId) {
        JsonArray ids = c.getAsJsonArray("questionIds");
        if (ids != null) for (JsonElement e : ids) if (e.getAsInt() == questionId) return true;
        return false;
    }

    // ---- results ---------------------------------------------------------------------------------

    /** The answers to a question given on their own, by students of the class (all when classid is 0). */
    private static JsonArray responsesOf(int questionId, int classId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("questionResponses")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.i(o, "questionId") != questionId || Store.i(o, "questionBankId") != 0) continue;
            JsonObject st = Store.find("students", "StudentId", Store.i(o, "studentId"));
            if (classId != 0 && Store.i(st, "classId") != classId) continue;
            out.add(o);
        }
        return out;
    }

    /** QuestionSummaryData: how many answered, and per option how many chose it (and whether the child did). */
    private static Object questionSummary(Req r) {
        int userId = r.qi("userid", 0), questionId = r.qi("questionid", 0);
        JsonObject q = Store.find("questions", "id", questionId);
        if (q == null) return Beans.fail("Question not found");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonArray responses = responsesOf(questionId, r.qi("classid", 0));
        JsonArray options = new JsonArray();
        JsonArray rows = q.getAsJsonArray("answer");
        if (rows != null) for (JsonElement e : rows) {
            JsonObject a = e.getAsJsonObject();
            int count = 0;
            boolean mine = false;
            for (JsonElement re : responses) {
                JsonObject resp = re.getAsJsonObject();
                if (answered(given(resp.getAsJsonArray("answers"), Store.i(a, "id")))) {
                    count++;
                    mine |= studentId != 0 && Store.i(resp, "studentId") == studentId;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("answerId", Store.i(a, "id"));
            o.addProperty("questionId", questionId);
            o.addProperty("answer", Store.s(a, "answer"));
            o.addProperty("isCorrect", "true".equals(Store.s(a, "isCorrect")));
            o.addProperty("totalAttempt", count);
            o.addProperty("attemptePer", responses.size() == 0 ? 0.0 : count * 100.0 / responses.size());
            o.addProperty("isAnsweredByMe", mine);
            options.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("studentId", studentId);
        data.addProperty("participants", responses.size());
        data.add("answerResponse", options);
        return Beans.data(data);
    }

    /** StudentSummaryData: the question and each student's answer to it (a parent sees only the child's). */
    private static Object studentsOfQuestion(Req r) {
        int userId = r.qi("userid", 0), questionId = r.qi("questionid", 0);
        JsonObject q = Store.find("questions", "id", questionId);
        if (q == null) return Beans.fail("Question not found");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonArray students = new JsonArray();
        for (JsonElement e : responsesOf(questionId, r.qi("classid", 0))) {
            JsonObject resp = e.getAsJsonObject();
            if (isParent(userId) && Store.i(resp, "studentId") != studentId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("studentId", Store.i(resp, "studentId"));
            o.addProperty("studentName", studentName(Store.i(resp, "studentId")));
            o.addProperty("attemptedOnString", Store.s(resp, "attemptedOnString"));
            o.addProperty("obtainedMarks", Store.i(resp, "obtainedMarks"));
            o.addProperty("isCorrectAnswered", "true".equals(Store.s(resp, "isCorrect")));
            o.add("answer", withAnswer(q, resp, false).getAsJsonArray("answer"));
            students.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("studentId", studentId);
        data.add("questionDetails", q.deepCopy());
        data.add("answerResponse", students);
        return Beans.data(data);
    }

    /** The students who submitted a quiz, with their marks (a parent sees only the child). */
    private static Object studentsOfQuiz(Req r) {
        int userId = r.qi("userid", 0), bankId = r.qi("questionbankid", 0);
        if (Store.find("collections", "id", bankId) == null) return Beans.fail("Quiz not found");
        int studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("collectionResponses", "questionBankId", bankId)) {
            if (isParent(userId) && Store.i(e.getAsJsonObject(), "studentId") != studentId) continue;
            out.add(e.deepCopy());
        }
        return Beans.list(out, "No student has taken this quiz yet");
    }

    // ---- comments --------------------------------------------------------------------------------

    private static Object comments(Req r) {
        int postId = r.qi("postid", 0);
        String type = r.q("posttype") == null ? "" : r.q("posttype");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("comments", "postId", postId)) {
            if (Store.s(e.getAsJsonObject(), "postType").equalsIgnoreCase(type)) out.add(e.deepCopy());
        }
        return Beans.list(out, "No comment yet");
    }

    private static Object postComment(Req r) {
        JsonObject m = r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        int userId = Req.toInt(Store.field(m, "CommentedBy"), 0);
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        String text = Store.field(m, "Comment").trim();
        if (text.isEmpty()) return Beans.fail("Please write a comment");
        int postId = Req.toInt(Store.field(m, "PostId"), 0);
        if (postId == 0) return Beans.fail("Nothing to comment on");
        int studentId = BaseRoutes.studentId(userId, Req.toInt(Store.field(m, "StudentId"), 0));
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.nextId("comments", "id"));
        c.addProperty("postId", postId);
        c.addProperty("postType", Store.field(m, "PostType"));
        c.addProperty("comment", text);
        c.addProperty("commentedBy", userId);
        c.addProperty("commentedByName", LibraryRoutes.creatorName(userId, studentId));
        c.addProperty("commentedOn", BaseRoutes.today());
        c.addProperty("studentId", studentId);
        c.addProperty("schoolId", Req.toInt(Store.field(m, "SchoolId"), 0));
        c.addProperty("academicYearId", Req.toInt(Store.field(m, "AcademicYearId"), 0));
        Store.list("comments").add(c);
        return Beans.ok("Comment posted");
    }

    /** Deletes a comment; only the one who wrote it may. */
    private static Object deleteComment(Req r) {
        int userId = r.qi("userid", 0), id = r.qi("commentid", 0);
        JsonObject c = Store.find("comments", "id", id);
        if (c == null) return Beans.fail("Comment not found");
        if (Store.i(c, "commentedBy") != userId) return Beans.fail("You can delete only your own comment");
        Store.remove("comments", "id", id);
        return Beans.ok("Comment deleted");
    }

    // ---- feedback --------------------------------------------------------------------------------

    private static Object feedbackThread(Req r) {
        int classId = r.qi("classid", 0), subjectId = r.qi("subjectid", 0), studentId = r.qi("studentid", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("feedback")) {
            JsonObject f = e.getAsJsonObject();
            if (Store.i(f, "studentId") == studentId && Store.i(f, "classId") == classId && Store.i(f, "subjectId") == subjectId) out.add(f.deepCopy());
        }
        return Beans.list(out, "No feedback yet");
    }

    /** The author ids a user writes feedback under: a parent as the child, staff as the teacher. */
    private static boolean isAuthor(JsonObject f, int userId) {
        JsonObject u = Store.user(userId);
        return Store.i(f, "createdBy") == userId
                && (isParent(userId) ? Store.i(f, "commentByStudentId") != 0 : Store.i(f, "commentByTeacherId") == Store.i(u, "teacherId"));
    }

    /** FeedbackPostReq: adds a note, or edits one of the user's own when Id names it. */
    private static Object postFeedback(Req r) {
        JsonObject m = r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        int userId = Req.toInt(Store.field(m, "UserId"), 0);
        JsonObject u = Store.user(userId);
        if (u == null) return Beans.fail("Unknown user");
        JsonObject type = Store.find("feedbackTypes", "id", Req.toInt(Store.field(m, "FeedbackType"), 0));
        if (type == null) return Beans.fail("Please select feedback type");
        String notes = Store.field(m, "Notes").trim();
        if (notes.isEmpty()) return Beans.fail("Please write your feedback");
        int studentId = Req.toInt(Store.field(m, "StudentId"), 0);
        if (Store.find("students", "StudentId", studentId) == null) return Beans.fail("Please select student");
        int id = Req.toInt(Store.field(m, "Id"), 0);
        JsonObject f;
        if (id > 0) {
            f = Store.find("feedback", "id", id);
            if (f == null) return Beans.fail("Feedback not found");
            if (!isAuthor(f, userId)) return Beans.fail("You can edit only your own feedback");
        } else {
            f = new JsonObject();
            f.addProperty("id", Store.nextId("feedback", "id"));
            f.addProperty("schoolId", Req.toInt(Store.field(m, "SchoolId"), 0));
            f.addProperty("academicYearId", Req.toInt(Store.field(m, "AcademicYearId"), 0));
            f.addProperty("classId", Req.toInt(Store.field(m, "ClassId"), 0));
            f.addProperty("subjectId", Req.toInt(Store.field(m, "SubjectId"), 0));
            f.addProperty("studentId", studentId);
            f.addProperty("createdBy", userId);
            boolean parent = isParent(userId);
            f.addProperty("createdByName", parent ? Store.s(u, "firstName") + " " + Store.s(u, "lastName") : LibraryRoutes.creatorName(userId, 0));
            f.addProperty("commentByTeacherId", parent ? 0 : Store.i(u, "teacherId"));
            f.addProperty("commentByStudentId", parent ? studentId : 0);
            f.addProperty("createdOnString", BaseRoutes.today());
            f.addProperty("sentOnString", "Sent by " + Store.s(f, "createdByName"));
            Store.list("feedback").add(f);
        }
        f.addProperty("feedbackType", Store.i(type, "id"));
        f.addProperty("feedbackTypeString", Store.s(type, "title"));
        f.addProperty("notes", notes);
        return Beans.ok(id > 0 ? "Feedback updated" : "Feedback posted");
    }

    private static Object deleteFeedback(Req r) {
        int id = r.qi("id", 0);
        JsonObject m = r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        JsonObject f = Store.find("feedback", "id", id);
        if (f == null) return Beans.fail("Feedback not found");
        if (!isAuthor(f, Req.toInt(Store.field(m, "UserId"), 0))) return Beans.fail("You can delete only your own feedback");
        Store.remove("feedback", "id", id);
        return Beans.ok("Feedback deleted");
    }
}
