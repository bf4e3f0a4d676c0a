// Stand-in school server (see SERVER.md): writing questions and quizzes (createQuestion / editQuestion,
// addCollection, getQuestionsFromCollection). They keep rows in h2's tables "questions" (with their "answer"
// rows, isCorrect marking the right ones) and "collections" (with "questionIds"), which the library's lists read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

public final class QuestionRoutes {

    /** Question type codes as the app sends them, and their names in the rows. */
    private static final String[] TYPES = {"", "Multiple Choice", "Multiple Selection", "Fill in the blanks",
            "Yes/No or True/False", "Descriptive", "Short Answer"};
    private static final String[] LEVELS = {"", "Easy", "Medium", "Hard"};

    private QuestionRoutes() {
    }

    static void register() {
        Routes.post("/api/onlineexam/createquestion", QuestionRoutes::saveQuestion);
        Routes.post("/api/onlineexam/addeditnewquestioncollection", QuestionRoutes::saveQuiz);
        Routes.get("/api/onlineexam/getquestionsfromcollection", QuestionRoutes::quizQuestions);
    }

    private static JsonObject json(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null || text.isBlank() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static int num(JsonObject m, String name) {
        return Req.toInt(Store.field(m, name), 0);
    }

    private static boolean yes(JsonObject m, String name) {
        return "true".equalsIgnoreCase(Store.field(m, name));
    }

    private static String text(Req r, String name) {
        String v = r.f(name);
        return v == null ? "" : v;
    }

    // ---- questions ------------------------------------------------------------------------

    /**
     * createQuestion and editQuestion (one route): the multipart "model" is the app's CreateQueRes, "name" the
     * question (HTML), "description", "hint", and optional "image" / "audio" files. An Id of an existing question
     * edits it (its maker or the admin only); a QuestionBankId puts the question into that quiz of the user's.
     */
    private static Object saveQuestion(Req r) throws IOException {
        JsonObject m = json(text(r, "model"));
        int userId = num(m, "UserId");
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        int studentId = BaseRoutes.studentId(userId, num(m, "StudentId"));
        int type = num(m, "QuestionType");
        if (type < 1 || type > 6) return Beans.fail("Please select question type");
        String title = text(r, "name").trim();
        if (org.jsoup.Jsoup.parse(title).text().isBlank()) return Beans.fail("Required question title");
        JsonArray answers = m.has("Answer") && m.get("Answer").isJsonArray() ? m.getAsJsonArray("Answer") : new JsonArray();
        String wrong = checkAnswers(type, answers);
        if (wrong != null) return Beans.fail(wrong);
        int mark = num(m, "Mark");
        if (mark <= 0) return Beans.fail("Please enter the points");
        int grade = num(m, "Grade"), subject = num(m, "SubjectId");
        if (Store.find("masterGrades", "id", grade) == null) return Beans.fail("Please select grade");
        if (Store.find("masterSubjects", "id", subject) == null) return Beans.fail("Please select subject");
        int shareMode = num(m, "ShareModeId");
        if (Store.find("shareModes", "id", shareMode) == null) return Beans.fail("Please select who can see it");
        int quizId = num(m, "QuestionBankId");
        JsonObject quiz = quizId > 0 ? Store.find("collections", "id", quizId) : null;
        if (quizId > 0 && quiz == null) return Beans.fail("Quiz not found");
        if (quiz != null && !LibraryRoutes.mayChange(quiz, userId, studentId)) return Beans.fail("You can add questions only to your own quiz");

        int id = num(m, "Id");
        boolean editing = id > 0;
        JsonObject q;
        if (editing) {
            q = Store.find("questions", "id", id);
            if (q == null) return Beans.fail("Question not found");
            if (!LibraryRoutes.mayChange(q, userId, studentId)) return Beans.fail("You can not edit this question");
        } else {
            id = Store.nextId("questions", "id");
            q = new JsonObject();
            q.addProperty("id", id);
            q.addProperty("createdBy", userId);
            q.addProperty("createdByUserId", userId);
            q.addProperty("createdByName", LibraryRoutes.creatorName(userId, studentId));
            q.addProperty("createdByStudentId", studentId);
            q.addProperty("createdOnString", BaseRoutes.today());
            q.addProperty("isFavorite", false);
            q.addProperty("imagePath", "");
            q.addProperty("audioPath", "");
            Store.list("questions").add(q);
        }
        int topicId = num(m, "TopicId"), level = num(m, "DifficultyLevel");
        if (level < 1 || level > 3) level = 1;
        q.addProperty("title", title);
        q.addProperty("description", text(r, "description"));
        q.addProperty("hint", text(r, "hint"));
        q.addProperty("questionType", type);
        q.addProperty("quesType", TYPES[type]);
        q.addProperty("grade", grade);
        q.addProperty("gradeName", Store.s(Store.find("masterGrades", "id", grade), "value"));
        q.addProperty("subjectId", subject);
        q.addProperty("subjectName", Store.s(Store.find("masterSubjects", "id", subject), "value"));
        q.addProperty("topicId", topicId);
        q.addProperty("topicTitle", Store.s(Store.find("topics", "id", topicId), "title"));
        q.addProperty("mark", mark);
        q.addProperty("difficultyLevel", level);
        q.addProperty("diffLevel", LEVELS[level]);
        q.addProperty("languageId", 1);
        q.addProperty("languageName", "English");
        q.addProperty("timerInSeconds", num(m, "TimerInSeconds"));
        q.addProperty("shareModeId", shareMode);
        q.addProperty("shareModeName", BaseRoutes.shareModeName(shareMode));
        q.addProperty("isPublish", !Store.field(m, "IsPublish").equalsIgnoreCase("false"));
        q.addProperty("videoLink", Store.field(m, "VideoLink"));
        q.addProperty("designSettings", Store.field(m, "DesignSettings"));
        keepFile(r, q, "image", "imagePath", yes(m, "IsDeleteExistingImage"));
        keepFile(r, q, "audio", "audioPath", yes(m, "IsDeleteExistingAudio"));
        q.add("answer", answerRows(id, answers));

        if (quiz != null) {
            if (!quiz.has("questionIds")) quiz.add("questionIds", new JsonArray());
            JsonArray ids = quiz.getAsJsonArray("questionIds");
            boolean in = false;
            for (JsonElement e : ids) in |= e.getAsInt() == id;
            if (!in) ids.add(id);
        }
        return Beans.ok(editing ? "Question updated successfully" : "Question added successfully");
    }

    /** The rule each question type's answers keep, or null when they keep it. */
    static String checkAnswers(int type, JsonArray answers) {
        int right = 0, filled = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (!Store.field(a, "Answer").isBlank()) filled++;
            if (yes(a, "IsCorrect")) right++;
        }
        switch (type) {
            case 1:
            case 2:
                if (filled < 2 || filled != answers.size()) return "Please add at least two options and fill them in";
                if (type == 1 && right != 1) return "Please mark the right answer";
                if (type == 2 && right < 1) return "Please mark at least one right answer";
                return null;
            case 3:
            case 6:
                return filled < 1 ? "Please enter the answer" : null;
            case 4:
                return answers.size() != 2 || right != 1 ? "Please mark the right answer" : null;
            default:
                return null;
        }
    }

    /** The answer rows of a question (Answer model: id, questionId, answer, isCorrect, color). */
    private static JsonArray answerRows(int questionId, JsonArray answers) {
        int next = 1;
        for (JsonElement e : Store.list("questions")) {
            if (Store.i(e.getAsJsonObject(), "id") == questionId) continue;
            JsonArray old = e.getAsJsonObject().getAsJsonArray("answer");
            if (old != null) for (JsonElement a : old) next = Math.max(next, Store.i(a.getAsJsonObject(), "id") + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", next++);
            row.addProperty("questionId", questionId);
            row.addProperty("answer", Store.field(a, "Answer").trim());
            row.addProperty("isCorrect", yes(a, "IsCorrect"));
            row.addProperty("color", Store.field(a, "Color"));
            out.add(row);
        }
        return out;
    }

    /** An uploaded file replaces the row's file ("/uploads/..."; the app joins it onto its base); the delete flag without a file clears it. */
    private static void keepFile(Req r, JsonObject row, String part, String field, boolean delete) throws IOException {
        Req.Part p = r.part(part);
        if (p != null && p.fileName != null) row.addProperty(field, "/" + Store.saveFile(p));
        else if (delete) row.addProperty(field, "");
    }

    // ---- quizzes --------------------------------------------------------------------------

    /**
     * addCollection: the query "model" is the app's CreateCollectionReq; an "image" part is its picture. An Id of
     * an existing quiz edits it (its maker or the admin only). Answers CreateCollectionBean (data.id).
     */
    private static Object saveQuiz(Req r) throws IOException {
        JsonObject m = json(r.q("model"));
        int userId = num(m, "UserId");
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        int studentId = BaseRoutes.studentId(userId, num(m, "StudentId"));
        String title = Store.field(m, "Title").trim();
        if (title.isEmpty()) return Beans.fail("Please enter the quiz title");
        int shareMode = num(m, "ShareModeId");
        if (Store.find("shareModes", "id", shareMode) == null) return Beans.fail("Please select who can see it");
        int id = num(m, "Id");
        JsonObject c;
        if (id > 0) {
            c = Store.find("collections", "id", id);
            if (c == null) return Beans.fail("Quiz not found");
            if (!LibraryRoutes.mayChange(c, userId, studentId)) return Beans.fail("You can not edit this quiz");
        } else {
            int grade = num(m, "Grade"), subject = num(m, "SubjectId");
            if (Store.find("masterGrades", "id", grade) == null || Store.find("masterSubjects", "id", subject) == null)
                return Beans.fail("Please select grade and subject");
            c = new JsonObject();
            c.addProperty("id", Store.nextId("collections", "id"));
            c.addProperty("grade", grade);
            c.addProperty("subjectId", subject);
            c.addProperty("createdBy", userId);
            c.addProperty("createdByStudentId", studentId);
            c.addProperty("createdByName", LibraryRoutes.creatorName(userId, studentId));
            c.addProperty("createdOnString", BaseRoutes.today());
            c.addProperty("imagePath", "");
            c.addProperty("audioPath", "");
            c.add("questionIds", new JsonArray());
            Store.list("collections").add(c);
        }
        c.addProperty("title", title);
        c.addProperty("description", Store.field(m, "Description"));
        c.addProperty("videoLink", Store.field(m, "VideoLink"));
        c.addProperty("designSettings", Store.field(m, "DesignSettings"));
        c.addProperty("shareModeId", shareMode);
        c.addProperty("shareModeName", BaseRoutes.shareModeName(shareMode));
        c.addProperty("isPublic", shareMode == 2 || yes(m, "isPublic"));
        keepFile(r, c, "image", "imagePath", yes(m, "IsDeleteExistingImage"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.i(c, "id"));
        JsonObject answer = Beans.data(data);
        answer.addProperty("msg", id > 0 ? "Quiz updated successfully" : "Quiz added successfully");
        return answer;
    }

    /** The questions of a quiz in its order (QueDetailRes rows, with their answers). */
    private static Object quizQuestions(Req r) {
        int userId = r.qi("userid", 0), quizId = r.qi("questionbankid", 0);
        JsonObject c = Store.find("collections", "id", quizId);
        if (c == null) return Beans.fail("Quiz not found");
        int studentId = BaseRoutes.studentId(userId, Store.i(Store.user(userId), "studentId"));
        JsonArray out = new JsonArray();
        JsonArray ids = c.getAsJsonArray("questionIds");
        if (ids != null) {
            for (JsonElement e : ids) {
                JsonObject q = Store.find("questions", "id", e.getAsInt());
                if (q == null) continue;
                JsonObject row = q.deepCopy();
                row.addProperty("questionBankId", quizId);
                row.addProperty("isAllowEdit", LibraryRoutes.mayChange(q, userId, studentId));
                out.add(row);
            }
        }
        return Beans.list(out, "No question in this quiz");
    }
}
