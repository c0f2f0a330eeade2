/*
 * Stand-in for the school's back-end servers, which can't be had here: the SXT user/mobile service
 * (".../SXT/", ".../SXT/mobile/"), the score/analysis service (".../Score/school/"), the feedback
 * service (".../Advice/"), the OSS STS token service and the OSS object store itself, the update
 * check and its APK download, the web pages the WebViews load, the image/media hosts, and the
 * class-test (KT) services of com.ixbevan.common (cn.sxw ApiConstants bases).
 * One JDK com.sun.net.httpserver server on 127.0.0.1 serves them all on one port; the app's setting
 * (system property sxt.server) points every base URL here and keeps the paths. Data comes from
 * seed.json beside this file; every change (passwords, phones, portraits, comments, likes, reports,
 * feedback, uploads...) is kept in memory, so tests can assert on it.
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StandInServer {

    /** A request as the handlers see it: form, query and JSON-body parameters merged. */
    public static final class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject json;
        public byte[] body;
        public String host;
        public String sessionAccountId;
        public String newSession;

        public String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Base URL the client used to reach us, e.g. http://127.0.0.1:18092 */
        public String base() {
            return "http://" + host;
        }
    }

    /** A raw reply (pages, images, uploads). */
    public static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Resp header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    private static StandInServer instance;

    private final HttpServer http;
    private final int port;
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Object[]> matchers = new ArrayList<>();

    // ---- state ----
    JsonObject db;
    final Map<String, String> sessions = new LinkedHashMap<>();
    String lastLoginAccountId;
    final Map<String, JsonObject> codes = new LinkedHashMap<>();
    final List<JsonObject> smsLog = new ArrayList<>();
    final Map<String, byte[]> objects = new LinkedHashMap<>();
    final List<String> requestLog = new ArrayList<>();
    byte[] apkBytes;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    private StandInServer(int port) throws IOException {
        this.port = port;
        reset();
        ParentApi.register(this);
        BoardApi.register(this);
        KtApi.register(this);
        FilesApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the stand-in on 127.0.0.1:port, once; later calls return the running instance. A server
     * left on the port by another class loader (another Robolectric sandbox, which may also have
     * replaced this loader's own) is stopped first.
     */
    public static synchronized StandInServer start(int port) {
        String key = "standin.httpserver." + port;
        if (instance != null && instance.port == port && System.getProperties().get(key) == instance.http) {
            return instance;
        }
        Object old = System.getProperties().get(key);
        if (old instanceof HttpServer) {
            ((HttpServer) old).stop(0);
        }
        try {
            instance = new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind 127.0.0.1:" + port, e);
        }
        System.getProperties().put(key, instance.http);
        System.out.println("[stand-in] serving on http://127.0.0.1:" + port);
        return instance;
    }

    public static StandInServer get() {
        return instance;
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        http.stop(0);
        synchronized (StandInServer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Back to the seed data: forgets sessions, codes, uploads and every stored change. */
    public synchronized void reset() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/seed.json not on the class path");
            }
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String name : new String[]{"feedback", "talkReports", "playRecords", "resolutions"}) {
            db.add(name, new JsonArray());
        }
        sessions.clear();
        lastLoginAccountId = null;
        codes.clear();
        smsLog.clear();
        objects.clear();
        requestLog.clear();
        apkBytes = null;
    }

    // =============================== queries for tests ===============================

    /** The account (parent or teacher) holding this phone, or null. Fields: id, phone, password, name, portraitPath, activated... */
    public synchronized JsonObject accountByPhone(String phone) {
        return find("accounts", "phone", phone);
    }

    public synchronized JsonObject account(String id) {
        return find("accounts", "id", id);
    }

    public synchronized JsonObject student(String id) {
        return find("students", "id", id);
    }

    public synchronized String passwordOf(String phone) {
        JsonObject a = accountByPhone(phone);
        return a == null ? null : s(a, "password");
    }

    public synchronized String portraitOf(String accountId) {
        JsonObject a = account(accountId);
        return a == null ? null : s(a, "portraitPath");
    }

    /** The last SMS code sent to this phone (whatever its type), or null. */
    public synchronized String lastSmsCode(String phone) {
        JsonObject c = codes.get(phone);
        return c == null ? null : s(c, "code");
    }

    /** Every SMS "sent": {phone, type, code}. */
    public synchronized List<JsonObject> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /** A named data list (seed lists and stored ones): "accounts", "homework", "gradeComments",
     * "remarkComments" (grade-comment replies and evaluation comments), "topicComments", "talks",
     * "talkComments", "talkReports", "playRecords", "feedback", "resolutions", "ktTests", "ktReports"... */
    public synchronized JsonArray list(String name) {
        JsonArray a = db.getAsJsonArray(name);
        return a == null ? new JsonArray() : a.deepCopy();
    }

    /** Objects stored by OSS PutObject, by object key. */
    public synchronized Map<String, byte[]> ossObjects() {
        return new LinkedHashMap<>(objects);
    }

    public synchronized byte[] ossObject(String key) {
        return objects.get(key);
    }

    /** "METHOD /path" of every request served, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** The update check then offers this version (a code above the app's 23 means "newer"). */
    public synchronized void setLatestVersion(int versionCode, String versionName, String description) {
        JsonObject v = db.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("description", description);
    }

    /** Bytes served as the APK download (default: a small zip). */
    public synchronized void setApkBytes(byte[] bytes) {
        apkBytes = bytes;
    }

    // =============================== routing ===============================

    /** Route for a path ending with this tail, e.g. "userController/loginAjax.do". */
    void route(String tail, Route r) {
        exact.put(tail, r);
    }

    void route(Predicate<Req> when, Route r) {
        matchers.add(new Object[]{when, r});
    }

    private Route find(Req r) {
        String[] seg = r.path.split("/");
        if (seg.length >= 2) {
            Route x = exact.get(seg[seg.length - 2] + "/" + seg[seg.length - 1]);
            if (x != null) {
                return x;
            }
        }
        for (Object[] m : matchers) {
            @SuppressWarnings("unchecked")
            Predicate<Req> when = (Predicate<Req>) m[0];
            if (when.test(r)) {
                return (Route) m[1];
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = read(ex);
            synchronized (this) {
                requestLog.add(r.method + " " + r.path);
                Route route = find(r);
                if (route == null) {
                    resp = new Resp(404, "text/plain; charset=UTF-8", ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8));
                } else {
                    resp = toResp(route.handle(r));
                }
                if (r.newSession != null) {
                    resp.header("Set-Cookie", "JSESSIONID=" + r.newSession + "; Path=/");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = new Resp(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, head ? -1 : (resp.body.length == 0 ? -1 : resp.body.length));
        if (!head && resp.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    private static Resp toResp(Object o) {
        if (o instanceof Resp) {
            return (Resp) o;
        }
        String text = o instanceof JsonElement ? new GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson((JsonElement) o) : String.valueOf(o);
        return new Resp(200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        r.path = URLDecoder.decode(raw.replaceAll("/{2,}", "/").replace("+", "%2B"), "UTF-8");
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null || r.host.isEmpty()) {
            r.host = "127.0.0.1:" + port;
        }
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            r.body = buf.toByteArray();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (!"PUT".equals(r.method) && r.body.length > 0) {
            String text = new String(r.body, StandardCharsets.UTF_8);
            String trimmed = text.trim();
            if (type.contains("json") || trimmed.startsWith("{")) {
                try {
                    r.json = JsonParser.parseString(trimmed).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            r.params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            } else if (type.contains("multipart/form-data")) {
                parseMultipart(text, type, r.params);
            } else {
                parseForm(text, r.params);
            }
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && "JSESSIONID".equals(kv[0])) {
                    synchronized (this) {
                        r.sessionAccountId = sessions.get(kv[1]);
                    }
                }
            }
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void parseMultipart(String text, String type, Map<String, String> into) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd || part.substring(0, headEnd).contains("filename=")) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(name, value);
        }
    }

    // =============================== shared helpers ===============================

    /** Signs this account in: a new JSESSIONID cookie goes with the reply. */
    void signIn(Req r, String accountId) {
        String sid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(sid, accountId);
        r.newSession = sid;
        r.sessionAccountId = accountId;
        lastLoginAccountId = accountId;
    }

    void signOut(String accountId) {
        sessions.values().removeIf(accountId::equals);
    }

    /**
     * The account a call is for: the session cookie's, else an explicit id parameter naming an
     * account, else the last account that signed in.
     */
    JsonObject me(Req r) {
        if (r.sessionAccountId != null) {
            JsonObject a = account(r.sessionAccountId);
            if (a != null) {
                return a;
            }
        }
        for (String k : new String[]{"account_id", "accountId", "userid", "userId"}) {
            JsonObject a = account(r.p(k));
            if (a != null) {
                return a;
            }
        }
        return lastLoginAccountId == null ? null : account(lastLoginAccountId);
    }

    /** The student a call is about: a student id given in these params, else the caller's default child. */
    JsonObject child(Req r, String... studentParams) {
        for (String k : studentParams) {
            JsonObject s = student(r.p(k));
            if (s != null) {
                return s;
            }
            JsonObject a = account(r.p(k));
            if (a != null && a.has("defaultChild")) {
                return student(s(a, "defaultChild"));
            }
        }
        JsonObject a = me(r);
        return a == null || !a.has("defaultChild") ? null : student(s(a, "defaultChild"));
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    JsonArray arr(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            db.add(name, a);
        }
        return a;
    }

    JsonObject find(String list, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : arr(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> all(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(list)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || value.equals(s(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean contains(JsonArray a, String v) {
        return a != null && a.contains(new JsonPrimitive(v));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, com.google.gson.JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, String.valueOf(v));
            }
        }
        return o;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int from = Math.max(0, (Math.max(pageNumber, 1) - 1) * Math.max(pageSize, 1));
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + Math.max(pageSize, 1)));
    }

    /**
     * Cursor paging, newest first: the rows after the one whose id is queryStartId (none or empty =
     * from the top), at most size of them. Returns the rows; the next cursor is the last row's id.
     */
    static List<JsonObject> cursor(List<JsonObject> newestFirst, String idKey, String queryStartId, int size) {
        int from = 0;
        if (queryStartId != null && !queryStartId.isEmpty()) {
            from = newestFirst.size();
            for (int i = 0; i < newestFirst.size(); i++) {
                if (queryStartId.equals(s(newestFirst.get(i), idKey))) {
                    from = i + 1;
                    break;
                }
            }
        }
        return newestFirst.subList(Math.min(from, newestFirst.size()), Math.min(newestFirst.size(), from + size));
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    // ---- parent-app envelopes: {"success":"true"/"false","msg","errorCode","total","attributes"} ----

    static JsonObject ok(JsonObject attributes) {
        return obj("success", "true", "msg", "操作成功", "errorCode", "", "total", "0",
                "attributes", attributes == null ? new JsonObject() : attributes);
    }

    static JsonObject ok(JsonObject attributes, int total) {
        JsonObject o = ok(attributes);
        o.addProperty("total", String.valueOf(total));
        return o;
    }

    static JsonObject fail(String msg) {
        return fail("1", msg);
    }

    static JsonObject fail(String errorCode, String msg) {
        return obj("success", "false", "msg", msg, "errorCode", errorCode, "total", "0", "attributes", new JsonObject(),
                "rows", new JsonArray());
    }

    /** The list replies read by BaseRequestHandler models: rows, queryStartId and total at the top. */
    static JsonObject rows(List<JsonObject> rows, String queryStartId, int total) {
        JsonObject o = ok(null, total);
        o.add("rows", toArray(rows));
        o.addProperty("queryStartId", queryStartId == null ? "" : queryStartId);
        return o;
    }
}
