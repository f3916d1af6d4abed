// Stand-in for the app's backend (which can't be had): a plain JDK HTTP server on 127.0.0.1 that
// keeps its data in memory, seeded from seed.json. Endpoints live under /api/<name>/<arg1>/<arg2>..
// where <name> is the string resource name without "_url" (see src/main/res/values/urls.xml);
// S3-style objects live under /s3/.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Endpoints that the app calls without a token (PostRequest). */
    static final Set<String> PUBLIC = Set.of("login", "forgot_password", "logout", "subscribe_device",
            "attach_available_license_code_automatically");
    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** The API requests answered since start, as "METHOD name status" (tests count them). */
    public static final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static HttpServer server;
    private static ExecutorService executor;
    static Store store;

    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A non-200 answer. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(String.valueOf(body.get("msg")));
            this.status = status;
            this.body = body;
        }
    }

    /** One request: route name, path arguments, query, JSON body and the caller (from the token). */
    public static final class Req {
        public String method, name, token;
        public String[] args = new String[0];
        public Map<String, String> query = new HashMap<>();
        public JsonElement raw = JsonNull.INSTANCE;
        public JsonObject body = new JsonObject();
        public JsonObject user;

        public long arg(int i) {
            try {
                return i < args.length ? Long.parseLong(args[i]) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String argS(int i) {
            return i < args.length ? args[i] : "";
        }

        public long l(String key) {
            return Api.num(body, key);
        }

        public String s(String key) {
            return Api.str(body, key);
        }

        public long userId() {
            return Api.num(user, "user_id");
        }

        public long companyId() {
            return Api.num(user, "company_id");
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ (" + ROUTES.size() + " endpoints)");
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        store = Store.load();
        S3.objects.clear();
        requests.clear();
        Tokens.revoked.clear();
        SocketIo.sessions.clear();
        store.meta.addProperty("public_url", "http://127.0.0.1:" + port + "/");
        ROUTES.clear();
        AccountApi.register();
        AppointmentApi.register();
        ReportApi.register();
        AppointmentApi.prepare();
        ReportApi.prepare();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** Registers one handler under one or more space-separated route names. */
    static void on(String names, Handler h) {
        for (String n : names.trim().split("\\s+")) ROUTES.put(n, h);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/s3/")) {
                S3.serve(ex, path.substring(4));
            } else if (path.startsWith("/socket.io/")) {
                SocketIo.serve(ex);
            } else if (path.startsWith("/api/")) {
                serveApi(ex, path.substring(5));
            } else {
                send(ex, 404, Api.err("Not found").toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, Api.err("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } finally {
            ex.close();
        }
    }

    private static void serveApi(HttpExchange ex, String rest) throws Exception {
        String[] seg = rest.split("/");
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.name = decode(seg[0]);
        r.args = new String[seg.length - 1];
        for (int i = 1; i < seg.length; i++) r.args[i - 1] = decode(seg[i]);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String p : q.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) r.query.put(decode(p.substring(0, i)), decode(p.substring(i + 1)));
        }
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            try {
                r.raw = JsonParser.parseString(text);
                if (r.raw.isJsonObject()) r.body = r.raw.getAsJsonObject();
            } catch (RuntimeException e) {
                r.raw = new JsonPrimitive(text);
            }
        }
        if (r.name.equals("report_view")) {
            String html;
            synchronized (store) {
                html = ReportApi.reportHtml(r.arg(0));
            }
            send(ex, html == null ? 404 : 200, (html == null ? "Report not found" : html).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            return;
        }
        Handler h = ROUTES.get(r.name);
        int status = 200;
        JsonObject out;
        synchronized (store) {
            try {
                if (h == null) throw new Fail(404, Api.err("Unknown endpoint " + r.name));
                if (!PUBLIC.contains(r.name)) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    r.token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
                    r.user = Tokens.user(r.token);
                    if (r.user == null) {
                        JsonObject o = Api.err("Your session has expired. Please log in again.");
                        o.addProperty("res", 3);
                        throw new Fail(401, o);
                    }
                }
                out = h.handle(r);
            } catch (Fail f) {
                status = f.status;
                out = f.body;
            }
        }
        log(r, status);
        send(ex, status, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void log(Req r, int status) {
        requests.add(r.method + " " + r.name + " " + status);
        if (Boolean.getBoolean("standin.quiet")) return;
        System.out.println(r.method + " /api/" + r.name + (r.args.length > 0 ? "/" + String.join("/", r.args) : "") + " -> " + status);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * Login tokens: "<user_id>.<issued>.<signature>", signed with the seed's secret so they stay
     * valid across restarts of the stand-in; logout revokes one.
     */
    static final class Tokens {
        static final Set<String> revoked = java.util.concurrent.ConcurrentHashMap.newKeySet();

        static String issue(long userId) {
            String head = userId + "." + System.currentTimeMillis();
            return head + "." + sign(head);
        }

        static JsonObject user(String token) {
            if (token == null || revoked.contains(token)) return null;
            int i = token.lastIndexOf('.');
            if (i < 0 || !sign(token.substring(0, i)).equals(token.substring(i + 1))) return null;
            try {
                long id = Long.parseLong(token.substring(0, token.indexOf('.')));
                return store.find("users", "user_id", id);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        static String sign(String s) {
            return hex(digest("SHA-256", (Api.str(store.meta, "token_secret") + ":" + s).getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        }
    }

    static byte[] digest(String alg, byte[] data) {
        try {
            return MessageDigest.getInstance(alg).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /**
     * S3-style object store under /s3/<bucket path>/<key>: PUT/GET/HEAD/DELETE of single objects
     * (with Range), and the multipart calls that the S3 TransferUtility makes for large files.
     */
    static final class S3 {
        static final Map<String, byte[]> objects = new LinkedHashMap<>();
        static final Map<String, Map<Integer, byte[]>> uploads = new HashMap<>();

        static void serve(HttpExchange ex, String rawKey) throws IOException {
            String key = decode(rawKey);
            String q = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            Map<String, String> qs = new HashMap<>();
            for (String p : q.split("&")) if (!p.isEmpty()) {
                int i = p.indexOf('=');
                qs.put(decode(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : decode(p.substring(i + 1)));
            }
            String m = ex.getRequestMethod();
            byte[] in = readAll(ex.getRequestBody());
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            // Chunk signatures are stripped by unchunk and never verified. S3 rejects a streaming
            // upload whose chunk signature does not match.
            if (sha != null && sha.startsWith("STREAMING-")) in = unchunk(in);
            synchronized (objects) {
                if ("POST".equals(m) && qs.containsKey("uploads")) {
                    String id = Long.toHexString(System.nanoTime());
                    uploads.put(id, new java.util.TreeMap<>());
                    // The Bucket element is left empty. S3 returns the bucket name in
                    // InitiateMultipartUploadResult.
                    xml(ex, 200, "<InitiateMultipartUploadResult><Bucket></Bucket><Key>" + esc(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                } else if ("PUT".equals(m) && qs.containsKey("uploadId")) {
                    Map<Integer, byte[]> parts = uploads.get(qs.get("uploadId"));
                    if (parts == null) { xml(ex, 404, "<Error><Code>NoSuchUpload</Code></Error>"); return; }
                    parts.put(Integer.parseInt(qs.get("partNumber")), in);
                    ex.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", in)) + "\"");
                    send(ex, 200, new byte[0], null);
                } else if ("POST".equals(m) && qs.containsKey("uploadId")) {
                    Map<Integer, byte[]> parts = uploads.remove(qs.get("uploadId"));
                    if (parts == null) { xml(ex, 404, "<Error><Code>NoSuchUpload</Code></Error>"); return; }
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    // The CompleteMultipartUpload request body is ignored, and every uploaded part
                    // is joined in part-number order (the TreeMap sorts them). S3 assembles only
                    // the parts listed in that body.
                    for (byte[] p : parts.values()) all.write(p);
                    objects.put(key, all.toByteArray());
                    // The multipart ETag here is the MD5 of the whole joined object plus "-" and
                    // the part count. S3 takes the MD5 of the concatenated binary MD5 digests of
                    // the parts instead.
                    String etag = hex(digest("MD5", all.toByteArray())) + "-" + parts.size();
                    xml(ex, 200, "<CompleteMultipartUploadResult><Location>/s3/" + esc(key) + "</Location><Key>" + esc(key) + "</Key><ETag>\"" + etag + "\"</ETag></CompleteMultipartUploadResult>");
                } else if ("DELETE".equals(m) && qs.containsKey("uploadId")) {
                    uploads.remove(qs.get("uploadId"));
                    send(ex, 204, new byte[0], null);
                } else if ("PUT".equals(m)) {
                    objects.put(key, in);
                    ex.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", in)) + "\"");
                    send(ex, 200, new byte[0], null);
                } else if ("DELETE".equals(m)) {
                    objects.remove(key);
                    send(ex, 204, new byte[0], null);
                } else if ("GET".equals(m) || "HEAD".equals(m)) {
                    // A missing key under a "thumbnail/" folder is answered with an image
                    // generated from its sibling original. S3 would answer NoSuchKey.
                    byte[] data = objects.containsKey(key) ? objects.get(key) : thumbnail(key);
                    if (data == null) { xml(ex, 404, "<Error><Code>NoSuchKey</Code><Key>" + esc(key) + "</Key></Error>"); return; }
                    int from = 0, to = data.length - 1, status = 200;
                    String range = ex.getRequestHeaders().getFirst("Range");
                    if (range != null && range.startsWith("bytes=")) {
                        // A suffix range such as "bytes=-500" leaves from at 0, so the first 501
                        // bytes are returned. S3 returns the last 500 bytes. A range starting past
                        // the end gives an empty 206 here, where S3 answers 416.
                        String[] r = range.substring(6).split("-", -1);
                        if (!r[0].isEmpty()) from = Integer.parseInt(r[0]);
                        if (r.length > 1 && !r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                        status = 206;
                    }
                    byte[] part = java.util.Arrays.copyOfRange(data, Math.min(from, data.length), Math.max(from, to + 1));
                    ex.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", data)) + "\"");
                    // Last-Modified is the same fixed time for every object. S3 reports when the
                    // object was written.
                    ex.getResponseHeaders().set("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT");
                    if ("HEAD".equals(m)) ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                    // Content-Type is derived from the key's extension at read time. S3 returns
                    // the Content-Type stored with the object at upload.
                    send(ex, status, part, contentType(key));
                } else {
                    xml(ex, 405, "<Error><Code>MethodNotAllowed</Code></Error>");
                }
            }
        }

        /**
         * The thumbnail that the app expects beside an uploaded image (its folder's "thumbnail/<name>"):
         * the image scaled to at most 200 px on its longer side, in its own format; null when there
         * is no such image.
         */
        static byte[] thumbnail(String key) throws IOException {
            int i = key.lastIndexOf("/thumbnail/");
            byte[] original = i < 0 ? null : objects.get(key.substring(0, i + 1) + key.substring(i + "/thumbnail/".length()));
            java.awt.image.BufferedImage image = original == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(original));
            if (image == null) return null;
            double scale = Math.min(1, 200.0 / Math.max(image.getWidth(), image.getHeight()));
            int w = Math.max(1, (int) Math.round(image.getWidth() * scale)), h = Math.max(1, (int) Math.round(image.getHeight() * scale));
            String format = contentType(key).equals("image/png") ? "png" : "jpg";
            java.awt.image.BufferedImage small = new java.awt.image.BufferedImage(w, h, format.equals("png")
                    ? java.awt.image.BufferedImage.TYPE_INT_ARGB : java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = small.createGraphics();
            g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, w, h, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(small, format, out);
            return out.toByteArray();
        }

        /** Decodes an "aws-chunked" body: "<hex size>;chunk-signature=..\r\n<data>\r\n" until size 0. */
        static byte[] unchunk(byte[] in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int i = 0;
            while (i < in.length) {
                int eol = i;
                while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
                String head = new String(in, i, eol - i, StandardCharsets.US_ASCII);
                int size = Integer.parseInt(head.split(";")[0].trim(), 16);
                if (size == 0) break;
                out.write(in, eol + 2, size);
                i = eol + 2 + size + 2;
            }
            return out.toByteArray();
        }

        static String contentType(String key) {
            String k = key.toLowerCase();
            if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
            if (k.endsWith(".png")) return "image/png";
            if (k.endsWith(".pdf")) return "application/pdf";
            if (k.endsWith(".mp4")) return "video/mp4";
            return "application/octet-stream";
        }

        static void xml(HttpExchange ex, int status, String body) throws IOException {
            send(ex, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8), "application/xml");
        }

        static String esc(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    /** Small JSON helpers shared by the endpoint groups. */
    static class Api {
        static JsonObject ok(String msg, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("res", 1);
            o.addProperty("msg", msg);
            o.add("data", data == null ? JsonNull.INSTANCE : data);
            return o;
        }

        static JsonObject ok(JsonElement data) {
            return ok("Success", data);
        }

        static JsonObject err(String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("res", 0);
            o.addProperty("msg", msg);
            o.add("data", JsonNull.INSTANCE);
            return o;
        }

        /** Company subscription refusal: HTTP 401 with res 1, read by the app's manageLicenseExpiration. */
        static Fail expired(String msg) {
            JsonObject o = err(msg);
            o.addProperty("res", 1);
            return new Fail(401, o);
        }

        static long num(JsonObject o, String key) {
            if (o == null || !o.has(key) || o.get(key).isJsonNull()) return 0;
            JsonElement e = o.get(key);
            try {
                if (e.isJsonPrimitive()) {
                    JsonPrimitive p = e.getAsJsonPrimitive();
                    if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
                    return (long) Double.parseDouble(p.getAsString().trim());
                }
            } catch (NumberFormatException ignored) {
            }
            return 0;
        }

        static String str(JsonObject o, String key) {
            if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
            JsonElement e = o.get(key);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        static JsonArray arr(JsonObject o, String key) {
            if (o == null || !o.has(key) || !o.get(key).isJsonArray()) {
                JsonArray a = new JsonArray();
                if (o != null && o.has(key) && o.get(key).isJsonPrimitive()) {
                    try {
                        JsonElement p = JsonParser.parseString(o.get(key).getAsString());
                        if (p.isJsonArray()) return p.getAsJsonArray();
                    } catch (RuntimeException ignored) {
                    }
                }
                return a;
            }
            return o.getAsJsonArray(key);
        }

        static JsonObject obj(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
            return o;
        }

        /** Copies every field of from into to (shallow), except the listed keys. */
        static JsonObject merge(JsonObject to, JsonObject from, String... except) {
            Set<String> skip = Set.of(except);
            for (Map.Entry<String, JsonElement> e : from.entrySet())
                if (!skip.contains(e.getKey())) to.add(e.getKey(), e.getValue().deepCopy());
            return to;
        }

        static JsonArray list(Iterable<JsonObject> rows) {
            JsonArray a = new JsonArray();
            for (JsonObject o : rows) a.add(o);
            return a;
        }

        static String now() {
            return java.time.LocalDateTime.now().withNano(0).toString();
        }

        static String today() {
            return java.time.LocalDate.now().toString();
        }
    }
}
