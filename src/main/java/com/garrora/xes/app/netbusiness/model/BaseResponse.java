package com.garrora.xes.app.netbusiness.model;

import java.io.Serializable;

/**
 * The envelope of the app's API answers: {"status": "0", "msg": "...", "data": {...}}.
 * status "0" is success; any other status is a business error described by msg.
 */
public class BaseResponse<T> implements Serializable {
    private String status;
    private String msg;
    private T data;
    /** True for an answer served from the network cache (NetCacheInterceptor adds it). */
    public boolean isNetCache;
    /** The server's x-request-id of this answer. */
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** status as a number; -1 when it is missing or not a number. */
    public int getStatusCode() {
        if (status == null) {
            return -1;
        }
        try {
            return Integer.parseInt(status.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** True for an answer served from the network cache (the common/ktx request helpers ask it this way). */
    public boolean isNetCache() {
        return isNetCache;
    }

    public boolean isSuccess() {
        return "0".equals(status);
    }

    @Override
    public String toString() {
        return "BaseResponse{status=" + status + ", msg=" + msg + ", data=" + data + "}";
    }
}
