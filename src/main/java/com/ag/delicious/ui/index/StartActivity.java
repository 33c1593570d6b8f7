/*
 * Splash screen that shows a full-screen launch image, waits two seconds, then tries to restore
 * the saved login before moving to MainActivity. autoLogin skips the network when no token is
 * stored; otherwise it sends the token, keeps the returned login on success, and clears stored
 * login data on a null result or an error. toMainActivity saves the token and login response only
 * when mLoginRes is set, then opens the main screen. For request code 2, onActivityResult either
 * updates the phone number and continues, or drops the login and continues logged out.
 */
package com.ag.delicious.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.ag.common.image.ImageUtils;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceConfig;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.SystemConfigRes;
import com.ag.delicious.model.usercenter.AutoLoginReq;
import com.ag.delicious.model.usercenter.ForgetPwdRes;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StartActivity extends BaseActivity {
    @BindView(R.id.layout_img_launch)
    ImageView mLayoutImgLaunch;
    /**
     * Set only by a non-null auto-login result; onActivityResult may change its phone number or
     * reset it to null.
     */
    private LoginRes mLoginRes;
    /**
     * Kept so that onDestroy can cancel the pending timer.
     */
    private Subscription mTimerSubscription;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected void initPageView() {
        //全屏设置，隐藏窗口所有装饰
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mLayoutImgLaunch.setImageDrawable(ImageUtils.getImageBackground(this, R.raw.img_launch));
    }

    @Override
    protected void initPageViewListener() {

    }

    @Override
    protected void process(Bundle savedInstanceState) {
        // Emits once after 2000 ms. Observing on the main thread makes autoLogin and the
        // navigation that follows run on the UI thread.
        mTimerSubscription = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        autoLogin();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the timer fires cancels the auto-login and the move to main.
        mTimerSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Stores the system config and, when it names a non-empty server URL, replaces Base_Url and
     * rebuilds the HTTP setup before logging in. Both the success and error callbacks continue to
     * autoLogin, so a failed config request does not stop startup.
     */
    private void initCommonConfig() {
        ServiceFactory.getInstance().getRxCommonHttp().getSystemConfig(new ProgressSubscriber<SystemConfigRes>(res -> {
            if (res != null) {
                DataHelper.getInstance().setSystemConfig(res);

                if (!TextUtils.isEmpty(res.getServerUrl())) {
                    ServiceConfig.Base_Url = res.getServerUrl();
                    MyApplication.getInstance().initHttpUtils();
                }
            }

            autoLogin();
        }, throwable -> {
            autoLogin();
        }, null));
    }

    private void autoLogin() {
        // A null or empty token means nobody is logged in, so no request is sent.
        if (TextUtils.isEmpty(DataHelper.getInstance().getToken())) {
            toMainActivity();
            return;
        }
        AutoLoginReq autoLoginReq = new AutoLoginReq();
        autoLoginReq.setToken(DataHelper.getInstance().getToken());
        ServiceFactory.getInstance().getRxUserHttp().autoLogin(autoLoginReq, new ProgressSubscriber<>(loginRes -> {
            // A null result is handled like a failure: stored login data is cleared and mLoginRes
            // stays null, so toMainActivity saves nothing.
            if (loginRes == null) {
                DataHelper.getInstance().clearLoginInfo();
                toMainActivity();
                return;
            }
            mLoginRes = loginRes;
            toMainActivity();
        }, throwable -> {
            DataHelper.getInstance().clearLoginInfo();
            toMainActivity();
        }, this));
    }

    private void toMainActivity() {
        // Only a restored login is saved; the stored token is replaced with the one the response
        // carries.
        if (mLoginRes != null) {
            DataHelper.getInstance().setToken(mLoginRes.getToken());
            DataHelper.getInstance().setLoginRes(mLoginRes);
        }

        launchActivity(MainActivity.class);
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //忘记密码返回结果：更新当前登录用户的手机号后进入主页
        if (requestCode == 2 && resultCode == ParamConfig.Update_Success && data != null) {
            // If the returned object or the current login is missing, the method returns without
            // navigating, so the splash stays open.
            ForgetPwdRes res = data.getParcelableExtra("Key_Object");
            if (res == null || mLoginRes == null) return;
            mLoginRes.setPhone(res.getMobile());//更新手机号
            toMainActivity();
            return;
        }

        // Reached for request code 2 whenever the update branch above did not apply, such as a
        // different result code or no data, and then continues logged out.
        if (requestCode == 2) {
            mLoginRes = null;
            DataHelper.getInstance().clearLoginInfo();
            toMainActivity();
        }
    }
}
