// Replacement for the app's backend, for tests and tries; uploads and file serving: upload tokens in
// the storage SDK's "<ak>:<sign>:<base64 policy>" form, its multipart form upload to "/", its block
// upload (/mkblk, /bput, /mkfile) and GET /file/<key>.
package stub.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import stub.server.Store.StoredFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Issues upload tokens signed with HMAC-SHA1 under a secret made for each instance, so tokens from
 * another instance never verify. Files arrive either as a multipart form post or as blocks: /mkblk
 * starts a block, /bput appends at the block's current size, and /mkfile joins the blocks in the
 * listed order. Both paths check the token's signature and deadline before putting the bytes into
 * the shared Store's file map. serveFile reads files back from that map, with single byte ranges
 * and HEAD support. Content types come only from the key's extension.
 */
class Uploads {
    private static final String ACCESS_KEY = "local-access-key";
    private final byte[] secret = Store.randomHex(16).getBytes(StandardCharsets.UTF_8);
    private final Store store;
    /** Block uploads in progress: ctx -> bytes received so far. */
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    Uploads(Store store) {
        this.store = store;
    }

    /** Result of GetQiNiuUploadToken / GetQiNiuVideoUploadToken. */
    JSONObject uploadToken(String bucket) {
        long deadline = System.currentTimeMillis() / 1000 + 30L * 24 * 3600;
        JSONObject policy = new JSONObject(true);
        policy.put("scope", bucket);
        policy.put("deadline", deadline);
        String encoded = b64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        JSONObject r = new JSONObject(true);
        r.put("UploadToken", ACCESS_KEY + ":" + b64(sign(encoded)) + ":" + encoded);
        r.put("ExpiresDate", Store.fmt(deadline * 1000));
        return r;
    }

    private byte[] sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    /** True when the token was issued here and has not expired. */
    boolean validToken(String token) {
        if (token == null) {
            return false;
        }
        String[] p = token.trim().split(":");
        if (p.length != 3 || !p[1].equals(b64(sign(p[2])))) {
            return false;
        }
        try {
            JSONObject policy = JSONObject.parseObject(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8));
            return policy.getLongValue("deadline") > System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---- form upload -------------------------------------------------------------------------

    void formUpload(HttpExchange ex, byte[] body) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) {
            reply(ex, 400, error("expect multipart/form-data"));
            return;
        }
        String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = "";
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), Math.max(start, headEnd));
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name");
            if ("file".equals(name)) {
                file = content;
                fileName = attr(head, "filename");
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
        if (!validToken(fields.get("token"))) {
            reply(ex, 401, error("invalid upload token"));
            return;
        }
        if (file == null) {
            reply(ex, 400, error("file is missing"));
            return;
        }
        if (fields.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file);
            if (!fields.get("crc32").trim().equals(String.valueOf(crc.getValue()))) {
                reply(ex, 406, error("crc32 mismatch"));
                return;
            }
        }
        reply(ex, 200, store(fields.get("key"), fileName, file));
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Stores the bytes under key (a new key when none) and builds the {"key","hash"} answer. */
    private JSONObject store(String key, String fileName, byte[] bytes) {
        if (key == null || key.isEmpty()) {
            String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : "";
            key = "u/" + Store.randomHex(12) + ext;
        }
        synchronized (store) {
            store.files.put(key, new StoredFile(bytes, typeOf(key)));
        }
        JSONObject r = new JSONObject(true);
        r.put("key", key);
        r.put("hash", hash(bytes));
        return r;
    }

    /**
     * Gives the hex SHA-1 of the bytes, whereas the storage service behind the SDK answers with
     * its own etag encoding, so hash values from here won't match the ones that service gives for
     * the same file.
     */
    private static String hash(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- block upload ------------------------------------------------------------------------

    /** /mkblk/<size> and /bput/<ctx>/<offset> take a chunk; /mkfile/<size>[/key/<b64>]... joins. */
    void resumable(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !validToken(auth.replaceFirst("^UpToken ", ""))) {
            reply(ex, 401, error("invalid upload token"));
            return;
        }
        String[] seg = path.substring(1).split("/");
        if (seg[0].equals("mkfile")) {
            String key = null;
            String name = "";
            for (int i = 2; i + 1 < seg.length; i += 2) {
                String v = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                if (seg[i].equals("key")) {
                    key = v;
                } else if (seg[i].equals("fname")) {
                    name = v;
                }
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            synchronized (blocks) {
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream b = blocks.remove(ctx.trim());
                    if (b == null) {
                        reply(ex, 701, error("unknown block " + ctx));
                        return;
                    }
                    b.writeTo(all);
                }
            }
            reply(ex, 200, store(key, name, all.toByteArray()));
            return;
        }
        ByteArrayOutputStream block;
        String ctx;
        synchronized (blocks) {
            if (seg[0].equals("mkblk")) {
                ctx = Store.randomHex(16);
                block = new ByteArrayOutputStream();
                blocks.put(ctx, block);
            } else {
                ctx = seg.length > 1 ? seg[1] : "";
                block = blocks.get(ctx);
                if (block == null || seg.length < 3 || Long.parseLong(seg[2]) != block.size()) {
                    reply(ex, 701, error("bad block context or offset"));
                    return;
                }
            }
            block.write(body);
        }
        CRC32 crc = new CRC32();
        crc.update(body);
        JSONObject r = new JSONObject(true);
        r.put("ctx", ctx);
        r.put("checksum", hash(body));
        r.put("crc32", crc.getValue());
        r.put("offset", block.size());
        r.put("host", "");
        reply(ex, 200, r);
    }

    private static JSONObject error(String msg) {
        JSONObject r = new JSONObject();
        r.put("error", msg);
        return r;
    }

    private static void reply(HttpExchange ex, int status, JSONObject body) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", Store.randomHex(8));
        ReplacementServer.send(ex, status, "application/json", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- file serving ------------------------------------------------------------------------

    void serveFile(HttpExchange ex, String key) throws IOException {
        StoredFile f;
        synchronized (store) {
            f = store.files.get(key);
        }
        if (f == null) {
            ReplacementServer.send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = f.bytes.length - 1;
        int status = 200;
        if (range != null && range.startsWith("bytes=") && !range.contains(",") && f.bytes.length > 0) {
            String[] r = range.substring(6).split("-", -1);
            try {
                if (r[0].isEmpty()) {
                    from = Math.max(0, f.bytes.length - Integer.parseInt(r[1].trim()));
                } else {
                    from = Integer.parseInt(r[0].trim());
                    if (!r[1].isEmpty()) {
                        to = Math.min(to, Integer.parseInt(r[1].trim()));
                    }
                }
                status = 206;
            } catch (NumberFormatException ignored) {
                from = 0;
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + f.bytes.length);
                ReplacementServer.send(ex, 416, "text/plain", new byte[0]);
                return;
            }
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (status == 206) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + f.bytes.length);
        }
        ex.getResponseHeaders().set("Content-Type", f.type);
        int len = to - from + 1;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || len == 0 ? -1 : len);
        if (!head && len > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(f.bytes, from, len);
            }
        }
    }

    static String typeOf(String key) {
        String k = key.toLowerCase();
        String ext = k.lastIndexOf('.') >= 0 ? k.substring(k.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "mov":
                return "video/quicktime";
            case "3gp":
                return "video/3gpp";
            case "html":
                return "text/html; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }
}
