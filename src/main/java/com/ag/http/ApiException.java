/*
 * Unchecked exception whose message ProgressSubscriber shows to the user as is.
 */
package com.ag.http;

/**
 * 接口业务异常：携带服务端返回的错误信息
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
