// Stand-in for the app's backend server: recipe lists, detail, favourites and comments.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import static backend.Json.*;

/**
 * /api/Recipe/* reads and comments, the recipe ranking view and the user's favourite recipes.
 * Also the agree toggle and reply lists shared with goods comments and answers.
 */
final class RecipeApi {
    private RecipeApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/Recipe/ClassifyList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : c.mState.list("recipeClasses")) {
                out.add(obj("sid", l(k, "sid"), "name", s(k, "name"), "pic", c.mState.img(s(k, "pic"))));
            }
            return out;
        });
        s.on("/api/Recipe/List", c -> {
            int type = i(c.mReq, "type");
            ToDoubleFunction<JsonObject> key = type == 2 ? r -> d(r, "score") : type == 3 ? r -> d(r, "doingNumber") : r -> l(r, "sid");
            return rows(c, sorted(inClass(published(c), l(c.mReq, "classifyId")), key));
        });
        s.on("/api/AppConfig/RankView", c -> {
            JsonObject view = c.mState.config("rankView").deepCopy();
            for (String k : view.keySet()) o(view, k).addProperty("pic", c.mState.img(s(o(view, k), "pic")));
            return view;
        });
        s.on("/api/Recipe/Rankings", RecipeApi::rankings);
        s.on("/api/Recipe/Search", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : published(c)) {
                long userId = l(c.mReq, "userId");
                if ((userId == 0 || l(r, "userId") == userId) && matches(r, c.str("keyWord"))) found.add(r);
            }
            return rows(c, found);
        });
        s.on("/api/Recipe/SearchCollection", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : favorites(c)) if (matches(r, c.str("keyWord"))) found.add(r);
            return rows(c, found);
        });
        s.on("/api/User/FavoriteRecipeList", c -> rows(c, favorites(c)));
        s.on("/Api/Recipe/AuthorRecipeList", c -> rows(c, published(c).stream().filter(r -> l(r, "userId") == c.sid()).collect(Collectors.toList())));
        s.on("/api/Recipe/Detail", RecipeApi::detail);
        s.on("/api/Recipe/Favorite", c -> {
            c.mState.get("recipes", c.sid(), "菜谱不存在");
            JsonObject fav = favorite(c, c.sid());
            if (fav != null) c.mState.remove("favorites", l(fav, "sid"));
            else c.mState.add("favorites", obj("userId", c.me().get("sid"), "recipeId", c.sid()));
            return Call.reply(fav == null ? "收藏成功" : "已取消收藏", obj("isFavorite", fav == null));
        });
        s.on("/api/Recipe/RecipeCommentList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newest(c.mState.where("recipeComments", "recipeId", c.sid()))) {
                long sid = l(m, "sid");
                out.add(c.who(obj("sid", sid, "content", s(m, "content"), "createTime", s(m, "createTime"),
                        "isAgree", agreed(c, "recipe", sid), "agreeCount", String.valueOf(agreeCount(c, "recipe", sid)),
                        "commentMessageCount", String.valueOf(replyRows(c, "recipe", sid).size()),
                        "canEdit", l(m, "userId") == c.userId()), l(m, "userId")));
            }
            return page(out, c.mReq);
        });
        s.on("/api/Recipe/AddComment", c -> {
            c.mState.get("recipes", c.sid(), "菜谱不存在");
            if (c.str("text").isEmpty()) throw new Fail(0, "请输入留言内容");
            c.mState.add("recipeComments", obj("recipeId", c.sid(), "userId", c.me().get("sid"), "content", c.str("text"), "createTime", now()));
            return Call.msg("留言成功");
        });
        s.on("/api/Recipe/CommentDel", c -> {
            c.myRow("recipeComments", "留言不存在", "只能删除自己的留言");
            c.mState.remove("recipeComments", c.sid());
            return Call.msg("删除成功");
        });
        s.on("/api/Recipe/CommentAgree", c -> toggleAgree(c, "recipe", c.mState.get("recipeComments", c.sid(), "留言不存在")));
        s.on("/api/Recipe/CommentReplyAdd", c -> addReply(c, "recipe", c.mState.get("recipeComments", l(c.mReq, "replyId"), "留言不存在"), c.str("content")));
        s.on("/Api/Recipe/CommentReplyList", c -> replies(c, "recipe", c.sid()));
    }

    /** Published recipes plus nothing else, in stored order. */
    static List<JsonObject> published(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.mState.list("recipes")) if (flag(r, "Publish")) out.add(r);
        return out;
    }

    private static List<JsonObject> inClass(List<JsonObject> recipes, long classifyId) {
        if (classifyId == 0) return recipes;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recipes) if (longs(r, "classifyIds").contains(classifyId)) out.add(r);
        return out;
    }

    /** Highest key first, then newest. */
    static List<JsonObject> sorted(List<JsonObject> rows, ToDoubleFunction<JsonObject> key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble(key).thenComparingLong(r -> l(r, "sid")).reversed());
        return out;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        return sorted(rows, r -> 0);
    }

    private static boolean matches(JsonObject r, String keyWord) {
        if (keyWord.isEmpty() || s(r, "name").contains(keyWord)) return true;
        for (JsonObject m : objs(r, "materials")) if (s(m, "name").contains(keyWord)) return true;
        return false;
    }

    /** The caller's favourite recipes, latest favourite first. */
    private static List<JsonObject> favorites(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : newest(c.myRows("favorites"))) {
            JsonObject r = c.mState.find("recipes", l(f, "recipeId"));
            if (r != null) out.add(r);
        }
        return out;
    }

    private static JsonObject favorite(Call c, long recipeId) {
        for (JsonObject f : c.myRows("favorites")) if (l(f, "recipeId") == recipeId) return f;
        return null;
    }

    /** RecipeListRes rows of one page. */
    static List<JsonObject> rows(Call c, List<JsonObject> recipes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recipes) {
            out.add(c.who(obj("sid", l(r, "sid"), "name", s(r, "name"), "cover", c.mState.img(s(r, "cover")),
                    "score", String.format("%.1f", d(r, "score")), "doingNumber", String.valueOf(l(r, "doingNumber"))), l(r, "userId")));
        }
        return page(out, c.mReq);
    }

    /** Types from RankView: 1 week = most favourites, 2 month = most comments, 3 score, 4 made most, 5 popular = all three. */
    private static Object rankings(Call c) {
        ToDoubleFunction<JsonObject> favs = r -> c.mState.where("favorites", "recipeId", r.get("sid")).size();
        ToDoubleFunction<JsonObject> comments = r -> c.mState.where("recipeComments", "recipeId", r.get("sid")).size();
        ToDoubleFunction<JsonObject> key;
        switch (i(c.mReq, "type")) {
            case 1: key = favs; break;
            case 2: key = comments; break;
            case 3: key = r -> d(r, "score"); break;
            case 4: key = r -> d(r, "doingNumber"); break;
            default: key = r -> favs.applyAsDouble(r) + comments.applyAsDouble(r) + d(r, "doingNumber");
        }
        return rows(c, sorted(published(c), key));
    }

    private static Object detail(Call c) {
        JsonObject r = c.mState.get("recipes", c.sid(), "菜谱不存在");
        if (!flag(r, "Publish") && l(r, "userId") != c.userId()) throw new Fail(0, "菜谱未发布");
        boolean hasGoods = false;
        for (JsonObject m : objs(r, "materials")) hasGoods |= l(m, "goodsId") > 0;
        return c.who(obj("sid", l(r, "sid"), "name", s(r, "name"), "cover", c.mState.img(s(r, "cover")),
                "story", s(r, "story"), "url", c.mState.img("img/share-recipe-" + l(r, "sid") + ".png"),
                "shareImg", c.mState.img(s(r, "cover")), "userId", l(r, "userId"), "score", d(r, "score"),
                "doingNumber", l(r, "doingNumber"), "commentCount", c.mState.where("recipeComments", "recipeId", r.get("sid")).size(),
                "createTime", s(r, "createTime"), "materialList", materials(r), "stepList", steps(c, r),
                "isFavorite", c.userId() > 0 && favorite(c, l(r, "sid")) != null, "hasGoods", hasGoods), l(r, "userId"));
    }

    /** RecipeMaterialRes rows of a stored recipe (its name under both names the model has). */
    static List<JsonObject> materials(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objs(r, "materials")) {
            out.add(obj("name", s(m, "name"), "foodName", s(m, "name"), "dosage", s(m, "dosage"),
                    "goodsId", l(m, "goodsId"), "specificationId", l(m, "specificationId")));
        }
        return out;
    }

    /** RecipeStepRes rows of a stored recipe. */
    static List<JsonObject> steps(Call c, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : objs(r, "step")) out.add(obj("sid", l(st, "sid"), "pic", c.mState.img(s(st, "pic")), "text", s(st, "text")));
        return out;
    }

    /** Agree toggle on a comment or answer of the given kind; answers CommentAgreeRes. */
    static Object toggleAgree(Call c, String kind, JsonObject target) {
        c.me();
        long sid = l(target, "sid");
        JsonObject mine = null;
        for (JsonObject a : c.mState.where("agrees", "targetId", sid)) {
            if (s(a, "kind").equals(kind) && l(a, "userId") == l(c.me(), "sid")) mine = a;
        }
        if (mine != null) c.mState.remove("agrees", l(mine, "sid"));
        else c.mState.add("agrees", obj("kind", kind, "targetId", sid, "userId", c.userId()));
        return obj("sid", sid, "isAgree", mine == null, "agreeCount", String.valueOf(agreeCount(c, kind, sid)));
    }

    static int agreeCount(Call c, String kind, long sid) {
        int n = 0;
        for (JsonObject a : c.mState.where("agrees", "targetId", sid)) if (s(a, "kind").equals(kind)) n++;
        return n;
    }

    static boolean agreed(Call c, String kind, long sid) {
        for (JsonObject a : c.mState.where("agrees", "targetId", sid)) {
            if (s(a, "kind").equals(kind) && l(a, "userId") == c.userId() && c.userId() > 0) return true;
        }
        return false;
    }

    static Object addReply(Call c, String kind, JsonObject target, String content) {
        c.me();
        if (content.isEmpty()) throw new Fail(0, "请输入回复内容");
        JsonObject reply = c.mState.add("replies", obj("kind", kind, "targetId", target.get("sid"), "userId", c.userId(), "content", content, "createTime", now()));
        return kind.equals("answer") ? Call.reply("回复成功", obj("sid", l(reply, "sid"))) : Call.msg("回复成功");
    }

    static List<JsonObject> replyRows(Call c, String kind, long targetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.mState.where("replies", "targetId", targetId)) if (s(m, "kind").equals(kind)) out.add(m);
        return out;
    }

    /** One page of replies, oldest first: {sid, avatar, nickName, content} and the answers' day or the comments' createTime. */
    static Object replies(Call c, String kind, long targetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : replyRows(c, kind, targetId)) {
            JsonObject row = c.who(obj("sid", l(m, "sid"), "content", s(m, "content")), l(m, "userId"));
            if (kind.equals("answer")) row.addProperty("day", s(m, "createTime").split(" ")[0]);
            else row.addProperty("createTime", s(m, "createTime"));
            out.add(row);
        }
        return page(out, c.mReq);
    }
}
