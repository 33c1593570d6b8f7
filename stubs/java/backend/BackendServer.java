// Stand-in for the app's backend server: the JDK HTTP server speaking the app's signed-form protocol.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Binds 127.0.0.1 on a free port. POST /api/... answers {code, message, data}; GET /img/* serves a
 * small solid PNG and GET /upload/* the uploaded bytes.
 */
public class BackendServer {
    /** The key HttpHelper signs with. */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /** A route: computes the answer's data (or a {@link Call.Reply}) from the call. */
    public interface Handler {
        Object handle(Call call);
    }

    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final BackendState mState;
    private HttpServer mServer;

    private BackendServer(BackendState state) {
        mState = state;
        CoreApi.routes(this);
        RecipeApi.routes(this);
        MallApi.routes(this);
        OrderApi.routes(this);
        AddressApi.routes(this);
        QaApi.routes(this);
        UserApi.routes(this);
        PublishApi.routes(this);
    }

    /** Starts a server on the seeded state. */
    public static BackendServer start() {
        BackendState state = BackendState.fromSeed();
        BackendServer b = new BackendServer(state);
        try {
            b.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.mServer.createContext("/", b::serve);
        b.mServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        b.mServer.start();
        state.setBaseUrl("http://127.0.0.1:" + b.mServer.getAddress().getPort() + "/");
        return b;
    }

    /** "http://127.0.0.1:PORT/". */
    public String getBaseUrl() {
        return mState.getBaseUrl();
    }

    public BackendState getState() {
        return mState;
    }

    public void stop() {
        mServer.stop(0);
    }

    void on(String path, Handler handler) {
        mRoutes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (lower.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (lower.startsWith("/upload/")) {
                byte[] file = mState.getUpload(path.substring("/upload/".length()));
                send(ex, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
            } else {
                JsonObject answer = answer(lower, ex.getRequestHeaders().getFirst("Content-Type"), body);
                send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            multipart(contentType, body, fields, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), fields);
        }
        Handler handler = mRoutes.get(path);
        if (handler == null) return envelope(0, "接口不存在: " + path, null);
        String data = fields.getOrDefault("data", "");
        String token = fields.getOrDefault("token", "");
        if (!sign(SIGN_KEY, data, fields.getOrDefault("time", ""), token, fields.getOrDefault("version", ""))
                .equalsIgnoreCase(fields.getOrDefault("vc", ""))) {
            return envelope(0, "签名错误", null);
        }
        try {
            JsonElement req = data.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(data);
            Object result;
            synchronized (mState) {
                Call call = new Call(mState, req.isJsonObject() ? req.getAsJsonObject() : new JsonObject(), token);
                if (!files.isEmpty()) {
                    Map.Entry<String, byte[]> f = files.entrySet().iterator().next();
                    call.mFileName = f.getKey();
                    call.mFile = f.getValue();
                }
                result = handler.handle(call);
            }
            if (result instanceof Call.Reply) {
                return envelope(1, ((Call.Reply) result).mMessage, ((Call.Reply) result).mData);
            }
            return envelope(1, "成功", result);
        } catch (Fail f) {
            return envelope(f.mCode, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(0, "服务器错误: " + e, null);
        }
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = Json.obj("code", code, "message", message);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    /** The signature as HttpHelper.getSignString computes it (MD5, lower-case hex). */
    private static String sign(String key, String data, String time, String token, String version) {
        String pre = "data" + data + "key" + key + "platform" + "android" + "time" + time
                + "token" + token + "version" + version;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(pre.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void form(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: parts with a filename go to files (by filename), others to fields. */
    private static void multipart(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.toLowerCase(Locale.ROOT).contains("filename=")) {
                files.put(head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"), content);
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 48x48 PNG of one colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        int rgb = 0x606060 | (path.hashCode() & 0x9f9f9f);
        byte[] raw = new byte[48 * (1 + 48 * 3)];
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                int at = y * (1 + 48 * 3) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(48).putInt(48).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
