// Stand-in school server (see SERVER.md): sharing learning material (the material screens): adding and editing
// an item of any kind with its attachments, reading one item, and adding, rewriting or removing one attachment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

/**
 * Items are rows of the "materials" table (the seed's shape, which the library's content tab lists by folder), each
 * kept in a folder of a grade and subject. An item's attachments are its "itemAttachment" rows in the app's
 * MaterialItemAttachment shape: {id, attachmentType, attachment, phicalPath, attachmentKey, hasLink}. The multipart
 * part an attachment arrives in gives its type: videourl 1 (a video link), link 2, documentfile 3, imagefile 5,
 * audiofile 7 (files, kept under /uploads) and textcontent 8; the description part is the item's description.
 * <p>
 * An item saved without a folder goes into its maker's folder "My materials" of the item's grade and subject (made
 * when first needed); the grade and subject are those of its topic, else the first ones the user is mapped to.
 */
public final class MaterialRoutes {

    private static final Map<String, Integer> PART_TYPES = Map.of(
            "videourl", 1, "link", 2, "documentfile", 3, "imagefile", 5, "audiofile", 7, "textcontent", 8);
    /** The model's Type as the item's type, the word the library shows. */
    private static final Map<String, String> ITEM_TYPES = Map.of(
            "link", "Link", "video", "Video", "image", "Image", "startdiscussion", "Discussion", "learningmaterial", "Text");
    private static final String DEFAULT_FOLDER = "My materials";

    private MaterialRoutes() {
    }

    static void register() {
        Routes.post("/api/elearning/addeditlearningitem", MaterialRoutes::addEdit);
        Routes.get("/api/elearning/getitemdetailsbyid", MaterialRoutes::detail);
        Routes.post("elearning/additemattachment", MaterialRoutes::addAttachment);
        Routes.post("/api/elearning/edititemattachmentbyid", MaterialRoutes::editAttachment);
        Routes.post("elearning/deleteitemattachment", MaterialRoutes::deleteAttachment);
    }

    /**
     * Adds an item (no Id in the model) with every non-empty attachment part, or edits the item of the model's Id:
     * title, description, topic, share mode and settings, and a non-empty attachment part replaces the item's
     * attachment of that type (an empty part leaves it as it is).
     */
    private static Object addEdit(Req r) throws IOException {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        if (Store.user(userId) == null) return Beans.fail("Unknown user");
        JsonObject m = JsonParser.parseString(r.q("model") == null || r.q("model").isBlank() ? "{}" : r.q("model")).getAsJsonObject();
        String title = Store.field(m, "Title").trim();
        if (title.isEmpty()) return Beans.fail("Required material title");
        int id = Req.toInt(Store.field(m, "Id"), 0);
        int topicId = Req.toInt(Store.field(m, "ELearningTopicId"), 0);
        JsonObject topic = Store.find("topics", "id", topicId);
        int shareMode = Req.toInt(Store.field(m, "ShareModeId"), 3);
        if (Store.find("shareModes", "id", shareMode) == null) shareMode = 3;
        String description = r.f("description") != null ? r.f("description") : Store.field(m, "Description");

        JsonObject item;
        if (id > 0) {
            item = Store.find("materials", "id", id);
            if (item == null) return Beans.fail("Learning material not found");
            if (!LibraryRoutes.mayChange(item, userId, studentId)) return Beans.fail("You can not edit this learning material");
            attachments(item);
        } else {
            JsonObject folder = folder(Req.toInt(Store.field(m, "ELearningOriginalFolderId"), 0), topic, userId, studentId);
            if (folder == null) return Beans.fail("Please select grade and subject");
            String type = Store.field(m, "Type").toLowerCase();
            item = new JsonObject();
            item.addProperty("id", Store.nextId("materials", "id"));
            item.addProperty("type", ITEM_TYPES.getOrDefault(type, "Text"));
            item.addProperty("link", "");
            item.addProperty("videoUrl", "");
            item.addProperty("eLearningOriginalFolderId", Store.i(folder, "id"));
            item.addProperty("eLearningClassId", Store.i(folder, "eLearningClassId"));
            item.addProperty("eLearningSubjectId", Store.i(folder, "eLearningSubjectId"));
            item.addProperty("createdBy", userId);
            item.addProperty("createdByStudentId", studentId);
            item.addProperty("createdByName", LibraryRoutes.creatorName(userId, studentId));
            item.addProperty("createdOn", BaseRoutes.today());
            item.addProperty("actionType", 2);
            item.addProperty("isFavorite", false);
            item.add("learningTeachingStatus", null);
            item.addProperty("learningTeachingStatusName", "");
            item.add("itemAttachment", new JsonArray());
            Store.list("materials").add(item);
        }
        item.addProperty("title", title);
        item.addProperty("description", description);
        item.addProperty("eLearningTopicId", topic == null ? 0 : topicId);
        item.addProperty("eLearningTopicTitle", Store.s(topic, "title"));
        item.addProperty("shareModeId", shareMode);
        item.addProperty("shareModeName", BaseRoutes.shareModeName(shareMode));
        item.addProperty("settings", Store.field(m, "Settings"));
        for (Req.Part p : r.parts) {
            Integer type = PART_TYPES.get(p.name.toLowerCase());
            if (type == null || p.data.length == 0) continue;
            if (id > 0) removeType(item, type);
            attach(item, type, p);
        }
        String msg = id > 0 ? "Learning material updated successfully" : "Learning material added successfully";
        JsonObject answer = Beans.data(detailOf(item, userId, studentId));
        answer.addProperty("msg", msg);
        return answer;
    }

    /** MaterialDetailBean: one item with its attachments and the user's status of it. */
    private static Object detail(Req r) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonObject item = Store.find("materials", "id", r.qi("itemid", 0));
        if (item == null || !LibraryRoutes.visible(item, userId, studentId)) return Beans.fail("Learning material not found");
        return Beans.data(detailOf(item, userId, studentId));
    }

    private static Object addAttachment(Req r) throws IOException {
        JsonObject item = changeable(r, r.qi("itemid", 0));
        if (item == null) return Beans.fail("You can not edit this learning material");
        for (Req.Part p : r.parts) {
            Integer type = PART_TYPES.get(p.name.toLowerCase());
            if (type != null && p.data.length > 0) {
                attach(item, type, p);
                return Beans.ok("Attachment added successfully");
            }
        }
        return Beans.fail("Required attachment");
    }

    /** Rewrites the attachment of that id with the request's part of its type. */
    private static Object editAttachment(Req r) throws IOException {
        int attachmentId = r.qi("id", 0);
        for (JsonElement e : Store.list("materials")) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement a : attachments(item)) {
                JsonObject att = a.getAsJsonObject();
                if (Store.i(att, "id") != attachmentId) continue;
                if (changeable(r, Store.i(item, "id")) == null) return Beans.fail("You can not edit this learning material");
                int type = r.qi("attachmenttype", Store.i(att, "attachmentType"));
                for (Req.Part p : r.parts) {
                    if (PART_TYPES.getOrDefault(p.name.toLowerCase(), 0) == type && p.data.length > 0) {
                        fill(att, type, p);
                        syncLinks(item);
                        return Beans.ok("Attachment updated successfully");
                    }
                }
                return Beans.fail("Required attachment");
            }
        }
        return Beans.fail("Attachment not found");
    }

    private static Object deleteAttachment(Req r) {
        JsonObject item = changeable(r, r.qi("itemid", 0));
        if (item == null) return Beans.fail("You can not edit this learning material");
        int key = r.qi("attachmentkey", 0);
        JsonArray list = attachments(item);
        for (int k = list.size() - 1; k >= 0; k--) {
            if (Store.i(list.get(k).getAsJsonObject(), "attachmentKey") == key) {
                list.remove(k);
                syncLinks(item);
                return Beans.ok("Attachment deleted successfully");
            }
        }
        return Beans.fail("Attachment not found");
    }

    // ---- helpers ------------------------------------------------------------------------------------------------

    /** The item when the request's user may change it, else null. */
    private static JsonObject changeable(Req r, int itemId) {
        int userId = r.qi("userid", 0), studentId = BaseRoutes.studentId(userId, r.qi("studentid", 0));
        JsonObject item = Store.find("materials", "id", itemId);
        return item != null && LibraryRoutes.mayChange(item, userId, studentId) ? item : null;
    }

    /** The folder an added item goes into: the given one, else the user's default folder of its grade and subject. */
    private static JsonObject folder(int folderId, JsonObject topic, int userId, int studentId) {
        if (folderId > 0) return Store.find("folders", "id", folderId);
        int grade = Store.i(topic, "eLearningClassId"), subject = Store.i(topic, "eLearningSubjectId");
        if (grade == 0 || subject == 0) {
            JsonArray mapped = LoginRoutes.userModel(Store.user(userId)).getAsJsonArray("mappedELearningClass");
            if (mapped.size() == 0) return null;
            JsonObject g = mapped.get(0).getAsJsonObject();
            grade = Store.i(g, "id");
            subject = Store.i(g.getAsJsonArray("subjects").get(0).getAsJsonObject(), "id");
        }
        for (JsonElement e : Store.list("folders")) {
            JsonObject f = e.getAsJsonObject();
            if (DEFAULT_FOLDER.equals(Store.s(f, "title")) && BaseRoutes.isOwner(f, userId, studentId)
                    && Store.i(f, "eLearningClassId") == grade && Store.i(f, "eLearningSubjectId") == subject) return f;
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", Store.nextId("folders", "id"));
        f.addProperty("title", DEFAULT_FOLDER);
        f.addProperty("description", "");
        f.addProperty("eLearningBoardId", 0);
        f.addProperty("eLearningClassId", grade);
        f.addProperty("eLearningSubjectId", subject);
        f.addProperty("shareModeId", 3);
        f.addProperty("shareModeName", BaseRoutes.shareModeName(3));
        f.addProperty("createdBy", userId);
        f.addProperty("createdByStudentId", studentId);
        f.addProperty("createdByName", LibraryRoutes.creatorName(userId, studentId));
        f.addProperty("createdOn", BaseRoutes.today());
        Store.list("folders").add(f);
        return f;
    }

    /**
     * The item's attachment rows. A seed row without them gets them from its link and videoUrl fields.
     */
    private static JsonArray attachments(JsonObject item) {
        if (!item.has("itemAttachment") || !item.get("itemAttachment").isJsonArray()) {
            JsonArray list = new JsonArray();
            item.add("itemAttachment", list);
            if (!Store.s(item, "videoUrl").isEmpty()) list.add(row(item, 1, Store.s(item, "videoUrl"), ""));
            if (!Store.s(item, "link").isEmpty()) list.add(row(item, 2, Store.s(item, "link"), ""));
        }
        return item.getAsJsonArray("itemAttachment");
    }

    private static void attach(JsonObject item, int type, Req.Part p) throws IOException {
        JsonObject att = row(item, type, "", "");
        fill(att, type, p);
        attachments(item).add(att);
        syncLinks(item);
    }

    /** A new attachment row with the next attachment id (over all items) and the item's next key. */
    private static JsonObject row(JsonObject item, int type, String attachment, String path) {
        int id = 0, key = 0;
        for (JsonElement e : Store.list("materials")) {
            JsonElement list = e.getAsJsonObject().get("itemAttachment");
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement a : list.getAsJsonArray()) {
                id = Math.max(id, Store.i(a.getAsJsonObject(), "id"));
                if (e == item) key = Math.max(key, Store.i(a.getAsJsonObject(), "attachmentKey"));
            }
        }
        JsonObject att = new JsonObject();
        att.addProperty("id", id + 1);
        att.addProperty("attachmentType", type);
        att.addProperty("attachment", attachment);
        att.addProperty("phicalPath", path);
        att.addProperty("attachmentKey", key + 1);
        att.addProperty("hasLink", type == 1 || type == 2);
        return att;
    }

    /** Puts a part's value into an attachment row: a file is kept and its path stored, a text field is stored as is. */
    private static void fill(JsonObject att, int type, Req.Part p) throws IOException {
        if (p.fileName != null) {
            att.addProperty("attachment", p.fileName);
            att.addProperty("phicalPath", "/" + Store.saveFile(p));
        } else {
            att.addProperty("attachment", p.text());
            att.addProperty("phicalPath", "");
        }
        att.addProperty("attachmentType", type);
    }

    private static void removeType(JsonObject item, int type) {
        JsonArray list = attachments(item);
        for (int k = list.size() - 1; k >= 0; k--)
            if (Store.i(list.get(k).getAsJsonObject(), "attachmentType") == type) list.remove(k);
    }

    /** Keeps the row's link and videoUrl (the seed's fields) the same as its first link and video attachments. */
    private static void syncLinks(JsonObject item) {
        String link = "", video = "";
        for (JsonElement a : attachments(item)) {
            JsonObject att = a.getAsJsonObject();
            int type = Store.i(att, "attachmentType");
            if (type == 1 && video.isEmpty()) video = Store.s(att, "attachment");
            if (type == 2 && link.isEmpty()) link = Store.s(att, "attachment");
        }
        item.addProperty("link", link);
        item.addProperty("videoUrl", video);
    }

    /** The MaterialDetailData shape of an item for this user (what a MaterialDetailBean carries). */
    static JsonObject detailOf(JsonObject item, int userId, int studentId) {
        attachments(item);
        JsonObject d = item.deepCopy();
        d.addProperty("createdByUserId", Store.i(item, "createdBy"));
        d.addProperty("isAllowEdit", LibraryRoutes.mayChange(item, userId, studentId));
        LibraryRoutes.applyStatus(d, userId, studentId, Store.i(item, "actionType"));
        return d;
    }
}
