package com.ag.delicious.model.common;

/**
 * The server's response envelope: code > 0 is success, -10 means not logged in, and data is the
 * payload.
 */
public class CommonRes<T> {
    // 状态码
    private int code;
    // 提示信息
    private String message;
    // 数据
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
