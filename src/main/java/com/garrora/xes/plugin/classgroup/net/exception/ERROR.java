/*
 * Integer codes that ExceptionEngine assigns to ApiException, kept apart from HTTP status codes.
 * Declaration order differs from numeric order, since 1003 follows 1004.
 */
package com.garrora.xes.plugin.classgroup.net.exception;

public class ERROR {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 超时错误
     */
    public static final int NETWORK_TIMEOUT = 1002;

    /**
     * 网络连接错误
     */
    public static final int NETWORK_CONNECT_ERROR = 1004;

    /**
     * http返回码错误
     */
    public static final int HTTP_ERROR = 1003;
}
