// Stand-in for the third-party (WeChat) sign-in wrapper (share service not rebuilt).
// Settings (Java system properties):
//   stubs.wechat.openid    the signed-in WeChat user's openid; without it WeChat counts as not
//                          installed and the sign-in fails with code 0.
//   stubs.wechat.nickname  optional nickname of that user.
//   stubs.wechat.avatar    optional avatar (head image) URL of that user.
package com.ag.share.tplogin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Signs in with a third-party platform and answers, asynchronously on the main thread, with the
 * identity given by the settings above.
 */
public class AGThirdLogin {

    private static AGThirdLogin instance;

    public static AGThirdLogin getInstance() {
        if (instance == null) {
            synchronized (AGThirdLogin.class) {
                if (instance == null) {
                    instance = new AGThirdLogin();
                }
            }
        }
        return instance;
    }

    private AGThirdLogin() {
    }

    /**
     * Only WeChat is asked for. Code 0: WeChat not installed.
     */
    public void tpLogin(Activity activity, String platformName, IAGTPLogin listener) {
        final String openid = System.getProperty("stubs.wechat.openid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(openid)) {
                listener.onLoginFail(0, "WeChat is not installed");
            } else {
                tpLoginParams params = new tpLoginParams();
                params.openid = openid;
                // One app only, so the union id is the open id.
                params.unionid = openid;
                params.token = "token-" + openid;
                params.nickname = System.getProperty("stubs.wechat.nickname", "");
                params.headimgurl = System.getProperty("stubs.wechat.avatar", "");
                // WeChat's "unknown" sex.
                params.sex = "0";
                listener.onLoginSuccess(params);
            }
        });
    }

    public interface IAGTPLogin {
        void onLoginSuccess(tpLoginParams loginParams);

        void onLoginFail(int code, String message);
    }

    /**
     * The signed-in user: open id, union id, access token, avatar, nickname and sex.
     */
    public static class tpLoginParams {
        private String openid;
        private String unionid;
        private String token;
        private String headimgurl;
        private String nickname;
        private String sex;

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getToken() {
            return token;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }
    }
}
