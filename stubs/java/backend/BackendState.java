// Stand-in for the app's backend server: the in-memory state, seeded from seed.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables of JSON rows (each row has a "sid"), single config objects, the token map, the SMS
 * outbox, uploaded files and the last reported location. Handlers run one at a time under this lock.
 */
public class BackendState {
    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    private final Map<String, JsonObject> mConfig = new HashMap<>();
    private final Map<String, Long> mTokens = new HashMap<>();
    private final List<JsonObject> mOutbox = new ArrayList<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private String mLastAdCode;
    private String mBaseUrl = "";

    /** Loads the seed: arrays become tables, objects become config entries, users' "token" is issued. */
    public static BackendState fromSeed() {
        try (InputStream in = BackendState.class.getResourceAsStream("/backend/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            BackendState state = new BackendState();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    state.mTables.put(e.getKey(), Json.objs(seed, e.getKey()));
                } else if (e.getValue().isJsonObject()) {
                    state.mConfig.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
            for (JsonObject u : state.list("users")) {
                if (!Json.s(u, "token").isEmpty()) state.mTokens.put(Json.s(u, "token"), Json.l(u, "sid"));
                u.remove("token");
            }
            return state;
        } catch (Exception e) {
            throw new IllegalStateException("backend seed not readable", e);
        }
    }

    /** The rows of a table (created empty on first use); tests may read them. */
    public synchronized List<JsonObject> list(String table) {
        return mTables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** A config object from the seed (e.g. "firstPage", "rankView", "shop"). */
    public synchronized JsonObject config(String name) {
        return mConfig.computeIfAbsent(name, k -> new JsonObject());
    }

    public synchronized JsonObject find(String table, long sid) {
        for (JsonObject row : list(table)) if (Json.l(row, "sid") == sid) return row;
        return null;
    }

    /** The row, or a failure with the given message. */
    public JsonObject get(String table, long sid, String missing) {
        JsonObject row = find(table, sid);
        if (row == null) throw new Fail(0, missing);
        return row;
    }

    /** Adds the row with the next free sid and returns it. */
    public synchronized JsonObject add(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : list(table)) max = Math.max(max, Json.l(r, "sid"));
        row.addProperty("sid", max + 1);
        list(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, long sid) {
        return list(table).removeIf(r -> Json.l(r, "sid") == sid);
    }

    /** Rows whose field equals the value. */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(table)) if (Json.s(r, field).equals(value.toString())) out.add(r);
        return out;
    }

    public synchronized JsonObject userByToken(String token) {
        Long sid = token == null ? null : mTokens.get(token);
        return sid == null ? null : find("users", sid);
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : list("users")) if (!phone.isEmpty() && Json.s(u, "phone").equals(phone)) return u;
        return null;
    }

    /** Issues a fresh login token for the user. */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, Json.l(user, "sid"));
        return token;
    }

    /** Records an SMS sent to a phone. */
    public synchronized void sendSms(String phone, String code) {
        mOutbox.add(Json.obj("phone", phone, "code", code, "time", System.currentTimeMillis()));
    }

    /** The SMS outbox, oldest first: rows {phone, code, time}. */
    public synchronized List<JsonObject> getOutbox() {
        return new ArrayList<>(mOutbox);
    }

    /** The latest code sent to the phone, or null. */
    public synchronized String getLatestSmsCode(String phone) {
        String code = null;
        for (JsonObject m : mOutbox) if (Json.s(m, "phone").equals(phone)) code = Json.s(m, "code");
        return code;
    }

    public synchronized void setLastAdCode(String adCode) {
        mLastAdCode = adCode;
    }

    /** The ad code of the latest /api/Sys/Location call, or null. */
    public synchronized String getLastAdCode() {
        return mLastAdCode;
    }

    public synchronized void putUpload(String name, byte[] bytes) {
        mUploads.put(name, bytes);
    }

    /** An uploaded file's bytes by its stored name, or null. */
    public synchronized byte[] getUpload(String name) {
        return mUploads.get(name);
    }

    public synchronized int getUploadCount() {
        return mUploads.size();
    }

    void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /** An absolute URL for a stored picture: absolute ones pass, "img/a.png" gets the base URL. */
    public String img(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return mBaseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }
}
