// Stand-in for the app's backend server, which can't be had here.
// Serves the app's HTTP API under /api/ in its {code, msg, data} envelope, the uploaded files under /files/,
// and the websocket channel on the next port. All state is in memory, made from what the app sends.
// Start: java standin.Server <port>   (the websocket listens on <port>+1)
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Server {

    /** A refused request: answered with code 0 (or the given code) and msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(String msg) {
            this(0, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: its parameters from the query, the form or the multipart body, its files and its token. */
    public class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String token;
        final String host;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getRawPath().substring("/api/".length());
            String t = ex.getRequestHeaders().getFirst("XX-Token");
            token = t == null ? "" : t.trim();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1:" + port : h;
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                String name = attr(head, "name");
                if (name == null) continue;
                if (attr(head, "filename") != null) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 3;
            return head.substring(s, head.indexOf('"', s));
        }

        /** The parameter, or "" when it wasn't sent. */
        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The parameter; refused when it is missing or empty. */
        public String need(String name, String msg) {
            String v = get(name);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        /** The signed-in user that the token names; refused with code 10001 otherwise. */
        public Users.User user() {
            Users.User u = users.byToken(token);
            if (u == null) throw new Fail(10001, "请先登录");
            return u;
        }

        /** The address at which the app reaches the stored file. */
        public String fileUrl(String name) {
            return "http://" + host + "/files/" + name;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    public final int port;
    public final Users users = new Users(this);
    public final Channels channels;
    private int fileSeq;

    public Server(int port) {
        this.port = port;
        this.channels = new Channels(port + 1, this);
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Keeps the bytes under a new name and gives that name. */
    public synchronized String store(byte[] bytes, String ext) {
        String name = (++fileSeq) + "_" + Long.toHexString(random.nextLong() & 0xffffffL) + ext;
        stored.put(name, bytes);
        return name;
    }

    /** Keeps the request's uploaded picture (multipart "file") and gives {filepath, preview_url}. */
    public Map<String, Object> storePicture(Req req) {
        byte[] file = req.files.get("file");
        if (file == null || file.length == 0) throw new Fail("请选择图片");
        String name = store(file, ".jpg");
        return map("filepath", name, "preview_url", req.fileUrl(name));
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** A line in the server's own log (stdout). */
    public void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    /** Seconds since the epoch, as the app's time fields carry it. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A JSON-ready map from alternating keys and values. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A page of rows as the app's lists read it: {data: [...], total, current_page}. */
    public static Map<String, Object> page(List<?> rows, String page, int size) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(rows.size(), (p - 1) * size);
        return map("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))),
                "total", rows.size(), "current_page", p);
    }

    void start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api/", this::api);
        http.createContext("/files/", ex -> {
            byte[] b = stored.get(ex.getRequestURI().getPath().substring("/files/".length()));
            send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b,
                    b == null ? "text/plain" : "application/octet-stream");
        });
        http.start();
        channels.start();
        log("stand-in server on port " + port + ", websocket on " + (port + 1));
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        try {
            Req req = new Req(ex);
            Handler h = routes.get(req.path.replace("%09", ""));
            if (h == null) {
                send(ex, 404, ("no such call: " + req.path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Object data;
            synchronized (this) {
                data = h.handle(req);
            }
            reply = map("code", 1, "msg", "操作成功", "data", data);
        } catch (Fail f) {
            reply = map("code", f.code, "msg", f.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = map("code", 0, "msg", "服务器错误：" + e, "data", null);
        }
        send(ex, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        Server s = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        Accounts.register(s);
        ImProfile.register(s);
        ImChat.register(s);
        ImFriends.register(s);
        Market.register(s);
        s.start();
    }
}
