package com.garrora.saas.corebusiness.network.exception;

/**
 * 约定异常
 */
public class ERROR {
    /**
     * 未知错误
     */
    public static final int UNKNOWN            = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR        = 1001;
    /**
     * 网络超时
     */
    public static final int NETWORK_TIMEOUT    = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR         = 1003;
    /**
     * 无法连接服务器
     */
    public static final int NETWORK_CONNECT_ERROR = 1004;

}
