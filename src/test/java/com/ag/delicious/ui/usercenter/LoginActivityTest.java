/*
 * Drives LoginActivity through Robolectric in four ways: reaching it from the home screen's login
 * gate, phone-and-password sign-in, the input checks and a wrong password, and WeChat sign-in,
 * which a system property switches on. A final case has the profile screen reopen login when the
 * backend rejects the stored token. Each success is checked in three places: the activity's result
 * code, what DataHelper stores, and the backend's record of which user the token belongs to.
 * typeAndLogin is shared by the phone cases, while mBackend and the open, tap, waitFor and
 * lastToast helpers come from AppTest.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.utils.helper.DataHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10, 11 and 14: phone and WeChat log in, the login gate and the -10 session end. */
public class LoginActivityTest extends AppTest {

    /**
     * Clears the WeChat openid property after each test, so any later test starts with the
     * property unset, which the first tap in weChatSignInLogsInThroughWeChatLogin relies on.
     */
    @After
    public void clearWeChat() {
        System.clearProperty("stubs.wechat.openid");
    }

    /**
     * Opens a fresh LoginActivity with the given intent, fills both fields and taps login. It
     * returns right after the tap, so callers must wait or settle before checking any result.
     */
    private LoginActivity typeAndLogin(Intent intent, String phone, String pwd) {
        LoginActivity login = open(LoginActivity.class, intent);
        ((TextView) login.findViewById(R.id.layout_et_mobile)).setText(phone);
        ((TextView) login.findViewById(R.id.layout_et_pwd)).setText(pwd);
        tap(login.findViewById(R.id.layout_login));
        return login;
    }

    @Test
    public void gateOpensLoginWhoseSuccessStoresTheLoginAndReloadsTheMenu() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The home avatar (found before the menu's one of the same id).
        tap(main.findViewById(R.id.layout_img_head));
        // Robolectric's getNextStartedActivityForResult removes the intent it returns, so the gate
        // is read once and kept.
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), gate.intent.getComponent().getClassName());
        assertEquals(1, gate.requestCode);

        LoginActivity login = typeAndLogin(gate.intent, "13800000001", "123456");
        // The login request completes asynchronously, and the activity finishing is the sign that
        // it succeeded.
        waitFor(login::isFinishing);
        assertEquals(777, shadowOf(login).getResultCode());
        assertEquals("13800000001", DataHelper.getInstance().getLoginRes().getPhone());
        assertEquals(DataHelper.getInstance().getLoginRes().getToken(), DataHelper.getInstance().getToken());
        // Checks that the stored token is one the backend maps to the user with sid 1, the account
        // whose phone was typed.
        assertEquals(1L, mBackend.getState().userByToken(DataHelper.getInstance().getToken()).get("sid").getAsLong());
        // ReLoginEvent(true): MainActivity fills the side menu from the user centre.
        TextView name = main.findViewById(R.id.layout_tv_name);
        // The side menu is filled by a later user-centre call, so the nickname is polled rather
        // than read at once.
        waitFor(() -> "小厨娘".equals(name.getText().toString()));
    }

    @Test
    public void appChecksAndWrongPasswordToastAndStoreNothing() {
        // Each row holds phone, password and expected toast: an empty phone, a five-digit phone,
        // then a valid phone with an empty password.
        String[][] cases = {{"", "123456", "请输入手机号"}, {"12345", "123456", "请输入正确手机号"},
                {"13800000001", "", "请输入密码"}};
        for (String[] c : cases) {
            LoginActivity login = typeAndLogin(new Intent(), c[0], c[1]);
            // settle lets the main looper run, so the toast raised by the click is shown before it
            // is read.
            settle();
            assertEquals(c[2], lastToast());
            assertFalse(login.isFinishing());
        }
        // No request went out: no request's progress dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());
        // The right phone with a wrong password does send a request; the rejection toast appears,
        // nothing is stored, and the token stays an empty string.
        LoginActivity login = typeAndLogin(new Intent(), "13800000001", "654321");
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(DataHelper.getInstance().getLoginRes());
        assertTrue(DataHelper.getInstance().getToken().isEmpty());
    }

    @Test
    public void weChatSignInLogsInThroughWeChatLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.layout_wechat));
        // With no openid property set, the WeChat tap stops at once with the not-installed toast.
        assertEquals("尚未安装微信", lastToast());

        // Once the openid is set, the second tap completes, and the backend resolves this openid
        // to the user with sid 4 and a default nickname.
        System.setProperty("stubs.wechat.openid", "wx-openid-4");
        tap(login.findViewById(R.id.layout_wechat));
        waitFor(login::isFinishing);
        assertEquals(777, shadowOf(login).getResultCode());
        assertEquals("微信用户", DataHelper.getInstance().getLoginRes().getNickName());
        assertEquals(4L, mBackend.getState().userByToken(DataHelper.getInstance().getToken()).get("sid").getAsLong());
    }

    @Test
    public void endedSessionAnswersMinusTenAndMainOpensLoginOnTop() {
        // loginAs stores a known token before MainActivity opens, so its menu loads as user 1.
        loginAs("token-user1");
        MainActivity main = open(MainActivity.class, new Intent());
        // Lets the menu's loading finish before the token is swapped.
        settle();
        // The session ends: the stored token is one the stand-in no longer knows.
        DataHelper.getInstance().setToken("token-ended");
        // The side menu's avatar opens the profile, whose user-centre call answers -10.
        tap(main.findViewById(R.id.layout_main_menu).findViewById(R.id.layout_img_head));
        // The profile intent is taken from MainActivity's started intents and opened by hand,
        // because Robolectric records the start but does not launch the screen.
        UserInfoActivity info = open(UserInfoActivity.class, nextStarted(main));
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand out the popped intent. Polling a second time would lose it, because each call
        // removes what it returns.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(info).getNextStartedActivityForResult()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].intent.getComponent().getClassName());
        assertEquals(1, next[0].requestCode);
    }
}
