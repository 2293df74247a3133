// Stand-in for the app's backend server (it can't be had here): a plain JDK HTTP server on
// loopback that does the real work on in-memory data for each endpoint a job calls.
// Routes are registered by the part classes named in PARTS (backend.<Part>Routes.register).
// Answers use the envelope the app reads: {"status":"200","msg":"...","obj":...,"data":...}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** Parts whose routes are loaded when present. */
    private static final String[] PARTS = {"Core", "CoreApi", "Mine", "Video", "Trtc", "Live", "Edu", "Study", "Im"};

    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** One request: path, query, JSON body (the app's {"data":{...},"pageNum":..} or plain), headers. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public String rawBody = "";
        /** The body as sent (a file upload). */
        public byte[] bytes = new byte[0];
        final Store store;

        Req(String method, String path, Store store) {
            this.method = method;
            this.path = path;
            this.store = store;
        }

        /** A parameter from the query, the body's "data" object, or the body itself. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonObject data = data();
            if (data.has(name) && !data.get(name).isJsonNull()) {
                JsonElement e = data.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (Exception e) {
                return def;
            }
        }

        public JsonObject data() {
            return body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        }

        public int page() {
            return Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : intParam("pageNum", intParam("page", 1)));
        }

        public int pageSize() {
            return Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : intParam("pageSize", 10));
        }

        /** The signed-in user's id from the token header, or null. */
        public String userId() {
            String token = headers.get("token");
            if (token == null || token.isEmpty()) token = param("token");
            return token == null ? null : store.tokens.get(token);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store = new Store();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    public Backend() {
        for (String part : PARTS) {
            try {
                Class.forName("backend." + part + "Routes").getMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that part has no routes yet
            } catch (Exception e) {
                throw new IllegalStateException("routes of " + part, e);
            }
        }
    }

    public Store store() {
        return store;
    }

    /** path: without the leading slash, e.g. "base/user/login" */
    public void on(String path, Route route) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, route);
    }

    /** The route on path (a test may wrap it, e.g. to hold its answers, and put it back with on). */
    public Route route(String path) {
        return routes.get(path);
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.startsWith("/")) path = path.substring(1);
        Req req = new Req(ex.getRequestMethod(), path, store);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) req.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        req.bytes = read(ex.getRequestBody());
        req.rawBody = new String(req.bytes, StandardCharsets.UTF_8);
        if (req.rawBody.trim().startsWith("{")) {
            try {
                req.body = JsonParser.parseString(req.rawBody).getAsJsonObject();
            } catch (Exception ignored) {
                // not JSON: left in rawBody
            }
        } else if (!req.rawBody.isEmpty()) {
            for (String kv : req.rawBody.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) req.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        Route route = routes.get(path);
        // a folder's route ("vod/*") answers for every file in it and in its folders
        for (String dir = path; route == null && dir.lastIndexOf('/') > 0; dir = dir.substring(0, dir.lastIndexOf('/'))) {
            route = routes.get(dir.substring(0, dir.lastIndexOf('/') + 1) + "*");
        }
        Object answer;
        int code = 200;
        if (route == null) {
            code = 404;
            answer = fail("404", "no such endpoint: " + path);
        } else {
            try {
                answer = route.handle(req);
                if (answer == null) {
                    // nothing at that address (a file not uploaded)
                    code = 404;
                    answer = fail("404", "not found: " + path);
                }
            } catch (Exception e) {
                answer = fail("500", String.valueOf(e.getMessage()));
            }
        }
        byte[] out;
        if (answer instanceof byte[]) {
            // a file
            out = (byte[]) answer;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            boolean page = answer instanceof String && ((String) answer).startsWith("<!DOCTYPE html>");
            ex.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        }
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** {"status":"200","msg":"success","obj":obj,"data":obj} */
    public static Map<String, Object> ok(Object obj) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "200");
        m.put("code", 200);
        m.put("msg", "success");
        m.put("obj", obj);
        m.put("data", obj);
        return m;
    }

    public static Map<String, Object> fail(String status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("code", Integer.parseInt(status));
        m.put("msg", msg);
        m.put("obj", null);
        m.put("data", null);
        return m;
    }

    /** The server's own address, as the app reaches it (the yx.server setting), e.g. http://127.0.0.1:8090/ */
    public static String address() {
        String s = System.getProperty("yx.server", "http://127.0.0.1:8090/");
        return s.endsWith("/") ? s : s + "/";
    }

    /** java backend.Backend [port] : serves until stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        if (System.getProperty("yx.server") == null) System.setProperty("yx.server", "http://127.0.0.1:" + port + "/");
        Backend b = new Backend().start(port);
        System.out.println("backend on http://127.0.0.1:" + b.port() + "/ with " + b.routes.size() + " endpoints");
    }
}
