// Stand-in school server (see SERVER.md): notebooks and their notes (IService's notebook/... routes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Tables "notebooks" (NotebookDataModel rows) and "notes" (NotesDataModel rows). A notebook belongs to
 * the user and student who made it (createdBy, createdByStudentId): only they list, edit or delete it
 * and its notes.
 */
public final class NotebookRoutes {

    private NotebookRoutes() {
    }

    static void register() {
        Routes.get("notebook/getusernotebooks", NotebookRoutes::notebooks);
        Routes.post("notebook/addedit", NotebookRoutes::addEditNotebook);
        Routes.post("notebook/deletenotebook", NotebookRoutes::deleteNotebook);
        Routes.get("notebook/getnotesofnotebook", NotebookRoutes::notes);
        Routes.post("notebook/addeditnote", NotebookRoutes::addEditNote);
        Routes.post("notebook/deletenote", NotebookRoutes::deleteNote);
    }

    private static boolean owns(JsonObject notebook, int userId, int studentId) {
        return notebook != null && Store.i(notebook, "createdBy") == userId && Store.i(notebook, "createdByStudentId") == studentId;
    }

    private static Object notebooks(Req r) {
        int userId = r.qi("userid", 0);
        int studentId = r.qi("studentid", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("notebooks")) {
            JsonObject nb = e.getAsJsonObject();
            if (!owns(nb, userId, studentId)) continue;
            JsonObject row = nb.deepCopy();
            row.addProperty("notesCount", Store.where("notes", "notebookId", Store.i(nb, "id")).size());
            out.add(row);
        }
        return Beans.list(out, "No notebook found");
    }

    /** AddNoteBookReq: Id 0 adds a notebook, else edits the user's own one. */
    private static Object addEditNotebook(Req r) {
        JsonObject m = r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        int id = Req.toInt(Store.field(m, "Id"), 0);
        int userId = Req.toInt(Store.field(m, "UserId"), 0);
        int studentId = Req.toInt(Store.field(m, "StudentId"), 0);
        String name = Store.field(m, "NotebookName").trim();
        JsonObject user = Store.user(userId);
        if (user == null) return Beans.fail("Unknown user");
        if (name.isEmpty()) return Beans.fail("Please enter the notebook name");
        JsonObject nb;
        if (id > 0) {
            nb = Store.find("notebooks", "id", id);
            if (nb == null) return Beans.fail("Notebook not found");
            if (!owns(nb, userId, studentId)) return Beans.fail("You can not edit this notebook");
        } else {
            nb = new JsonObject();
            nb.addProperty("id", Store.nextId("notebooks", "id"));
            nb.addProperty("schoolId", Req.toInt(Store.field(m, "SchoolId"), 0));
            nb.addProperty("academicYearId", Req.toInt(Store.field(m, "AcademicYearId"), 0));
            nb.addProperty("createdOnString", BaseRoutes.today());
            nb.addProperty("createdBy", userId);
            nb.addProperty("createdByName", (Store.s(user, "firstName") + " " + Store.s(user, "lastName")).trim());
            nb.addProperty("createdByStudentId", studentId);
            nb.addProperty("eLearningClassId", Req.toInt(Store.field(m, "ELearningClassId"), 0));
            nb.addProperty("eLearningSubjectId", Req.toInt(Store.field(m, "ELearningSubjectId"), 0));
            Store.list("notebooks").add(nb);
        }
        nb.addProperty("notebookName", name);
        nb.addProperty("tags", Store.field(m, "Tags").trim());
        nb.addProperty("designSettings", Store.field(m, "DesignSettings"));
        nb.addProperty("sharingLink", Store.field(m, "SharingLink"));
        return Beans.ok(id > 0 ? "Notebook updated successfully" : "Notebook added successfully");
    }

    private static Object deleteNotebook(Req r) {
        int id = r.qi("notebookId", 0);
        JsonObject nb = Store.find("notebooks", "id", id);
        if (nb == null) return Beans.fail("Notebook not found");
        if (!owns(nb, r.qi("userId", 0), r.qi("studentId", 0))) return Beans.fail("You can not delete this notebook");
        Store.remove("notes", "notebookId", id);
        Store.remove("notebooks", "id", id);
        return Beans.ok("Notebook deleted successfully");
    }

    private static Object notes(Req r) {
        JsonObject nb = Store.find("notebooks", "id", r.qi("notebookid", 0));
        if (!owns(nb, r.qi("userid", 0), r.qi("studentid", 0))) return Beans.fail("Notebook not found");
        return Beans.list(Store.where("notes", "notebookId", Store.i(nb, "id")).deepCopy(), "No notes found");
    }

    /** AddNotesReq: Id 0 adds a note to the notebook, else edits one of its notes. */
    private static Object addEditNote(Req r) {
        JsonObject m = r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        int id = Req.toInt(Store.field(m, "Id"), 0);
        int userId = Req.toInt(Store.field(m, "UserId"), 0);
        int studentId = Req.toInt(Store.field(m, "StudentId"), 0);
        JsonObject nb = Store.find("notebooks", "id", Req.toInt(Store.field(m, "NotebookId"), 0));
        if (!owns(nb, userId, studentId)) return Beans.fail("Notebook not found");
        String text = Store.field(m, "Notes").trim();
        if (text.isEmpty()) return Beans.fail("Please write the note");
        JsonObject note;
        if (id > 0) {
            note = Store.find("notes", "id", id);
            if (note == null || Store.i(note, "notebookId") != Store.i(nb, "id")) return Beans.fail("Note not found");
        } else {
            JsonObject user = Store.user(userId);
            note = new JsonObject();
            note.addProperty("id", Store.nextId("notes", "id"));
            note.addProperty("notebookId", Store.i(nb, "id"));
            note.addProperty("createdOnString", BaseRoutes.today());
            note.addProperty("createdBy", userId);
            note.addProperty("createdByName", (Store.s(user, "firstName") + " " + Store.s(user, "lastName")).trim());
            note.addProperty("createdByStudentId", studentId);
            Store.list("notes").add(note);
        }
        note.addProperty("title", Store.field(m, "Title").trim());
        note.addProperty("notes", text);
        return Beans.ok(id > 0 ? "Note updated successfully" : "Note added successfully");
    }

    private static Object deleteNote(Req r) {
        JsonObject note = Store.find("notes", "id", r.qi("noteid", 0));
        if (note == null) return Beans.fail("Note not found");
        JsonObject nb = Store.find("notebooks", "id", Store.i(note, "notebookId"));
        if (!owns(nb, r.qi("userid", 0), r.qi("studentid", 0))) return Beans.fail("You can not delete this note");
        Store.remove("notes", "id", Store.i(note, "id"));
        return Beans.ok("Note deleted successfully");
    }
}
