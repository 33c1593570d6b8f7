package com.ag.delicious.model.usercenter;

/**
 * The mobile sign-in envelope, sent as Base64 JSON. The field names are the JSON keys: m mobile,
 * p password, t timestamp, r random UUID.
 */
public class LoginRSA {
    // 手机号
    private String m;
    // 密码
    private String p;
    // 时间戳
    private String t;
    // 随机串
    private String r;

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setR(String r) {
        this.r = r;
    }
}
