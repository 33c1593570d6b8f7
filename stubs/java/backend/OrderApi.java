// Stand-in for the app's backend server: orders (add, pay, list, detail, state changes, reviews).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Json.*;

/**
 * /api/Order/*. States: 1 wait pay, 2 wait send, 4 wait receive, 8 finish, 16 refunding,
 * 32 refunded, 64 cancelled. An order is paid at once when the wallet covers it; the rest goes to the
 * payment stand-in (which answers unpaid), so it stays at 1 until a test changes the stored order.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/Order/Add", OrderApi::add);
        s.on("/api/Order/Pay", c -> {
            JsonObject o = mine(c);
            if (i(o, "orderStateId") != 1) throw new Fail(0, "订单无需支付");
            return payRes(o);
        });
        s.on("/api/Order/List", c -> {
            int state = i(c.mReq, "orderStateId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : RecipeApi.newest(c.myRows("orders"))) {
                int st = i(o, "orderStateId");
                if (state == -1 || st == state || (state == 99 && st == 8 && !flag(o, "Reviewed"))) out.add(view(c, o, false));
            }
            return page(out, c.mReq);
        });
        s.on("/api/Order/Detail", c -> view(c, mine(c), true));
        s.on("/api/Order/CancelOrder", c -> {
            JsonObject o = mine(c);
            if (i(o, "orderStateId") != 1) throw new Fail(0, "当前订单不能取消");
            refundWallet(c, o, d(o, "walletPaid"), "订单取消退回");
            return change(o, 64, "订单已取消");
        });
        s.on("/api/Order/RemindDeliverGoods", c -> {
            JsonObject o = mine(c);
            if (i(o, "orderStateId") != 2 || !flag(o, "CanRemind")) throw new Fail(0, "已提醒过卖家");
            o.addProperty("canRemind", false);
            return change(o, 2, "已提醒卖家发货");
        });
        s.on("/api/Order/Finish", c -> {
            JsonObject o = mine(c);
            if (i(o, "orderStateId") != 4) throw new Fail(0, "订单未发货");
            return change(o, 8, "已确认收货");
        });
        s.on("/api/Order/ApplyForRefund", c -> {
            JsonObject o = mine(c);
            int st = i(o, "orderStateId");
            double amount = d(c.mReq, "amount");
            if (st != 2 && st != 4 && st != 8) throw new Fail(0, "当前订单不能退款");
            if (amount <= 0 || amount > d(o, "realAmount")) throw new Fail(0, "退款金额不正确");
            c.mState.add("refunds", obj("orderId", o.get("sid"), "userId", c.userId(), "reason", c.str("reason"),
                    "amount", amount, "remarks", c.str("remarks"), "createTime", now()));
            return change(o, 16, "退款申请已提交");
        });
        s.on("/api/Order/Del", c -> {
            JsonObject o = mine(c);
            if (!closed(o)) throw new Fail(0, "当前订单不能删除");
            c.mState.remove("orders", l(o, "sid"));
            return Call.msg("删除成功");
        });
        s.on("/api/Order/CommentView", c -> {
            JsonObject o = reviewable(c, mine(c));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject line : objs(o, "lines")) out.add(obj("sid", l(line, "sid"), "pic", c.mState.img(s(line, "pic")), "name", s(line, "name")));
            return out;
        });
        s.on("/api/Order/AddComment", c -> {
            JsonObject o = reviewable(c, mine(c));
            for (JsonObject item : objs(c.mReq, "list")) {
                JsonObject line = null;
                for (JsonObject l : objs(o, "lines")) if (l(l, "sid") == l(item, "sid")) line = l;
                if (line == null) continue;
                c.mState.add("goodsComments", obj("goodsId", l(line, "goodsId"), "userId", c.userId(),
                        "star", Math.max(1, Math.min(5, i(item, "star"))), "content", s(item, "text"),
                        "pics", item.has("pics") ? item.get("pics") : tree(new ArrayList<>()), "createTime", now()));
            }
            o.addProperty("reviewed", true);
            return Call.msg("评价成功");
        });
    }

    static String stateName(int state) {
        switch (state) {
            case 1: return "待付款";
            case 2: return "待发货";
            case 4: return "待收货";
            case 8: return "交易成功";
            case 16: return "退款中";
            case 32: return "已退款";
            default: return "已取消";
        }
    }

    private static boolean closed(JsonObject o) {
        return i(o, "orderStateId") == 64 || i(o, "orderStateId") == 32;
    }

    /** The caller's order named by sid. */
    private static JsonObject mine(Call c) {
        return c.myRow("orders", "订单不存在", "订单不存在");
    }

    private static JsonObject reviewable(Call c, JsonObject o) {
        if (i(o, "orderStateId") != 8 || flag(o, "Reviewed")) throw new Fail(0, "当前订单不能评价");
        return o;
    }

    private static Call.Reply change(JsonObject o, int state, String message) {
        o.addProperty("orderStateId", state);
        return Call.reply(message, obj("orderStateId", state, "orderStateName", stateName(state)));
    }

    /** OrderRes (list) or OrderDetailRes (detail) of a stored order; isComment: not reviewed yet, so reviewable once finished. */
    private static JsonObject view(Call c, JsonObject o, boolean detail) {
        int state = i(o, "orderStateId");
        List<JsonObject> goods = new ArrayList<>();
        int count = 0;
        for (JsonObject line : objs(o, "lines")) {
            goods.add(obj("pic", c.mState.img(s(line, "pic")), "name", s(line, "name"), "price", d(line, "price"), "count", i(line, "count")));
            count += i(line, "count");
        }
        JsonObject v = obj("sid", l(o, "sid"), "orderCode", s(o, "orderCode"), "totalPrice", d(o, "totalPrice"),
                "freight", d(o, "freight"), "orderStateId", state, "orderStateName", stateName(state),
                "logisticsUrl", state == 4 || state == 8 ? c.mState.img("img/logistics-" + l(o, "sid") + ".png") : "",
                "isComment", !flag(o, "Reviewed"), "isClose", closed(o), "canRemindDeliverGoods", state == 2 && flag(o, "CanRemind"),
                "goodsList", goods);
        if (!detail) {
            v.addProperty("totalCount", count);
        } else {
            for (String k : new String[]{"addrDetail", "receiptPerson", "mobile"}) v.addProperty(k, s(o, k));
            v.addProperty("realAmount", d(o, "realAmount"));
            v.addProperty("payType", i(o, "payType"));
        }
        return v;
    }

    /** AddOrderRes: what is left to pay, with WeChat Pay parameters for the payment stand-in when it is WeChat's. */
    private static JsonObject payRes(JsonObject o) {
        double amount = Math.round((d(o, "realAmount") - d(o, "walletPaid")) * 100) / 100.0;
        JsonObject res = obj("sid", l(o, "sid"), "orderCode", s(o, "orderCode"), "payType", i(o, "payType"), "amount", amount);
        if (amount > 0 && i(o, "payType") == 1) res.add("wxPayInfo", wxPayInfo(s(o, "orderCode")));
        return res;
    }

    /** The WeChat Pay parameters (WXPayInfo) of an order or recharge code; the payment stand-in reads only appId. */
    static JsonObject wxPayInfo(String code) {
        // Only prepayId, nonceStr and timeStamp vary here: the app id, partner id and sign are
        // fixed text and the sign is never computed. In real WeChat Pay app payment, the prepay id
        // comes from WeChat's order call and the sign is computed over all the other fields. Only
        // "Sign=WXPay" in the package field matches what WeChat expects.
        return obj("appId", "wx-stand-in", "partnerId", "stand-in", "prepayId", code, "packageValue", "Sign=WXPay",
                "nonceStr", code, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in");
    }

    /** Adds a wallet ledger row and changes the balance by the signed amount. */
    static void ledger(Call c, JsonObject user, double amount, String type, String payTypeName, String orderCode, String remarks) {
        double left = Math.round((d(user, "money") + amount) * 100) / 100.0;
        user.addProperty("money", left);
        c.mState.add("moneyIO", obj("userId", user.get("sid"), "type", type, "amount", amount, "leftAmount", left,
                "payTypeName", payTypeName, "orderCode", orderCode, "remarks", remarks, "createTime", now()));
    }

    private static void refundWallet(Call c, JsonObject o, double amount, String remarks) {
        if (amount > 0) ledger(c, c.me(), amount, "退款", "钱包", s(o, "orderCode"), remarks);
    }

    private static Object add(Call c) {
        JsonObject me = c.me();
        JsonObject addr = c.mState.find("addresses", l(c.mReq, "addressId"));
        if (addr == null || l(addr, "userId") != l(me, "sid")) throw new Fail(0, "请选择收货地址");
        List<JsonObject> lines = new ArrayList<>();
        double total = 0;
        for (JsonObject item : objs(c.mReq, "goods")) {
            JsonObject g = c.mState.get("goods", l(item, "sid"), "商品不存在");
            JsonObject spec = MallApi.spec(g, l(item, "specificationId"));
            int count = Math.max(1, i(item, "count"));
            String name = spec == null ? s(g, "name") : s(g, "name") + " " + s(spec, "name");
            lines.add(obj("sid", lines.size() + 1, "goodsId", l(g, "sid"), "specificationId", l(item, "specificationId"),
                    "name", name, "pic", s(g, "pic"), "price", MallApi.price(g, spec), "count", count));
            total += MallApi.price(g, spec) * count;
        }
        if (lines.isEmpty()) throw new Fail(0, "请选择商品");
        JsonObject shop = c.mState.config("shop");
        double freight = total >= d(shop, "needPrice") ? 0 : d(shop, "freight");
        double real = Math.round((total + freight) * 100) / 100.0;
        boolean wallet = i(c.mReq, "payType") == i(shop, "payTypeWallet");
        if (wallet && d(me, "money") < real) throw new Fail(0, "余额不足");
        double used = wallet || flag(c.mReq, "UseMoney") ? Math.min(d(me, "money"), real) : 0;
        JsonObject o = c.mState.add("orders", obj("userId", me.get("sid"), "addressId", l(addr, "sid"),
                "addrDetail", s(addr, "area") + " " + s(addr, "detail"),
                "receiptPerson", s(addr, "receiptPerson"), "mobile", s(addr, "mobile"), "remark", c.str("remark"),
                "payType", i(c.mReq, "payType"), "totalPrice", Math.round(total * 100) / 100.0, "freight", freight,
                "realAmount", real, "walletPaid", used, "orderStateId", used >= real ? 2 : 1, "reviewed", false,
                "canRemind", true, "createTime", now(), "lines", lines));
        o.addProperty("orderCode", MallApi.code("D", l(o, "sid")));
        if (used > 0) ledger(c, me, -used, "消费", "钱包", s(o, "orderCode"), "订单支付");
        if (flag(c.mReq, "FromCart")) {
            for (JsonObject line : lines) {
                for (JsonObject cart : c.myRows("cart")) {
                    if (l(cart, "goodsId") == l(line, "goodsId") && l(cart, "specificationId") == l(line, "specificationId")) {
                        c.mState.remove("cart", l(cart, "sid"));
                    }
                }
            }
        }
        return Call.reply(used >= real ? "支付成功" : "下单成功", payRes(o));
    }
}
