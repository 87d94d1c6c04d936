package com.garrora.xes.app.download.exception;

/** A download failure with the engine's code and message (see ResumeTransferExceptionEngine). */
public class DownloadException extends Exception {

    public final int code;
    public final String errorMsg;

    public DownloadException(Throwable cause, int code, String errorMsg) {
        super(errorMsg, cause);
        this.code = code;
        this.errorMsg = errorMsg;
    }
}
