// Stand-in for the app's backend server: shipping addresses.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.*;

/**
 * /api/ShippingAddr/*. The area text is built from the region ids with the app's area.json
 * (src/main/assets) when it can be read, otherwise the ids stand in for the names.
 */
final class AddressApi {
    private static Map<String, String> sAreaNames;

    private AddressApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/ShippingAddr/List", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : c.myRows("addresses")) out.add(without(a, "userId"));
            out.sort((x, y) -> Boolean.compare(flag(y, "Default"), flag(x, "Default")));
            return out;
        });
        s.on("/api/ShippingAddr/Detail", c -> without(mine(c), "userId"));
        s.on("/api/ShippingAddr/Add", c -> {
            JsonObject a = c.mState.add("addresses", fill(c, obj("userId", c.me().get("sid"))));
            a.addProperty("isDefault", c.myRows("addresses").size() == 1);
            return Call.msg("添加成功");
        });
        s.on("/api/ShippingAddr/Update", c -> {
            fill(c, mine(c));
            return Call.msg("修改成功");
        });
        s.on("/api/ShippingAddr/SetDefault", c -> {
            JsonObject a = mine(c);
            for (JsonObject o : c.myRows("addresses")) o.addProperty("isDefault", o == a);
            return Call.msg("已设为默认地址");
        });
        s.on("/api/ShippingAddr/DefaultAddress", c -> {
            for (JsonObject a : c.myRows("addresses")) if (flag(a, "Default")) return without(a, "userId");
            return null;
        });
        s.on("/api/ShippingAddr/Del", c -> {
            JsonObject a = mine(c);
            c.mState.remove("addresses", c.sid());
            List<JsonObject> rest = c.myRows("addresses");
            if (flag(a, "Default") && !rest.isEmpty()) rest.get(0).addProperty("isDefault", true);
            return Call.msg("删除成功");
        });
    }

    private static JsonObject mine(Call c) {
        return c.myRow("addresses", "地址不存在", "地址不存在");
    }

    /** Copies AreaUpdateReq into the row after checking it. */
    private static JsonObject fill(Call c, JsonObject a) {
        if (c.str("receiptPerson").isEmpty()) throw new Fail(0, "请输入收货人");
        if (!c.str("mobile").matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
        if (i(c.mReq, "stateId") <= 0) throw new Fail(0, "请选择所在地区");
        if (c.str("detail").isEmpty()) throw new Fail(0, "请输入详细地址");
        for (String k : new String[]{"receiptPerson", "mobile", "detail"}) a.addProperty(k, c.str(k));
        List<String> names = new ArrayList<>();
        for (String k : new String[]{"stateId", "cityId", "districtId"}) {
            a.addProperty(k, i(c.mReq, k));
            if (i(c.mReq, k) > 0) names.add(areaNames().getOrDefault(s(c.mReq, k), s(c.mReq, k)));
        }
        a.addProperty("area", String.join(" ", names));
        return a;
    }

    private static synchronized Map<String, String> areaNames() {
        if (sAreaNames == null) {
            sAreaNames = new HashMap<>();
            Path file = Paths.get("src/main/assets/area.json");
            try {
                if (Files.exists(file)) collect(JsonParser.parseString(Files.readString(file)), sAreaNames);
            } catch (Exception ignored) {
                // ids stand in for names
            }
        }
        return sAreaNames;
    }

    private static void collect(JsonElement e, Map<String, String> names) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, names);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            names.put(s(o, "id"), s(o, "name"));
            if (o.has("children")) collect(o.get("children"), names);
        }
    }
}
