package com.elbevio.cloudlearning.bcmpt.net;

import java.io.Serializable;

/**
 * The cloud-learning API envelope. Success is told by code (or status when code is empty);
 * showMessage, message and msg carry the error text, in that order of preference.
 */
public class BaseResponse<T> implements Serializable {
    public String code;
    public String status;
    public String showMessage;
    public String message;
    public String msg;
    public T data;
    /** True for an answer served from the network cache (the xesapp NetCacheInterceptor adds it). */
    public boolean isNetCache;
}
