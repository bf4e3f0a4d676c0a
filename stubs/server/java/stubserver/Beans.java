// Stand-in school server (see SERVER.md): the answer envelope of the app's Bean (rcode 100 success, 502 error/no data, msg).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Beans {

    private Beans() {
    }

    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rcode", 100);
        o.addProperty("msg", msg);
        return o;
    }

    /** Success with the payload under "data". */
    public static JsonObject data(JsonElement data) {
        JsonObject o = ok("Success");
        o.add("data", data);
        return o;
    }

    /** A list answer: 100 with the rows, or 502 with emptyMsg when there are none. */
    public static JsonObject list(JsonArray rows, String emptyMsg) {
        if (rows.size() == 0) {
            JsonObject o = fail(emptyMsg);
            o.add("data", rows);
            return o;
        }
        return data(rows);
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rcode", 502);
        o.addProperty("msg", msg);
        return o;
    }
}
