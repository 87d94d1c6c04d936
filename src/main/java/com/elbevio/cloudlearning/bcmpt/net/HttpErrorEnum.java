package com.elbevio.cloudlearning.bcmpt.net;

/** The kinds of request failure that are not the server's own business codes. */
public enum HttpErrorEnum {
    SERVER_ERROR(HttpError.CODE_SERVER_ERROR, HttpError.MESSAGE_SERVER_ERROR),
    PARAMS_ERROR("-1002", "数据解析错误"),
    NETWORK_CONNECT("-1003", "网络连接失败，请检查网络"),
    NETWORK_TIMEOUT("-1004", "网络连接超时，请稍后重试"),
    UNKNOWN("-1000", "未知错误");

    private final String code;
    private final String message;

    HttpErrorEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
