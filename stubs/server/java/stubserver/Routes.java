// Stand-in school server (see SERVER.md): the registry of endpoints. Each area file registers its routes here.
package stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths are the service interfaces' paths, with or without the leading "/api/" ("/api/mobile/signin" and
 * "mobile/signin" are the same route); they match case-insensitively.
 */
public final class Routes {

    /** Answers one request; the returned object is sent as JSON (Gson). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();

    private Routes() {
    }

    public static void get(String path, Handler h) {
        ROUTES.put("GET " + key(path), h);
    }

    public static void post(String path, Handler h) {
        ROUTES.put("POST " + key(path), h);
    }

    /** Marks a path as callable without the SchoolCode header (sign-in). */
    public static void open(String path) {
        OPEN.add(key(path));
    }

    static Handler find(String method, String path) {
        return ROUTES.get(method + " " + path);
    }

    static boolean isOpen(String path) {
        return OPEN.contains(path);
    }

    static void clear() {
        ROUTES.clear();
        OPEN.clear();
    }

    /** "/api/Mobile/SignIn" and "mobile/signin" both give "mobile/signin". */
    static String key(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.toLowerCase(Locale.ROOT).startsWith("api/")) p = p.substring(4);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }
}
