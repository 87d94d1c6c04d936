package com.elbevio.cloudlearning.bcmpt.net;

/** Codes and texts of request failures. */
public class HttpError {
    public static final String CODE_SERVER_ERROR = "-1001";
    public static final String MESSAGE_SERVER_ERROR = "服务器异常，请稍后重试";
    /** The answer holds no data. */
    public static final String CODE_NO_DATA = "-1005";
    /** The account signed in on another device. */
    public static final String CODE_LOGIN_ON_ORTHER = "-1006";
}
