// Stand-in school server (see SERVER.md): the dashboard's endpoints that BaseRoutes does not serve.
package stubserver;

public final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register() {
        // IService.getSibling: a parent's children (SiblingBean: data = ChildModel rows)
        Routes.get("/api/parent/children", r -> Beans.list(LoginRoutes.children(r.qi("userid", 0)), "No child found"));
    }
}
