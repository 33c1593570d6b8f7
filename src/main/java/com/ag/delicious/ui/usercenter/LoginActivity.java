/*
 * Signs the user in with mobile and password or through WeChat third-party login. On success it
 * stores the token and LoginRes in DataHelper and closes the page. Stored login info is cleared
 * each time process runs. Password login sends a LoginRSA JSON payload in the same way
 * ForgetPwdActivity does. The WeChat callback hands a LoginReq to mHandler, which calls
 * wechatLogin. onActivityResult handles request 1 (password reset) and request 2 (mobile binding).
 * onBackListener reports the outcome both as a result code and as a ReLoginEvent.
 */
package com.ag.delicious.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;

import com.ag.common.date.DateUtil;
import com.ag.common.encode.AGEncryptUtil;
import com.ag.common.helper.BundleHelper;
import com.ag.common.pattern.PatternUtil;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.ReLoginEvent;
import com.ag.delicious.model.usercenter.ForgetPwdRes;
import com.ag.delicious.model.usercenter.LoginRSA;
import com.ag.delicious.model.usercenter.LoginReq;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.model.usercenter.MobileLoginReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.DataHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.ag.share.tplogin.AGThirdLogin;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.layout_img_top)
    ImageView mLayoutImgTop;
    @BindView(R.id.layout_et_mobile)
    EditText mLayoutEtMobile;
    @BindView(R.id.layout_et_pwd)
    EditText mLayoutEtPwd;
    @BindView(R.id.layout_tv_forget)
    TextView mLayoutTvForget;
    @BindView(R.id.layout_login)
    RoundTextView mLayoutLogin;
    @BindView(R.id.layout_wechat)
    LinearLayout mLayoutWechat;

    /**
     * Set true only after a login result is stored, and false on request errors. onBackListener
     * turns it into the result code and the event payload.
     */
    private boolean mLoginSuccess = false;
    /**
     * Kept so that a later bind result (request 2) can attach the phone number to this login and
     * store it again.
     */
    LoginRes mLoginRes = null;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPageView() {
        setStatusBarTranslucent();
    }

    @Override
    protected void initPageViewListener() {
        mLayoutTvForget.setOnClickListener(mDoubleClickListener);
        mLayoutLogin.setOnClickListener(mDoubleClickListener);
        mLayoutWechat.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        //每次进入登录页面，清空登录信息
        DataHelper.getInstance().clearLoginInfo();
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_tv_forget:
                //忘记密码
                ForgetPwdActivity.showActivity(this, 1, true);
                break;
            case R.id.layout_login:
                //登录
                login();
                break;
            case R.id.layout_wechat:
                //微信登录
                wxLogin();
                break;
        }
    }

    //登录
    private void login() {
        String mobile = mLayoutEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(PatternUtil.checkMobile(mobile))) {
            toast("请输入正确手机号");
            return;
        }
        String pwd = mLayoutEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }

        // The payload carries the mobile, the password, the current time from DateUtil and a
        // random UUID. It is serialized with Gson and encoded before being wrapped as
        // MobileLoginReq.code.
        LoginRSA rsa = new LoginRSA();
        rsa.setM(mobile);
        rsa.setP(pwd);
        rsa.setT(String.valueOf(DateUtil.getChinaTimeMillis()));
        rsa.setR(UUID.randomUUID().toString());
        String json = new Gson().toJson(rsa);
        json = AGEncryptUtil.encryptBASE64(json);
        MobileLoginReq req = new MobileLoginReq();
        req.setCode(json);
        ServiceFactory.getInstance().getRxUserHttp().mobileLogin(req,
                new ProgressSubscriber<>(res -> setLoginResult(res), message -> {
                    mLoginSuccess = false;
                    toast(message);
                }, mContext));
    }

    /**
     * A null response is ignored and leaves the page open. Otherwise the token and LoginRes are
     * stored before backActivity, so the success flag is already set when the page closes.
     */
    private void setLoginResult(LoginRes res) {
        if (res == null) {
            return;
        }

        this.mLoginRes = res;
        DataHelper.getInstance().setToken(res.getToken());
        DataHelper.getInstance().setLoginRes(res);
        mLoginSuccess = true;
        backActivity();
    }

    //微信登录
    private void wxLogin() {
        // Passes Wechat.NAME so AGThirdLogin signs in through WeChat. Success copies the returned
        // openid, unionid, token and profile fields into a LoginReq.
        AGThirdLogin.getInstance().tpLogin(this, Wechat.NAME, new AGThirdLogin.IAGTPLogin(){

            @Override
            public void onLoginSuccess(AGThirdLogin.tpLoginParams loginParams) {
                LoginReq req = new LoginReq();
                req.setOpenid(loginParams.getOpenid());
                req.setUnionid(loginParams.getUnionid());
                req.setToken(loginParams.getToken());
                req.setHeadimg(loginParams.getHeadimgurl());
                req.setNickname(loginParams.getNickname());
                req.setSex(loginParams.getSex());

                //交给主线程的Handler发起登录请求
                Message message = new Message();
                // what = 1 is the only message mHandler acts on, and "Key_1" is the key it reads
                // the request from.
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putParcelable("Key_1", req);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

            @Override
            public void onLoginFail(int code, String message) {
                // Code 0 shows a "WeChat not installed" toast and code 2 shows the given message;
                // any other code is ignored without a toast.
                if(code == 0){
                    toast("尚未安装微信");
                }else if(code == 2){
                    toast(message);
                }
            }
        });
    }

    /**
     * The no-argument constructor ties this Handler to the looper of the thread that creates the
     * activity, so wechatLogin starts on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if(msg.getData() != null){
                    LoginReq req = BundleHelper.getBundleParcelable(msg.getData(), "Key_1", getClass());
                    ServiceFactory.getInstance().getRxUserHttp().wechatLogin(req,
                            new ProgressSubscriber<>(res -> setLoginResult(res), message -> {
                                mLoginSuccess = false;
                                toast(message);
                            }, mContext));
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with Update_Success puts the returned mobile and password into the fields and
        // calls login(), so a reset leads straight into sign-in. Request 2 with Update_Success and
        // data attaches the phone to mLoginRes. Any other request-2 result clears the stored login
        // info.
        if(requestCode == 1 && resultCode == ParamConfig.Update_Success){
            //忘记密码
            if(data == null){
                return;
            }else{
                ForgetPwdRes res = data.getParcelableExtra("Key_Object");
                if(res == null){
                    return;
                }

                mLayoutEtMobile.setText(res.getMobile());
                mLayoutEtPwd.setText(res.getPwd());
                //登录
                login();
            }
        }else if(requestCode == 2 && resultCode == ParamConfig.Update_Success && data != null){
            //绑定手机号码
            ForgetPwdRes res = data.getParcelableExtra("Key_Object");
            if(res == null){
                return;
            }

            // The bind branch does nothing without an earlier login result. Otherwise it copies
            // the mobile into it, stores it, marks success and closes.
            if(mLoginRes == null){
                return;
            }

            mLoginRes.setPhone(res.getMobile());
            DataHelper.getInstance().setToken(mLoginRes.getToken());
            DataHelper.getInstance().setLoginRes(mLoginRes);
            mLoginSuccess = true;
            backActivity();
        } else if (requestCode == 2) {
            //清空登录信息
            DataHelper.getInstance().clearLoginInfo();
        }
    }

    @Override
    public void onBackListener() {
        super.onBackListener();

        // Callers waiting on a result see Login_Success or Login_Fail. The ReLoginEvent carries
        // the same flag to subscribers on the default EventBus.
        setResult(mLoginSuccess ? ParamConfig.Login_Success : ParamConfig.Login_Fail);

        ReLoginEvent event = new ReLoginEvent(mLoginSuccess);
        EventBus.getDefault().post(event);
    }
}
