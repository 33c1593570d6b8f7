// Stand-in for the app's backend server: goods, goods comments, cart and one-key buy.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.ToDoubleFunction;

import static backend.Json.*;

/**
 * /api/Goods/*, /api/Carousel/GoodsList, /api/ShoppingCart/* and /api/Recipe/OneKeyBuy; also the spec,
 * price and code helpers OrderApi and UserApi use.
 */
final class MallApi {
    private MallApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/Carousel/GoodsList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : c.mState.list("goodsCarousels")) out.add(link(c, k.deepCopy()));
            return out;
        });
        s.on("/api/Goods/ConfigList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : c.mState.list("goodsConfigs")) out.add(link(c, k.deepCopy()));
            return page(out, c.mReq);
        });
        s.on("/api/Goods/ClassifyList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : c.mState.where("goodsTypes", "type", i(c.mReq, "type"))) {
                out.add(obj("sid", l(t, "sid"), "name", s(t, "name"), "pic", c.mState.img(s(t, "pic"))));
            }
            return out;
        });
        s.on("/api/Goods/List", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : c.mState.where("goods", "type", i(c.mReq, "type"))) {
                if (c.sid() == 0 || l(g, "classifyId") == c.sid()) found.add(g);
            }
            return rows(c, found);
        });
        s.on("/api/Goods/Search", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : c.mState.where("goods", "type", i(c.mReq, "type"))) {
                if (s(g, "name").contains(c.str("keyWord")) || s(g, "subName").contains(c.str("keyWord"))) found.add(g);
            }
            int orderBy = i(c.mReq, "orderBy");
            ToDoubleFunction<JsonObject> key = orderBy == 2 ? g -> d(g, "totalSale") : orderBy == 3 ? g -> -d(g, "price")
                    : orderBy == 4 ? g -> d(g, "price") : g -> d(g, "star");
            return rows(c, RecipeApi.sorted(found, key));
        });
        s.on("/api/Goods/RecommendList", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : c.mState.where("goods", "type", i(c.mReq, "type"))) if (flag(g, "Recommend")) found.add(g);
            return rows(c, found);
        });
        s.on("/api/Goods/Detail", MallApi::detail);
        s.on("/api/Goods/CommentList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : RecipeApi.newest(c.mState.where("goodsComments", "goodsId", c.sid()))) out.add(commentRow(c, m));
            return page(out, c.mReq);
        });
        s.on("/api/Goods/CommentAgree", c -> RecipeApi.toggleAgree(c, "goods", c.mState.get("goodsComments", c.sid(), "评论不存在")));
        s.on("/api/Goods/CommentDel", c -> {
            c.myRow("goodsComments", "评论不存在", "只能删除自己的评论");
            c.mState.remove("goodsComments", c.sid());
            return Call.msg("删除成功");
        });
        s.on("/api/Goods/CommentReplyAdd", c -> RecipeApi.addReply(c, "goods", c.mState.get("goodsComments", l(c.mReq, "replyId"), "评论不存在"), c.str("content")));
        s.on("/api/Goods/CommentReplyList", c -> RecipeApi.replies(c, "goods", c.sid()));
        s.on("/api/Goods/BuySureView", c -> obj("money", d(c.me(), "money"), "freight", d(c.mState.config("shop"), "freight"),
                "needPrice", d(c.mState.config("shop"), "needPrice")));
        s.on("/api/ShoppingCart/List", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject line : c.myRows("cart")) {
                JsonObject g = c.mState.get("goods", l(line, "goodsId"), "商品不存在");
                JsonObject spec = spec(g, l(line, "specificationId"));
                out.add(obj("sid", l(line, "sid"), "goodsId", l(g, "sid"), "pic", c.mState.img(s(g, "pic")), "count", i(line, "count"),
                        "price", price(g, spec), "name", s(g, "name"), "subName", s(g, "subName"), "specification", spec, "isChecked", true));
            }
            return out;
        });
        s.on("/api/ShoppingCart/Add", MallApi::addCart);
        s.on("/api/ShoppingCart/Update", c -> {
            JsonObject line = c.myRow("cart", "购物车商品不存在", "购物车商品不存在");
            line.addProperty("count", Math.max(1, Math.min(99, i(c.mReq, "count"))));
            return Call.msg("修改成功");
        });
        s.on("/api/ShoppingCart/Del", c -> {
            c.me();
            for (long sid : longs(c.mReq, "sid")) {
                JsonObject line = c.mState.find("cart", sid);
                if (line != null && l(line, "userId") == c.userId()) c.mState.remove("cart", sid);
            }
            return Call.msg("删除成功");
        });
        s.on("/api/Recipe/OneKeyBuy", MallApi::oneKeyBuy);
    }

    /** Makes pic and (if given) url absolute. */
    private static JsonObject link(Call c, JsonObject o) {
        o.addProperty("pic", c.mState.img(s(o, "pic")));
        if (!s(o, "url").isEmpty()) o.addProperty("url", c.mState.img(s(o, "url")));
        return o;
    }

    /** GoodsRes rows of one page. */
    private static List<JsonObject> rows(Call c, List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            out.add(obj("sid", l(g, "sid"), "pic", c.mState.img(s(g, "pic")), "name", s(g, "name"), "price", d(g, "price"),
                    "subName", s(g, "subName"), "totalSale", String.valueOf(l(g, "totalSale"))));
        }
        return page(out, c.mReq);
    }

    /** The goods' specification with this id, or null (also for 0). */
    static JsonObject spec(JsonObject goods, long specId) {
        for (JsonObject sp : objs(goods, "specs")) if (l(sp, "sid") == specId) return sp;
        return null;
    }

    static double price(JsonObject goods, JsonObject spec) {
        return spec == null ? d(goods, "price") : d(spec, "price");
    }

    private static JsonObject commentRow(Call c, JsonObject m) {
        long sid = l(m, "sid");
        List<String> pics = new ArrayList<>();
        if (m.has("pics")) m.getAsJsonArray("pics").forEach(p -> pics.add(c.mState.img(p.getAsString())));
        JsonObject g = c.mState.find("goods", l(m, "goodsId"));
        return c.who(obj("sid", sid, "goodsName", g == null ? "" : s(g, "name"), "isAgree", RecipeApi.agreed(c, "goods", sid),
                "agreeCount", String.valueOf(RecipeApi.agreeCount(c, "goods", sid)), "canEdit", l(m, "userId") == c.userId(),
                "star", i(m, "star"), "createTime", s(m, "createTime"), "content", s(m, "content"), "reply", s(m, "reply"),
                "pics", pics, "commentMessageCount", String.valueOf(RecipeApi.replyRows(c, "goods", sid).size())), l(m, "userId"));
    }

    private static Object detail(Call c) {
        JsonObject g = c.mState.get("goods", c.sid(), "商品不存在");
        List<String> pics = new ArrayList<>();
        g.getAsJsonArray("pics").forEach(p -> pics.add(c.mState.img(p.getAsString())));
        List<JsonObject> comments = RecipeApi.newest(c.mState.where("goodsComments", "goodsId", c.sid()));
        List<JsonObject> preview = new ArrayList<>();
        for (JsonObject m : comments.subList(0, Math.min(2, comments.size()))) {
            JsonObject row = commentRow(c, m);
            String bg = row.getAsJsonArray("pics").size() > 0 ? row.getAsJsonArray("pics").get(0).getAsString() : "";
            preview.add(c.who(obj("bg", bg, "star", i(m, "star"), "comment", s(m, "content"), "createTime", s(m, "createTime")), l(m, "userId")));
        }
        List<JsonObject> recommend = new ArrayList<>();
        for (JsonObject o : c.mState.where("goods", "type", i(g, "type"))) {
            if (o != g && recommend.size() < 6) {
                recommend.add(obj("sid", l(o, "sid"), "pic", c.mState.img(s(o, "pic")), "name", s(o, "name"), "price", String.format("%.2f", d(o, "price"))));
            }
        }
        return obj("sid", l(g, "sid"), "mainImage", c.mState.img(s(g, "pic")), "pics", pics, "name", s(g, "name"),
                "subName", s(g, "subName"), "shortDesc", s(g, "shortDesc"), "deliveryDesc", s(g, "deliveryDesc"),
                "price", String.format("%.2f", d(g, "price")), "oldPrice", String.format("%.2f", d(g, "oldPrice")),
                "detailUrl", c.mState.img("img/goods-detail-" + l(g, "sid") + ".png"), "totalSale", s(g, "totalSale"),
                "monthSale", s(g, "monthSale"), "star", s(g, "star"), "isSaleOut", false, "commentCount", comments.size(),
                "labels", g.get("labels"), "commentList", preview, "recommendList", recommend, "specificationList", g.get("specs"),
                "hasSpecification", g.getAsJsonArray("specs").size() > 0, "isShowVegetableBasket", flag(g, "Basket"));
    }

    private static Object addCart(Call c) {
        c.me();
        JsonObject g = c.mState.get("goods", l(c.mReq, "goodsId"), "商品不存在");
        long specId = l(c.mReq, "specificationId");
        if (specId != 0 ? spec(g, specId) == null : g.getAsJsonArray("specs").size() > 0) throw new Fail(0, "请选择规格");
        int count = Math.max(1, i(c.mReq, "count"));
        for (JsonObject line : c.myRows("cart")) {
            if (l(line, "goodsId") == l(g, "sid") && l(line, "specificationId") == specId) {
                line.addProperty("count", i(line, "count") + count);
                return Call.msg("已加入购物车");
            }
        }
        c.mState.add("cart", obj("userId", c.userId(), "goodsId", l(g, "sid"), "specificationId", specId, "count", count));
        return Call.msg("已加入购物车");
    }

    private static Object oneKeyBuy(Call c) {
        c.me();
        JsonObject r = c.mState.get("recipes", c.sid(), "菜谱不存在");
        List<JsonObject> food = new ArrayList<>();
        List<String> other = new ArrayList<>();
        for (JsonObject m : objs(r, "materials")) {
            String name = s(m, "name");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : c.mState.list("goods")) {
                if (l(g, "sid") == l(m, "goodsId") || (!s(g, "foodName").isEmpty() && s(g, "foodName").equals(name))) {
                    JsonObject spec = l(g, "sid") == l(m, "goodsId") ? spec(g, l(m, "specificationId")) : null;
                    if (spec == null && g.getAsJsonArray("specs").size() > 0) spec = objs(g, "specs").get(0);
                    goods.add(obj("goodsId", l(g, "sid"), "name", s(g, "name"), "subName", s(g, "subName"),
                            "pic", c.mState.img(s(g, "pic")), "price", price(g, spec), "count", 1, "specification", spec));
                }
            }
            if (goods.isEmpty()) other.add(name);
            else food.add(obj("name", name, "goods", goods));
        }
        return obj("pic", c.mState.img(s(r, "cover")), "otherFood", String.join("、", other), "food", food);
    }

    /** A code like D20260317120000 plus the sid. */
    static String code(String prefix, long sid) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + sid;
    }
}
