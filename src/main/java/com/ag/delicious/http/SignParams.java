/*
 * A generic bean for one signed request. T is the payload type held in data, and the other fields
 * are strings set by the caller. It computes nothing itself, so vc has to be filled in after data,
 * time, token and version hold their final values.
 */
package com.ag.delicious.http;

/**
 * The signed request envelope: the payload under data, and vc, the MD5 over data, time, token and
 * version.
 */
public class SignParams<T> {
    private T data;
    private String time;
    private String vc;
    private String platform;
    private String token;
    private String version;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVc() {
        return vc;
    }

    public void setVc(String vc) {
        this.vc = vc;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
