// Stand-in for the app's backend server: small JSON helpers shared by the handlers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Builders and tolerant readers for Gson trees.
 */
public final class Json {
    private Json() {
    }

    /** Builds an object from key, value pairs (String, Number, Boolean, JsonElement, Collection). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    /** Turns a plain value into a JSON element. */
    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        throw new IllegalArgumentException("not a JSON value: " + v);
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    public static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    public static double d(JsonObject o, String k) {
        String v = s(o, k).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Reads a flag sent either as "isX" or "x" (name given without the prefix, e.g. "Checked"). */
    public static boolean flag(JsonObject o, String name) {
        String lower = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        return "true".equals(s(o, "is" + name)) || "true".equals(s(o, lower));
    }

    /** A copy of the row without the given keys. */
    public static JsonObject without(JsonObject o, String... keys) {
        JsonObject v = o.deepCopy();
        for (String k : keys) v.remove(k);
        return v;
    }

    public static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    public static List<Long> longs(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonObject() ? l(x.getAsJsonObject(), "sid") : (long) x.getAsDouble());
            }
        } else if (e != null && e.isJsonPrimitive()) {
            out.add(l(o, k));
        }
        return out;
    }

    /**
     * One page of rows: the rows after the one whose sid is pagerIn.lastId (from the start when
     * lastId is 0), at most pagerIn.pageSize of them (20 when not given).
     */
    public static List<JsonObject> page(List<JsonObject> rows, JsonObject req) {
        JsonObject pager = o(req, "pagerIn");
        long lastId = l(pager, "lastId");
        int size = i(pager, "pageSize") > 0 ? i(pager, "pageSize") : 20;
        int from = 0;
        if (lastId != 0) {
            from = rows.size();
            for (int n = 0; n < rows.size(); n++) {
                if (l(rows.get(n), "sid") == lastId) {
                    from = n + 1;
                    break;
                }
            }
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The current time as the app shows it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
