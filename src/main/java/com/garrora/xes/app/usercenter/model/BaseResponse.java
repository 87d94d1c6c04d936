package com.garrora.xes.app.usercenter.model;

/** The user-center API envelope: statusCode 0 is success, msg describes a failure. */
public class BaseResponse<T> {
    private int statusCode;
    private String msg;
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
