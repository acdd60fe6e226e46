// Replacement for the app's backend, for tests and tries; HTTP front: API calls (POST /?method=NAME&...),
// uploads in the storage SDK's form and block protocol, and GET /file/<key> for stored files.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ReplacementServer {

    /** One API method: computes the `result` from the request, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused call: answered as {"code":code,"result":"","msg":msg}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Uploads uploads;
    private final Map<String, Handler> methods = new HashMap<>();

    private ReplacementServer(int port) throws IOException {
        store = new Store();
        uploads = new Uploads(store);
        AccountApi.register(methods);
        PostApi.register(methods);
        SocialApi.register(methods);
        TopicAreaApi.register(methods);
        MediaApi.register(methods);
        MessageApi.register(methods);
        TrackApi.register(methods);
        SearchApi.register(methods);
        methods.put("GetQiNiuUploadToken", r -> uploads.uploadToken("images"));
        methods.put("GetQiNiuVideoUploadToken", r -> uploads.uploadToken("videos"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start server on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The code last sent to a phone for a purpose (typeid), as the phone receives it by SMS. */
    public String sentCode(String mobile, String type) {
        return store.sentCode(mobile, type);
    }

    /** Bytes stored under an upload key (null when none), for tests that check an upload. */
    public byte[] file(String key) {
        synchronized (store) {
            Store.StoredFile f = store.files.get(key);
            return f == null ? null : f.bytes.clone();
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ReplacementServer s = start(port);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/file/")) {
                uploads.serveFile(ex, ex.getRequestURI().getPath().substring(6));
            } else if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) {
                uploads.resumable(ex, path, readAll(ex.getRequestBody()));
            } else if (path.equals("/") && q.containsKey("method")) {
                readAll(ex.getRequestBody());
                send(ex, 200, "application/json; charset=utf-8", call(q.get("method"), q));
            } else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                uploads.formUpload(ex, readAll(ex.getRequestBody()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Runs one API method and wraps its outcome in the envelope. */
    byte[] call(String method, Map<String, String> params) {
        JSONObject env = new JSONObject(true);
        Handler h = methods.get(method);
        try {
            if (h == null) {
                throw new Fail(8404, "未知接口: " + method);
            }
            Object result;
            synchronized (store) {
                result = h.handle(new Req(store, params, baseUrl()));
            }
            env.put("code", 8000);
            env.put("result", result == null ? "" : result);
            env.put("msg", "");
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("result", "");
            env.put("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.put("code", 8500);
            env.put("result", "");
            env.put("msg", "服务器错误: " + e);
        }
        return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
