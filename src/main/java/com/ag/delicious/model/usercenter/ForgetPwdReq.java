package com.ag.delicious.model.usercenter;

/**
 * The reset-password and bind-mobile envelope: the LoginRSA keys plus c sms code and cp confirmed
 * password.
 */
public class ForgetPwdReq extends LoginRSA {
    // 验证码
    private String c;
    // 确认密码
    private String cp;

    public void setC(String c) {
        this.c = c;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }
}
