// Stand-in for the school's backend server (see stubs/SERVER.md): a small HTTP server on the loopback
// address that keeps its data in memory, seeded from stubs/seed.json, and answers the app's endpoints.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * start() loads the seed afresh and listens on the port of the system property stubserver.port (default 8089);
 * stop() ends it. The user that "user" sign-in answers with is the system property stubserver.user.
 */
public final class StubServer {

    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private StubServer() {
    }

    public static synchronized void start() throws IOException {
        stop();
        Store.load(Paths.get("stubs", "seed.json"));
        Routes.clear();
        LoginRoutes.register();
        BaseRoutes.register();
        DashboardRoutes.register();
        ClassroomRoutes.register();
        ActivityRoutes.register();
        LibraryRoutes.register();
        QuestionRoutes.register();
        MaterialRoutes.register();
        NotebookRoutes.register();
        AccountRoutes.register();
        CourseRoutes.register();
        PracticeRoutes.register();
        int port = Integer.getInteger("stubserver.port", 8089);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stub school server on http://127.0.0.1:" + server.getAddress().getPort() + "/api/ (Ctrl-C ends it)");
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            // the app joins a stored path that starts with "/" onto its base with another "/"
            String rawPath = ex.getRequestURI().getPath().replaceFirst("^//+", "/");
            if (rawPath.startsWith("/uploads/") || rawPath.startsWith("/files/")) {
                // uploads, and the stand-in's own files in stubs/files (a help page, a template picture)
                Path dir = rawPath.startsWith("/files/") ? Paths.get("stubs", "files").toAbsolutePath() : Store.uploads;
                Path file = dir.resolve(rawPath.substring(rawPath.indexOf('/', 1) + 1)).normalize();
                if (file.startsWith(dir) && Files.isRegularFile(file)) {
                    String type = java.net.URLConnection.guessContentTypeFromName(file.toString());
                    send(ex, 200, Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
                } else {
                    send(ex, 404, new byte[0], "text/plain");
                }
                return;
            }
            String path = Routes.key(rawPath);
            Routes.Handler h = Routes.find(ex.getRequestMethod().toUpperCase(), path);
            if (h == null) {
                sendJson(ex, 404, fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + rawPath));
                return;
            }
            Req req = new Req(ex, path);
            String code = req.header("SchoolCode");
            if (!Routes.isOpen(path) && (code == null || !code.equalsIgnoreCase(Store.s(Store.school(), "schoolCode")))) {
                sendJson(ex, 401, fail(401, "Unknown school code"));
                return;
            }
            Object answer;
            synchronized (Store.class) {
                answer = h.handle(req);
            }
            sendJson(ex, 200, GSON.toJson(answer));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static String fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rcode", code);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
