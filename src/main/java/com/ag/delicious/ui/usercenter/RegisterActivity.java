/*
 * Shows the registration screen, which holds mobile, code, password and repeat-password inputs
 * plus get-code, register and back controls. BaseActivity drives the setup: it takes the layout
 * ID, then sets up views, wires listeners and finally calls process. All three clickable views
 * share one double-click listener.
 */
package com.ag.delicious.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.delicious.R;
import com.ag.delicious.ui.common.BaseActivity;
import com.flyco.roundview.RoundTextView;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * 手机号码
     */
    @BindView(R.id.layout_et_mobile)
    EditText mLayoutEtMobile;
    /**
     * 验证码
     */
    @BindView(R.id.layout_tv_get_code)
    TextView mLayoutTvGetCode;
    /**
     * 验证码
     */
    @BindView(R.id.layout_et_code)
    EditText mLayoutEtCode;
    /**
     * 密码
     */
    @BindView(R.id.layout_et_pwd)
    EditText mLayoutEtPwd;
    /**
     * 重复密码
     */
    @BindView(R.id.layout_et_pwd2)
    EditText mLayoutEtPwd2;
    /**
     * 注册
     */
    @BindView(R.id.layout_login)
    RoundTextView mLayoutLogin;
    /**
     * 返回
     */
    @BindView(R.id.layout_back)
    LinearLayout mLayoutBack;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initPageView() {
        setStatusBarTranslucent();
    }

    @Override
    protected void initPageViewListener() {
        // All three taps reach setOnDoubleClickListener below, which acts only on the back view;
        // get-code and register taps get just the superclass handling.
        mLayoutTvGetCode.setOnClickListener(mDoubleClickListener);
        mLayoutLogin.setOnClickListener(mDoubleClickListener);
        mLayoutBack.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        // The base handling runs for every view before the switch picks out an ID.
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_back:
                backActivity();
                break;
        }
    }
}
