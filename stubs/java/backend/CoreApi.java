// Stand-in for the app's backend server: home, location, account and upload endpoints.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import static backend.Json.*;

/**
 * /api/AppConfig, /api/Sys/Location, /api/User login and profile calls, SMS codes, feedback, upload.
 */
final class CoreApi {
    private static final Random RANDOM = new Random();

    private CoreApi() {
    }

    static void routes(BackendServer s) {
        s.on("/api/User/AutoLogin", CoreApi::autoLogin);
        s.on("/api/AppConfig/FirstPage", c -> obj("top", sections(c, "top"), "section", sections(c, "section")));
        s.on("/api/Sys/Location", c -> {
            c.mState.setLastAdCode(c.str("adCode"));
            return Call.msg("定位成功");
        });
        s.on("/api/User/MobileLogin", CoreApi::mobileLogin);
        s.on("/api/User/WeChatLogin", CoreApi::weChatLogin);
        s.on("/api/Pub/GetSmsCode", CoreApi::smsCode);
        s.on("/api/User/ForgotPassword", CoreApi::forgotPassword);
        s.on("/api/User/bindMobile", CoreApi::bindMobile);
        s.on("/api/User/PersonCenter", c -> {
            JsonObject u = c.me();
            return obj("sid", l(u, "sid"), "avatar", c.mState.img(s(u, "avatar")), "nickName", s(u, "nickName"),
                    "sex", i(u, "sex"), "birthday", s(u, "birthday"), "personalizedSign", s(u, "personalizedSign"));
        });
        s.on("/api/User/EditPersonInfo", CoreApi::editPersonInfo);
        s.on("/api/User/Profit", c -> {
            // Commissions earned, and the total of the orders that earned them.
            double all = 0, orders = 0;
            for (JsonObject m : c.myRows("commissions")) {
                all += d(m, "amount");
                orders += d(m, "orderAmount");
            }
            int unread = 0;
            for (JsonObject m : c.myRows("messages")) if (!flag(m, "Read")) unread++;
            return obj("promotionAmount", all, "totalTransactionAmount", orders, "unReadCount", unread);
        });
        s.on("/api/Feedback/Add", c -> {
            if (c.str("content").isEmpty()) throw new Fail(0, "请输入反馈内容");
            c.mState.add("feedback", obj("userId", c.me().get("sid"), "content", c.str("content"), "createTime", now()));
            return Call.msg("感谢您的反馈");
        });
    }

    private static java.util.List<JsonObject> sections(Call c, String key) {
        java.util.List<JsonObject> out = objs(c.mState.config("firstPage"), key);
        for (JsonObject o : out) {
            o.addProperty("pic", c.mState.img(s(o, "pic")));
            o.addProperty("url", c.mState.img(s(o, "url")));
        }
        return out;
    }

    /** The LoginRes of a user with the given token. */
    static JsonObject loginRes(Call c, JsonObject u, String token) {
        long sid = l(u, "sid");
        return obj("sid", sid, "phone", s(u, "phone"), "token", token, "nickName", s(u, "nickName"),
                "avatar", c.mState.img(s(u, "avatar")), "qrcodeUrl", c.mState.img("img/qrcode-" + sid + ".png"),
                "webQrCode", c.mState.img("img/webqr-" + sid + ".png"));
    }

    private static Object autoLogin(Call c) {
        JsonObject u = c.mState.userByToken(c.str("token"));
        if (u == null) throw new Fail(0, "登录已失效，请重新登录");
        return loginRes(c, u, c.str("token"));
    }

    /** The JSON object inside the Base64 "code" field. */
    private static JsonObject decode(Call c) {
        try {
            byte[] raw = Base64.getMimeDecoder().decode(c.str("code").replaceAll("\\s", ""));
            return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(0, "参数错误");
        }
    }

    private static Object mobileLogin(Call c) {
        JsonObject p = decode(c);
        JsonObject u = c.mState.userByPhone(s(p, "m"));
        if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(s(p, "p"))) {
            throw new Fail(0, "手机号或密码错误");
        }
        return loginRes(c, u, c.mState.issueToken(u));
    }

    private static Object weChatLogin(Call c) {
        String openid = c.str("openid");
        if (openid.isEmpty()) throw new Fail(0, "微信授权失败");
        JsonObject u = c.mState.where("users", "openid", openid).stream().findFirst().orElse(null);
        if (u == null) {
            String avatar = c.str("headimg").isEmpty() ? "img/avatar-new.png" : c.str("headimg");
            u = c.mState.add("users", obj("nickName", c.str("nickname"), "avatar", avatar, "sex", i(c.mReq, "sex"),
                    "openid", openid, "createTime", now()));
        }
        return loginRes(c, u, c.mState.issueToken(u));
    }

    private static Object smsCode(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
        c.mState.sendSms(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return obj("time", 60);
    }

    /** Checks the {m, c, p, cp} payload against the latest SMS code; returns it. */
    private static JsonObject checkCode(Call c) {
        JsonObject p = decode(c);
        String code = c.mState.getLatestSmsCode(s(p, "m"));
        if (code == null || !code.equals(s(p, "c"))) throw new Fail(0, "验证码错误");
        if (s(p, "p").isEmpty() || !s(p, "p").equals(s(p, "cp"))) throw new Fail(0, "两次密码输入不一致");
        return p;
    }

    private static Object forgotPassword(Call c) {
        JsonObject p = checkCode(c);
        JsonObject u = c.mState.userByPhone(s(p, "m"));
        if (u == null) {
            String phone = s(p, "m");
            u = c.mState.add("users", obj("phone", phone, "nickName", "用户" + phone.substring(phone.length() - 4),
                    "avatar", "img/avatar-new.png", "createTime", now()));
        }
        u.addProperty("password", s(p, "p"));
        return Call.msg("密码设置成功");
    }

    private static Object bindMobile(Call c) {
        JsonObject me = c.me();
        JsonObject p = checkCode(c);
        JsonObject other = c.mState.userByPhone(s(p, "m"));
        if (other != null && other != me) throw new Fail(0, "该手机号已被绑定");
        me.addProperty("phone", s(p, "m"));
        me.addProperty("password", s(p, "p"));
        return Call.msg("绑定成功");
    }

    private static Object editPersonInfo(Call c) {
        JsonObject u = c.me();
        if (l(c.mReq, "sex") > 0) u.addProperty("sex", l(c.mReq, "sex"));
        if (c.mReq.has("personalizedSign")) u.addProperty("personalizedSign", c.str("personalizedSign"));
        int y = i(c.mReq, "birthdayYear"), m = i(c.mReq, "birthdayMonth"), d = i(c.mReq, "birthdayDay");
        if (y > 0 && m > 0 && d > 0) u.addProperty("birthday", String.format("%04d-%02d-%02d", y, m, d));
        return Call.msg("保存成功");
    }
}
