// Stand-in for the app's backend server: messages, follows, authors, wallet, commissions, referrals.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Json.*;

/**
 * The user-centre calls under /api/User and /api/Message. Recharges are recorded and answered with
 * WeChat prepay parameters, but stay unpaid (the payment stand-in answers unpaid); withdrawals wait at
 * state 3 (applying).
 */
final class UserApi {
    private UserApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/User/Message", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : RecipeApi.newest(c.myRows("messages"))) {
                if (i(m, "type") != i(c.mReq, "type")) continue;
                JsonObject row = obj("sid", l(m, "sid"), "createTime", s(m, "createTime"), "content", s(m, "content"), "url", c.mState.img(s(m, "url")));
                if (l(m, "fromUserId") > 0) {
                    c.who(row, l(m, "fromUserId"));
                } else {
                    row.addProperty("nickName", "系统消息");
                    row.addProperty("avatar", c.mState.img("img/system.png"));
                }
                out.add(row);
            }
            return page(out, c.mReq);
        });
        s.on("/api/Message/SetRead", c -> {
            for (JsonObject m : c.myRows("messages")) m.addProperty("read", true);
            return obj("sid", c.sid());
        });
        s.on("/api/User/FollowList", c -> follows(c, "followerId", "followeeId"));
        s.on("/api/User/FansList", c -> follows(c, "followeeId", "followerId"));
        s.on("/api/User/Follow", c -> {
            c.me();
            JsonObject target = c.mState.get("users", c.sid(), "用户不存在");
            if (c.sid() == c.userId()) throw new Fail(0, "不能关注自己");
            JsonObject f = follow(c, c.userId(), c.sid());
            if (f != null) c.mState.remove("follows", l(f, "sid"));
            else c.mState.add("follows", obj("followerId", c.userId(), "followeeId", c.sid()));
            return Call.reply(f == null ? "关注成功" : "已取消关注", obj("isFollow", f == null,
                    "number", String.valueOf(c.mState.where("follows", "followeeId", target.get("sid")).size())));
        });
        s.on("/Api/User/AuthorDetail", c -> {
            JsonObject u = c.mState.get("users", c.sid(), "用户不存在");
            return obj("avatar", c.mState.img(s(u, "avatar")), "nickName", s(u, "nickName"), "gender", String.valueOf(i(u, "sex")),
                    "createTime", s(u, "createTime"), "number", c.mState.where("follows", "followerId", u.get("sid")).size(),
                    "fans", c.mState.where("follows", "followeeId", u.get("sid")).size(), "isFollow", c.userId() > 0 && follow(c, c.userId(), c.sid()) != null);
        });
        s.on("/api/User/MoneyView", c -> obj("amount", d(c.me(), "money")));
        s.on("/api/User/WithdrawCashView", c -> obj("amount", d(c.me(), "money")));
        s.on("/api/User/MoneyIOList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : RecipeApi.newest(c.myRows("moneyIO"))) {
                out.add(obj("sid", l(m, "sid"), "type", s(m, "type"), "amount", d(m, "amount"), "leftAmount", d(m, "leftAmount"), "createTime", s(m, "createTime")));
            }
            return page(out, c.mReq);
        });
        s.on("/api/User/MoneyIODetail", c -> without(c.myRow("moneyIO", "记录不存在", "记录不存在"), "userId", "type"));
        s.on("/api/User/Recharge", c -> {
            c.me();
            double amount = d(c.mReq, "amount");
            if (amount <= 0) throw new Fail(0, "请输入充值金额");
            JsonObject r = c.mState.add("recharges", obj("userId", c.userId(), "amount", amount, "paid", false, "createTime", now()));
            r.addProperty("orderCode", MallApi.code("R", l(r, "sid")));
            // The request names no pay type: WeChat Pay, with the prepay parameters its SDK is started with.
            return obj("sid", l(r, "sid"), "orderCode", s(r, "orderCode"), "payType", 1, "amount", amount,
                    "wxPayInfo", OrderApi.wxPayInfo(s(r, "orderCode")));
        });
        s.on("/api/User/Withdrawals", c -> {
            JsonObject me = c.me();
            double amount = d(c.mReq, "amount");
            if (amount <= 0) throw new Fail(0, "请输入提现金额");
            if (amount > d(me, "money")) throw new Fail(0, "可提现余额不足");
            JsonObject w = c.mState.add("withdrawals", obj("userId", c.userId(), "payType", i(c.mReq, "payType"), "amount", amount,
                    "state", 3, "remarks", "审核中", "createTime", now()));
            OrderApi.ledger(c, me, -amount, "提现", "提现", MallApi.code("W", l(w, "sid")), "提现申请");
            return Call.msg("提现申请已提交");
        });
        s.on("/api/User/WithdrawalsRecord", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : RecipeApi.newest(c.myRows("withdrawals"))) {
                if (i(w, "state") == i(c.mReq, "type")) {
                    out.add(obj("sid", l(w, "sid"), "createTime", s(w, "createTime"), "amount", d(w, "amount"), "remarks", s(w, "remarks")));
                }
            }
            return page(out, c.mReq);
        });
        s.on("/api/User/WithdrawlsView", c -> {
            double unsure = commissions(c, false), sure = commissions(c, true), apply = 0, effect = 0;
            for (JsonObject w : c.myRows("withdrawals")) {
                if (i(w, "state") == 3) apply += d(w, "amount");
                if (i(w, "state") == 8) effect += d(w, "amount");
            }
            return obj("unsureAmount", unsure, "sureAmount", sure, "applyAmount", apply, "effectAmount", effect, "totalAmount", unsure + sure);
        });
        s.on("/api/User/WithdrawlsList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : RecipeApi.newest(c.myRows("commissions"))) {
                int level = i(c.mReq, "level");
                if ((level == 0 || i(m, "level") == level) && flag(m, "Sure") == flag(c.mReq, "Sure")) {
                    out.add(obj("sid", l(m, "sid"), "nickName", s(c.user(l(m, "fromUserId")), "nickName"), "commissionType", s(m, "commissionType"),
                            "orderCode", s(m, "orderCode"), "amount", d(m, "amount"), "createTime", s(m, "createTime")));
                }
            }
            return page(out, c.mReq);
        });
        s.on("/api/User/LowerUserList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : c.mState.list("users")) {
                long up = l(u, "referrerId");
                boolean lower = i(c.mReq, "type") == 2 ? up > 0 && l(c.user(up), "referrerId") == l(c.me(), "sid") : up == l(c.me(), "sid");
                if (lower) out.add(obj("sid", l(u, "sid"), "nickName", s(u, "nickName"), "createTime", s(u, "createTime")));
            }
            return page(out, c.mReq);
        });
    }

    /** The sum of the caller's commissions that are (or are not yet) confirmed. */
    static double commissions(Call c, boolean sure) {
        double sum = 0;
        for (JsonObject m : c.myRows("commissions")) if (flag(m, "Sure") == sure) sum += d(m, "amount");
        return sum;
    }

    private static JsonObject follow(Call c, long follower, long followee) {
        for (JsonObject f : c.mState.where("follows", "followerId", follower)) if (l(f, "followeeId") == followee) return f;
        return null;
    }

    /** FollowRes rows: the users on the other side of the caller's follows; isFollow = the caller follows them. */
    private static Object follows(Call c, String mySide, String otherSide) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : RecipeApi.newest(c.mState.where("follows", mySide, c.me().get("sid")))) {
            long other = l(f, otherSide);
            out.add(c.who(obj("sid", other, "isFollow", follow(c, c.userId(), other) != null), other));
        }
        return page(out, c.mReq);
    }
}
