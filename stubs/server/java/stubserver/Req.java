// Stand-in school server (see SERVER.md): one HTTP request as the route handlers see it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Query parameters, form fields, JSON body and multipart parts of a request. Names are matched case-insensitively. */
public class Req {

    /** One multipart part: its name, file name (null for a text field), content type and bytes. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    /** The path after /api/, lower case. */
    public final String path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    private final String body;

    Req(HttpExchange ex, String path) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = path;
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        parsePairs(ex.getRequestURI().getRawQuery(), query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = headers.getOrDefault("content-type", "");
        String text = null;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(raw, type);
            for (Part p : parts) if (p.fileName == null) form.putIfAbsent(p.name.toLowerCase(Locale.ROOT), p.text());
        } else if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(raw, StandardCharsets.UTF_8), form);
        } else {
            text = new String(raw, StandardCharsets.UTF_8);
        }
        this.body = text;
    }

    /** A query parameter, or null. */
    public String q(String name) {
        return query.get(name.toLowerCase(Locale.ROOT));
    }

    /** A query parameter as an int, or def when absent or not a number. */
    public int qi(String name, int def) {
        return toInt(q(name), def);
    }

    /** A form field (url-encoded or a multipart text part), or null. */
    public String f(String name) {
        return form.get(name.toLowerCase(Locale.ROOT));
    }

    /** A query parameter, else a form field, or null. */
    public String param(String name) {
        String v = q(name);
        return v != null ? v : f(name);
    }

    public int paramInt(String name, int def) {
        return toInt(param(name), def);
    }

    /** The raw body (not for form or multipart requests), or "". */
    public String body() {
        return body == null ? "" : body;
    }

    /** The body parsed as JSON, or JsonNull when there is none. */
    public JsonElement json() {
        String b = body();
        return b.isBlank() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(b);
    }

    /** The first part with that name, or null. */
    public Part part(String name) {
        for (Part p : parts) if (p.name.equalsIgnoreCase(name)) return p;
        return null;
    }

    /** The parts that carry a file. */
    public List<Part> files() {
        List<Part> out = new ArrayList<>();
        for (Part p : parts) if (p.fileName != null) out.add(p);
        return out;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    static int toInt(String v, int def) {
        if (v == null) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k.toLowerCase(Locale.ROOT), v);
        }
    }

    private void parseMultipart(byte[] raw, String type) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(raw, headEnd + 4, Math.max(0, dataEnd - headEnd - 4));
            String name = null, fileName = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) parts.add(new Part(name, fileName, ctype, data.toByteArray()));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
