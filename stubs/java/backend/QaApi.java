// Stand-in for the app's backend server: questions, labels, answers and answer comments.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Json.*;

/**
 * /api/Question/*, /api/Answer/* and the ask-page carousel.
 */
final class QaApi {
    private QaApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/Carousel/ForAsk", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : c.mState.list("askCarousels")) {
                JsonObject o = k.deepCopy();
                o.addProperty("pic", c.mState.img(s(o, "pic")));
                o.addProperty("link", c.mState.img(s(o, "link")));
                out.add(o);
            }
            return out;
        });
        s.on("/api/Question/List", c -> questions(c, true));
        s.on("/api/Question/ListForNew", c -> questions(c, false));
        s.on("/api/Question/LabelList", c -> c.mState.list("labels"));
        s.on("/api/Question/Save", QaApi::save);
        s.on("/api/Question/Detail", c -> {
            JsonObject q = c.mState.get("questions", c.sid(), "问题不存在");
            List<JsonObject> labels = new ArrayList<>();
            for (long id : longs(q, "labelId")) if (c.mState.find("labels", id) != null) labels.add(c.mState.find("labels", id));
            return obj("sid", l(q, "sid"), "title", s(q, "title"), "content", s(q, "content"), "labelList", labels,
                    "answerCount", answers(c, l(q, "sid")).size(), "url", c.mState.img("img/share-question-" + l(q, "sid") + ".png"),
                    "shareImg", c.mState.img("img/share-question.png"), "isSelf", c.userId() > 0 && l(q, "userId") == c.userId());
        });
        s.on("/api/Answer/List", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : RecipeApi.newest(answers(c, c.sid()))) {
                long sid = l(a, "sid");
                out.add(c.who(obj("sid", sid, "text", s(a, "text"), "createTime", s(a, "createTime"),
                        "likedCount", RecipeApi.agreeCount(c, "answer", sid), "followCount", RecipeApi.replyRows(c, "answer", sid).size(),
                        "isShowEditUI", c.userId() > 0 && l(a, "userId") == c.userId(), "isAgree", RecipeApi.agreed(c, "answer", sid)), l(a, "userId")));
            }
            return page(out, c.mReq);
        });
        s.on("/api/Answer/Save", c -> {
            c.me();
            c.mState.get("questions", l(c.mReq, "questionId"), "问题不存在");
            if (c.str("text").isEmpty()) throw new Fail(0, "请输入回答内容");
            c.mState.add("answers", obj("questionId", l(c.mReq, "questionId"), "userId", c.userId(), "text", c.str("text"), "createTime", now()));
            return Call.msg("回答成功");
        });
        s.on("/api/Answer/Delete", c -> {
            c.myRow("answers", "回答不存在", "只能删除自己的回答");
            c.mState.remove("answers", c.sid());
            return Call.msg("删除成功");
        });
        s.on("/Api/Answer/AnswerPraise", c -> RecipeApi.toggleAgree(c, "answer", c.mState.get("answers", c.sid(), "回答不存在")));
        s.on("/api/Answer/AddComment", c -> RecipeApi.addReply(c, "answer", c.mState.get("answers", c.sid(), "回答不存在"), c.str("content")));
        s.on("/api/Answer/ReplyList", c -> RecipeApi.replies(c, "answer", c.sid()));
    }

    private static List<JsonObject> answers(Call c, long questionId) {
        return c.mState.where("answers", "questionId", questionId);
    }

    /** QuestionListRes: "hot" orders by answer count, the other by newest. */
    private static Object questions(Call c, boolean hot) {
        long labelId = l(c.mReq, "labelId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : c.mState.list("questions")) if (labelId == 0 || longs(q, "labelId").contains(labelId)) found.add(q);
        found = RecipeApi.sorted(found, q -> hot ? answers(c, l(q, "sid")).size() : 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : found) {
            out.add(c.who(obj("sid", l(q, "sid"), "title", s(q, "title"), "content", s(q, "content"),
                    "agreeCount", answers(c, l(q, "sid")).size(), "createTime", s(q, "createTime")), l(q, "userId")));
        }
        return obj("list", page(out, c.mReq));
    }

    private static Object save(Call c) {
        c.me();
        if (c.str("title").isEmpty()) throw new Fail(0, "请输入问题标题");
        JsonObject q = c.sid() > 0 ? c.myRow("questions", "问题不存在", "只能编辑自己的问题")
                : c.mState.add("questions", obj("userId", c.userId(), "createTime", now()));
        q.addProperty("title", c.str("title"));
        q.addProperty("content", c.str("content"));
        q.add("labelId", tree(longs(c.mReq, "labelId")));
        return Call.reply("发布成功", obj("sid", l(q, "sid")));
    }
}
