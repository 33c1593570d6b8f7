/*
 * Runs a form that takes a mobile number, an SMS code and a new password entered twice, and, after
 * checks, sends them as one JSON payload passed through AGEncryptUtil.encryptBASE64. The boolean
 * from showActivity picks the call: true resets the password, false binds the mobile to the
 * logged-in account. Clicks pass through the base class double-click listener to getCode,
 * forgetPwd or backActivity. A reset returns the number and password to the caller. A bind first
 * calls autoLogin to refresh the stored login, then returns only the number. The SMS countdown
 * started by getCode is stopped in onDestroy.
 */
package com.ag.delicious.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.date.DateUtil;
import com.ag.common.encode.AGEncryptUtil;
import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.KeyboardUtils;
import com.ag.common.pattern.PatternUtil;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.SmsCodeReq;
import com.ag.delicious.model.common.SmsCodeRes;
import com.ag.delicious.model.event.LoginAndBindEvent;
import com.ag.delicious.model.usercenter.AutoLoginReq;
import com.ag.delicious.model.usercenter.ForgetPwdReq;
import com.ag.delicious.model.usercenter.ForgetPwdRes;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.model.usercenter.MobileLoginReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.CountdownHelper;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码页面
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.layout_et_mobile)
    EditText mLayoutEtMobile;
    @BindView(R.id.layout_tv_get_code)
    TextView mLayoutTvGetCode;
    @BindView(R.id.layout_et_code)
    EditText mLayoutEtCode;
    @BindView(R.id.layout_et_pwd)
    EditText mLayoutEtPwd;
    @BindView(R.id.layout_et_pwd2)
    EditText mLayoutEtPwd2;
    @BindView(R.id.layout_login)
    RoundTextView mLayoutLogin;
    @BindView(R.id.layout_back)
    LinearLayout mLayoutBack;

    /**
     * Created on each successful code request, so it stays null until one succeeds; only the
     * latest instance is kept for onDestroy.
     */
    CountdownHelper mCountdownHelper;

    /**
     * Defaults to true, and that value is the fallback given to BundleHelper in initPageView, so a
     * launch without the flag behaves as a password reset.
     */
    public boolean mForgetPwd = true;

    /**
     * Puts the flag in a Bundle under "Key_Params" and nests it under "Key_Bundle". The
     * requestCode comes back to the caller's onActivityResult; LoginActivity uses 1 for the reset
     * flow.
     */
    public static void showActivity(Activity activity, int requestCode, boolean forgetPwd) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_Params", forgetPwd);
        AGActivity.showActivityForResult(activity, ForgetPwdActivity.class, requestCode, "Key_Bundle", bundle);
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initPageView() {
        setStatusBarTranslucent();
        // Must run before any click, because forgetPwd branches on this flag to choose between
        // bindMobile and forgotPassword.
        mForgetPwd = BundleHelper.getBundleBoolean(getIntent(), "Key_Params", mForgetPwd);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
    }

    @Override
    protected void initPageViewListener() {
        mLayoutTvGetCode.setOnClickListener(mDoubleClickListener);
        mLayoutLogin.setOnClickListener(mDoubleClickListener);
        mLayoutBack.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_tv_get_code:
                //获取验证码
                getCode();
                break;
            case R.id.layout_login:
                //忘记密码
                forgetPwd();
                break;
            case R.id.layout_back:
                //返回登录
                backActivity();
                break;
        }
    }

    //获取验证码
    private void getCode() {
        final String mobile = mLayoutEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }
        // A number counts as invalid when checkMobile returns an empty or null string.
        if (TextUtils.isEmpty(PatternUtil.checkMobile(mobile))) {
            toast("手机号码格式不正确");
            return;
        }
        KeyboardUtils.hideKeyboard(this);

        SmsCodeReq req = new SmsCodeReq();
        req.setPhone(mobile);
        ServiceFactory.getInstance().getRxCommonHttp().getSmsCode(req,
                new ProgressSubscriber<SmsCodeRes>(res -> {
                    // A null response returns without starting the countdown, so the code button
                    // keeps its current state.
                    if (res == null) {
                        return;
                    }

                    // The server's time value sets the countdown length. The same TextView is
                    // passed for both view arguments.
                    mCountdownHelper = new CountdownHelper(res.getTime(), mLayoutTvGetCode, mLayoutTvGetCode);
                    mCountdownHelper.startTimer();
                }, message -> {
                    // Re-enables the code button on failure so the user can ask for a code again.
                    mLayoutTvGetCode.setEnabled(true);
                    toast(message);
                }, mContext));
    }

    //忘记密码
    private void forgetPwd() {
        final String mobile = mLayoutEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(PatternUtil.checkMobile(mobile))) {
            toast("手机号码格式不正确");
            return;
        }
        final String code = mLayoutEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        final String pwd = mLayoutEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        final String pwd2 = mLayoutEtPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            toast("请输入确认密码");
            return;
        }
        // The comparison runs after trimming, so "abc " and "abc" count as equal.
        if (!pwd2.equals(pwd)) {
            toast("两次密码输入不一致");
            return;
        }

        // M, C, P and Cp carry the mobile, code, password and confirmation. T is the current time
        // from DateUtil. R is a fresh random UUID, so no two submissions send the same payload.
        final ForgetPwdReq req = new ForgetPwdReq();
        req.setM(mobile);
        req.setC(code);
        req.setP(pwd);
        req.setCp(pwd2);
        req.setT(String.valueOf(DateUtil.getChinaTimeMillis()));
        req.setR(UUID.randomUUID().toString());
        String json = new Gson().toJson(req);
        json = AGEncryptUtil.encryptBASE64(json);
        // The encoded string travels as the code field of a MobileLoginReq, the same envelope
        // LoginActivity uses for password login.
        MobileLoginReq postReq = new MobileLoginReq();
        postReq.setCode(json);

        // Bind mode reports back only after autoLogin. Reset mode returns the number and new
        // password straight away, which lets LoginActivity fill its fields and log in.
        if (!mForgetPwd) {//绑定手机号码
            ServiceFactory.getInstance().getRxUserHttp().bindMobile(postReq,
                    new ProgressSubscriber<>(res -> {
                        //调用自动登录接口，获取token、phone字段的值
                        autoLogin(req);
                    }, mContext));
        } else {
            ServiceFactory.getInstance().getRxUserHttp().forgotPassword(postReq,
                    new ProgressSubscriber<>(res -> {
                        backData(req.getM(), req.getP());
                    }, mContext));
        }
    }

    //自动登录
    private void autoLogin(ForgetPwdReq req) {
        // Sends the token already held by DataHelper. A non-null response replaces that token and
        // the stored LoginRes, and then BindMobileSuccessEvent is posted on the default EventBus.
        AutoLoginReq autoLoginReq = new AutoLoginReq();
        autoLoginReq.setToken(DataHelper.getInstance().getToken());
        ServiceFactory.getInstance().getRxUserHttp().autoLogin(autoLoginReq,
                new ProgressSubscriber<LoginRes>(res -> {
                    if (res != null) {
                        DataHelper.getInstance().setToken(res.getToken());
                        DataHelper.getInstance().setLoginRes(res);

                        LoginAndBindEvent.BindMobileSuccessEvent event = new LoginAndBindEvent.BindMobileSuccessEvent();
                        EventBus.getDefault().post(event);
                    }

                    // Runs even when the response is null, so the caller still gets the bound
                    // number. The password is null in this path.
                    backData(req.getM(), null);
                }, mContext));
    }

    /**
     * mobile is the mobile number and pwd the password, or null after a bind. LoginActivity matches
     * the result code 999.
     */
    private void backData(String mobile, String pwd) {
        ForgetPwdRes res = new ForgetPwdRes();
        res.setMobile(mobile);
        res.setPwd(pwd);
        Intent intent = new Intent();
        intent.putExtra("Key_Object", res);
        // Result code ParamConfig.Update_Success is the value LoginActivity checks before it reads
        // the "Key_Object" extra.
        ForgetPwdActivity.this.setResult(ParamConfig.Update_Success, intent);
        ForgetPwdActivity.this.finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a page that is closed before any code request has succeeded.
        if (mCountdownHelper != null) {
            mCountdownHelper.stopTimer();
        }
    }
}
