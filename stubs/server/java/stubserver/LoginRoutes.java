// Stand-in school server (see SERVER.md): sign-in (LoginService) and the help articles (IService.getHelpArticle).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register() {
        Routes.post("/api/mobile/signin", LoginRoutes::signIn);
        Routes.open("/api/mobile/signin");
        Routes.post("elearning/gethelparticles", LoginRoutes::helpArticles);
    }

    /**
     * loginas=owner signs in the school's admin; loginas=user the seed user named by the system property
     * stubserver.user (a userName or userId; default "teacher").
     */
    private static Object signIn(Req r) {
        String as = r.param("loginas");
        JsonObject user = null;
        if ("owner".equalsIgnoreCase(as)) {
            for (JsonElement e : Store.list("users")) {
                if ("Admin".equals(Store.s(e.getAsJsonObject(), "roleTitle"))) {
                    user = e.getAsJsonObject();
                    break;
                }
            }
        } else if ("user".equalsIgnoreCase(as)) {
            user = Store.userByName(System.getProperty("stubserver.user", "teacher"));
        } else {
            return Beans.fail("loginas must be owner or user");
        }
        if (user == null) return Beans.fail("No such user in this school");
        return loginBean(user, "Login successful");
    }

    /** LoginBean: the user, the school, the school code and, for a parent, the children. */
    static JsonObject loginBean(JsonObject user, String msg) {
        JsonObject answer = Beans.ok(msg);
        answer.add("user", userModel(user));
        answer.add("school", Store.school().deepCopy());
        answer.addProperty("schoolCode", Store.s(Store.school(), "schoolCode"));
        if ("Parent".equals(Store.s(user, "roleTitle"))) answer.add("children", children(Store.i(user, "userId")));
        return answer;
    }

    /** The UserModel of a seed user, with the e-learning grades and subjects he is mapped to. */
    static JsonObject userModel(JsonObject user) {
        JsonObject u = user.deepCopy();
        String role = Store.s(user, "roleTitle");
        JsonArray links;
        if ("Admin".equals(role)) {
            links = Store.list("classSubjects");
        } else if ("Teacher".equals(role)) {
            links = Store.where("classSubjects", "teacherId", Store.i(user, "teacherId"));
        } else {
            links = new JsonArray();
            for (JsonElement c : Store.where("students", "parentUserId", Store.i(user, "userId")))
                links.addAll(Store.where("classSubjects", "classId", Store.i(c.getAsJsonObject(), "classId")));
        }
        u.add("mappedELearningClass", BaseRoutes.mappedELearningClass(links));
        return u;
    }

    /** A parent's children in the ChildModel shape. */
    static JsonArray children(int parentUserId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("students", "parentUserId", parentUserId)) {
            JsonObject child = e.getAsJsonObject().deepCopy();
            child.add("mappedELearningClass", BaseRoutes.mappedELearningClass(Store.where("classSubjects", "classId", Store.i(child, "classId"))));
            out.add(child);
        }
        return out;
    }

    /**
     * HelpArticalBean: data = {data: the help, support, upgrade and report-flag lists (articles for the
     * user's role, for all, or for the help sheet's audiences), user: the user's sign-in answer}.
     */
    private static Object helpArticles(Req r) {
        JsonObject req = r.json().isJsonObject() ? r.json().getAsJsonObject() : new JsonObject();
        JsonObject user = Store.user(Req.toInt(Store.field(req, "UserId"), 0));
        if (user == null) return Beans.fail("Unknown user");
        String role = Store.field(req, "RoleTitle").isEmpty() ? Store.s(user, "roleTitle") : Store.field(req, "RoleTitle");
        JsonObject data = Store.db.getAsJsonObject("helpArticles").deepCopy();
        JsonArray articles = new JsonArray();
        // the help sheet (BSHelpSupport) asks for the "student" and "teacher" articles by screen, for every role
        for (JsonElement e : data.getAsJsonArray("helpArticles")) {
            String audience = Store.s(e.getAsJsonObject(), "audience");
            if (audience.equalsIgnoreCase("All") || audience.equalsIgnoreCase(role) || audience.equals("student") || audience.equals("teacher")) articles.add(e);
        }
        data.add("helpArticles", articles);
        AccountRoutes.markSubscribed(data, user);
        JsonObject main = new JsonObject();
        main.add("data", data);
        main.add("user", loginBean(user, "Success"));
        return Beans.data(main);
    }
}
