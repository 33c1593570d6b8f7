/*
 * Tests ForgetPwdActivity in its two modes. Resetting a password is started for result from
 * LoginActivity with request code 1. Binding a phone for a user without one is started from
 * MainActivity's head image with request code 2. requestCode reads the SMS code from mBackend's
 * state, and submit fills the code and both password boxes before tapping the button. Pages are
 * built through openPage and kept in mPages, so the @After method can destroy each one and end its
 * countdown between tests. BindListener counts the bind events posted on the default EventBus.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.widget.TextView;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.model.event.LoginAndBindEvent;
import com.ag.delicious.model.usercenter.ForgetPwdRes;
import com.ag.delicious.ui.index.MainActivity;
import com.ag.delicious.utils.helper.DataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12 and 13: reset the password and bind a phone by SMS code. */
public class ForgetPwdActivityTest extends AppTest {

    /** Counts the BindMobileSuccessEvents posted. */
    public static class BindListener {
        /**
         * The number of bind events received, read directly by the test.
         */
        int mCount;

        @Subscribe
        public void onBind(LoginAndBindEvent.BindMobileSuccessEvent event) {
            mCount++;
        }
    }

    private final List<ActivityController<ForgetPwdActivity>> mPages = new ArrayList<>();

    /** Destroying the pages stops their SMS countdowns. */
    @After
    public void destroyPages() {
        // Each controller is driven through pause, stop and destroy, in that lifecycle order.
        for (ActivityController<ForgetPwdActivity> c : mPages) c.pause().stop().destroy();
    }

    private ForgetPwdActivity openPage(Intent intent) {
        mPages.add(Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup());
        // Returns the activity of the controller just added.
        return mPages.get(mPages.size() - 1).get();
    }

    private static void type(ForgetPwdActivity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code and waits until the stand-in's outbox holds it. */
    private String requestCode(ForgetPwdActivity page, String phone) {
        type(page, R.id.layout_et_mobile, phone);
        tap(page.findViewById(R.id.layout_tv_get_code));
        waitFor(() -> mBackend.getState().getLatestSmsCode(phone) != null);
        return mBackend.getState().getLatestSmsCode(phone);
    }

    private void submit(ForgetPwdActivity page, String code, String pwd) {
        type(page, R.id.layout_et_code, code);
        type(page, R.id.layout_et_pwd, pwd);
        // Both password boxes get the same text, so only the code decides whether the submit
        // passes.
        type(page, R.id.layout_et_pwd2, pwd);
        tap(page.findViewById(R.id.layout_login));
    }

    @Test
    public void resetPasswordReturnsToLoginWhichLogsInWithTheNewOne() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.layout_tv_forget));
        ShadowActivity.IntentForResult forget = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, forget.requestCode);
        ForgetPwdActivity page = openPage(forget.intent);

        String code = requestCode(page, "13800000003");
        TextView getCode = page.findViewById(R.id.layout_tv_get_code);
        // After a code is requested, the button text ends with 秒 while it counts down, and the
        // button is disabled.
        waitFor(() -> getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isEnabled());

        submit(page, code, "abcdef");
        waitFor(page::isFinishing);
        assertEquals("abcdef", mBackend.getState().userByPhone("13800000003").get("password").getAsString());
        ShadowActivity shadow = shadowOf(page);
        // The page finishes with result code 999 and a ForgetPwdRes that holds the new password.
        assertEquals(999, shadow.getResultCode());
        ForgetPwdRes res = shadow.getResultIntent().getParcelableExtra("Key_Object");
        assertEquals("abcdef", res.getPwd());

        // The result is handed to login through its shadow by hand. Login then logs in with the
        // new password and finishes with result 777.
        shadowOf(login).receiveResult(forget.intent, shadow.getResultCode(), shadow.getResultIntent());
        waitFor(login::isFinishing);
        assertEquals(777, shadowOf(login).getResultCode());
        assertEquals("13800000003", DataHelper.getInstance().getLoginRes().getPhone());
    }

    @Test
    public void phoneChecksAndWrongCodeAreRefused() {
        ForgetPwdActivity page = openPage(new Intent());
        tap(page.findViewById(R.id.layout_tv_get_code));
        assertEquals("请输入手机号码", lastToast());
        // Ten digits starting with 2 fail the format check, and no SMS is queued.
        type(page, R.id.layout_et_mobile, "2380000000");
        tap(page.findViewById(R.id.layout_tv_get_code));
        assertEquals("手机号码格式不正确", lastToast());
        settle();
        assertTrue(mBackend.getState().getOutbox().isEmpty());

        String code = requestCode(page, "13800000003");
        // Picks a code sure to differ from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        submit(page, code.equals("000000") ? "111111" : "000000", "abcdef");
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(page.isFinishing());
        // After the refused submit, the password stays at its seeded value.
        assertEquals("123456", mBackend.getState().userByPhone("13800000003").get("password").getAsString());
    }

    @Test
    public void userWithoutPhoneIsGatedIntoBindingWhichStoresTheNewLogin() {
        loginAs("token-wechat4");
        BindListener listener = new BindListener();
        // Registered before MainActivity opens so that no bind event is missed, and unregistered
        // at the end.
        EventBus.getDefault().register(listener);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.layout_img_head));
        ShadowActivity.IntentForResult bind = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ForgetPwdActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals(2, bind.requestCode);
        ForgetPwdActivity page = openPage(bind.intent);
        // mForgetPwd false shows the page opened in bind mode.
        assertFalse(page.mForgetPwd);

        submit(page, requestCode(page, "13800000009"), "abcdef");
        waitFor(page::isFinishing);
        assertEquals("13800000009", mBackend.getState().find("users", 4).get("phone").getAsString());
        assertEquals("13800000009", DataHelper.getInstance().getLoginRes().getPhone());
        // Binding keeps the user's existing token and stores the returned login with the new
        // phone.
        assertEquals("token-wechat4", DataHelper.getInstance().getToken());
        assertEquals(1, listener.mCount);
        ForgetPwdRes res = shadowOf(page).getResultIntent().getParcelableExtra("Key_Object");
        assertEquals(999, shadowOf(page).getResultCode());
        assertEquals("13800000009", res.getMobile());
        // In bind mode the result carries the mobile but no password.
        assertNull(res.getPwd());
        EventBus.getDefault().unregister(listener);
    }
}
