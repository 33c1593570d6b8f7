package com.ag.delicious;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ag.controls.pullrefreshview.PullToRefreshBase;

import com.ag.delicious.http.ServiceConfig;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.usercenter.AutoLoginReq;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in per test, the app pointed at it, and the
 * process-wide singletons of earlier tests dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final String[] SINGLETONS = {
            "com.ag.delicious.http.HttpHelper", "com.ag.delicious.http.ServiceFactory",
            "com.ag.delicious.utils.helper.PayHelper", "com.ag.delicious.utils.helper.AreaHelper",
            "com.ag.delicious.utils.helper.DataHelper", "com.ag.common.image.LubanImageUtils",
            "com.ag.share.tplogin.AGThirdLogin", "com.ag.pay.wxpay.WXPayUtils", "com.ag.pay.alipay.AlipayUtils",
            "com.meiqia.core.MQMessageManager", "org.greenrobot.eventbus.EventBus"};

    protected BackendServer mBackend;

    @Before
    public void startBackend() throws Exception {
        for (String name : SINGLETONS) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                if (f.getType().getName().equals(name) && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        mBackend = BackendServer.start();
        ServiceConfig.Base_Url = mBackend.getBaseUrl();
        MyApplication.getInstance().initHttpUtils();
    }

    @After
    public void stopBackend() {
        mBackend.stop();
    }

    /**
     * Waits, bounded, for work on real threads (Rx io, OkHttp) while running the main looper, its
     * clock moving on with the wait so that delayed posts (a list's first load) run too.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued work and running requests settle: idles until nothing changes for a while. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, past the app's double-click filter. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with a seeded user's token as the splash does: auto-login, then the login is stored. */
    protected void loginAs(String token) {
        AutoLoginReq req = new AutoLoginReq();
        req.setToken(token);
        DataHelper.getInstance().setToken(token);
        ServiceFactory.getInstance().getRxUserHttp().autoLogin(req, new ProgressSubscriber<>(res -> {
            DataHelper.getInstance().setToken(res.getToken());
            DataHelper.getInstance().setLoginRes(res);
        }));
        waitFor(() -> DataHelper.getInstance().getLoginRes() != null);
    }

    /** The first TextView under root showing exactly the given text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the TextView with the given id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and drags the pull-to-refresh view up there, as a finger does. */
    protected static void pullUp(PullToRefreshBase<? extends AbsListView> view) {
        AbsListView list = view.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        float step = 20 * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, y - k * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 10 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An intent carrying the id under "Key_Params" in the "Key_Bundle" bundle, as the screens' showActivity do. */
    protected static Intent withId(Class<? extends Activity> screen, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", id);
        return new Intent(RuntimeEnvironment.application, screen).putExtra("Key_Bundle", bundle);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, opened with the intent it passed. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
