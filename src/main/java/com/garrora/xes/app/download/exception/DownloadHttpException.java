package com.garrora.xes.app.download.exception;

import okhttp3.Response;

/** The server answered a download request with an unsuccessful (or empty) response. */
public class DownloadHttpException extends Exception {

    public final int httpCode;

    public DownloadHttpException(Response response) {
        super("http " + response.code() + " " + response.message() + " " + response.request().url());
        this.httpCode = response.code();
    }
}
