package com.cytato.commonutils.network;

/**
 * A failed request of the live-room API as the app's subscribers get it: the cause and its message.
 */
public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause == null ? "unknown error" : String.valueOf(cause.getMessage()), cause);
    }
}
