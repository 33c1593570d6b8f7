// Stand-in for the app's backend server: upload, recipe publishing and drafts, the vegetable basket.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Json.*;

/**
 * /api/Pub/Upload, /api/Recipe/Save|Edit|Del|MaybeRecipeFood|RecommendedClassification,
 * /api/User/RecipeList and the /api/VegetableBasket calls.
 */
final class PublishApi {
    private PublishApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/Pub/Upload", c -> {
            c.me();
            if (c.mFile == null || c.mFile.length == 0) throw new Fail(0, "请选择图片");
            String name = (c.mState.getUploadCount() + 1) + "_" + c.mFileName.replaceAll("[^A-Za-z0-9._-]", "");
            c.mState.putUpload(name, c.mFile);
            return obj("file", c.mState.img("upload/" + name));
        });
        s.on("/api/Recipe/Save", PublishApi::save);
        s.on("/api/Recipe/Edit", c -> {
            JsonObject r = mine(c);
            return obj("sid", l(r, "sid"), "name", s(r, "name"), "cover", c.mState.img(s(r, "cover")), "story", s(r, "story"),
                    "createTime", s(r, "createTime"), "isPublish", flag(r, "Publish"), "materials", RecipeApi.materials(r), "step", RecipeApi.steps(c, r),
                    "classifyIds", r.has("classifyIds") ? r.get("classifyIds") : tree(new ArrayList<>()));
        });
        s.on("/api/Recipe/Del", c -> {
            c.mState.remove("recipes", l(mine(c), "sid"));
            return Call.msg("删除成功");
        });
        s.on("/api/User/RecipeList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : RecipeApi.newest(c.myRows("recipes"))) {
                if (flag(r, "Publish") == (i(c.mReq, "type") != 1)) {
                    out.add(c.who(obj("sid", l(r, "sid"), "pic", c.mState.img(s(r, "cover")), "name", s(r, "name")), l(r, "userId")));
                }
            }
            return page(out, c.mReq);
        });
        s.on("/api/Recipe/MaybeRecipeFood", c -> {
            String title = c.str("name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : RecipeApi.sorted(c.mState.list("foods"), f -> title.contains(s(f, "name")) ? 1 - l(f, "sid") / 1e6 : -l(f, "sid") / 1e6)) {
                out.add(obj("sid", l(f, "sid"), "name", s(f, "name")));
            }
            return out;
        });
        s.on("/api/Recipe/RecommendedClassification", c -> {
            String title = c.str("name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : RecipeApi.sorted(c.mState.list("recipeClasses"), k -> related(c, l(k, "sid"), title) - l(k, "sid") / 1e6)) {
                out.add(obj("sid", l(k, "sid"), "name", s(k, "name")));
            }
            return out;
        });
        s.on("/api/VegetableBasket/Add", c -> {
            c.me();
            JsonObject g = c.mState.get("goods", c.sid(), "商品不存在");
            if (!flag(g, "Basket")) throw new Fail(0, "该商品不能加入菜篮子");
            long specId = l(c.mReq, "specificationId");
            if (specId != 0 && MallApi.spec(g, specId) == null) throw new Fail(0, "请选择规格");
            JsonObject entry = basket(c, c.sid());
            if (entry == null) c.mState.add("basket", obj("userId", c.userId(), "goodsId", c.sid(), "specificationId", specId));
            else entry.addProperty("specificationId", specId);
            return Call.msg("已加入菜篮子");
        });
        s.on("/api/VegetableBasket/Del", c -> {
            c.me();
            for (long goodsId : longs(c.mReq, "sid")) {
                JsonObject entry = basket(c, goodsId);
                if (entry != null) c.mState.remove("basket", l(entry, "sid"));
            }
            return Call.msg("删除成功");
        });
        s.on("/api/User/MyVegetableBasket", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : RecipeApi.newest(c.myRows("basket"))) {
                JsonObject g = c.mState.find("goods", l(e, "goodsId"));
                if (g == null) continue;
                String food = s(g, "foodName").isEmpty() ? s(g, "name") : s(g, "foodName");
                out.add(obj("sid", l(g, "sid"), "name", s(g, "name"), "pic", c.mState.img(s(g, "pic")),
                        "foodMaterialName", food, "specificationId", l(e, "specificationId")));
            }
            return page(out, c.mReq);
        });
    }

    /** The caller's own recipe named by sid. */
    private static JsonObject mine(Call c) {
        return c.myRow("recipes", "菜谱不存在", "只能编辑自己的菜谱");
    }

    private static JsonObject basket(Call c, long goodsId) {
        for (JsonObject e : c.myRows("basket")) if (l(e, "goodsId") == goodsId) return e;
        return null;
    }

    /** How many published recipes of the class share a character with the title. */
    private static int related(Call c, long classId, String title) {
        int n = 0;
        for (JsonObject r : RecipeApi.published(c)) {
            if (!longs(r, "classifyIds").contains(classId)) continue;
            for (char ch : s(r, "name").toCharArray()) {
                if (title.indexOf(ch) >= 0) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    private static Object save(Call c) {
        c.me();
        boolean publish = flag(c.mReq, "Publish");
        if (c.str("name").isEmpty()) throw new Fail(0, "请输入菜谱名称");
        List<JsonObject> materials = new ArrayList<>();
        for (JsonObject m : objs(c.mReq, "materials")) {
            if (!s(m, "foodName").isEmpty()) {
                materials.add(obj("name", s(m, "foodName"), "dosage", s(m, "dosage"), "goodsId", l(m, "goodsId"), "specificationId", l(m, "specificationId")));
            }
        }
        List<JsonObject> steps = new ArrayList<>();
        for (JsonObject st : objs(c.mReq, "step")) steps.add(obj("sid", steps.size() + 1, "pic", s(st, "pic"), "text", s(st, "text")));
        if (publish && (c.str("cover").isEmpty() || materials.isEmpty() || steps.isEmpty())) {
            throw new Fail(0, "请补全封面、用料和步骤后再发布");
        }
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject k : objs(c.mReq, "classifyIds")) classes.add(obj("sid", l(k, "sid"), "name", s(k, "name")));
        JsonObject r = c.sid() > 0 ? mine(c) : c.mState.add("recipes", obj("userId", c.userId(), "createTime", now()));
        r.addProperty("publish", publish);
        for (String k : new String[]{"name", "cover", "story"}) r.addProperty(k, c.str(k));
        r.add("materials", tree(materials));
        r.add("step", tree(steps));
        r.add("classifyIds", tree(classes));
        return Call.reply(publish ? "发布成功" : "已存入草稿箱", obj("sid", l(r, "sid")));
    }
}
