/*
 * Maps whatever stopped a download to a DownloadException carrying one of the eight transfer
 * codes; the checks run from most to least specific class, and the first match wins.
 */
package com.garrora.xes.app.download.exception;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

/**
 * Turns what made a download fail into the engine's code and message. Codes 1001-1008 are transfer failures
 * (1006/1007, TLS, make the task retry over http); 2001 unzip, 2002 diff merge and 2003 missing diff base come
 * from the task itself as DownloadException.
 */
public class ResumeTransferExceptionEngine {

    public static final int UNKNOWN = 1001;
    public static final int HTTP_ERROR = 1002;
    public static final int ILLEGAL_URL = 1003;
    public static final int TIMEOUT = 1004;
    public static final int CONNECT_ERROR = 1005;
    public static final int SSL_HANDSHAKE_ERROR = 1006;
    public static final int SSL_ERROR = 1007;
    public static final int IO_ERROR = 1008;

    /**
     * A DownloadException passes through unchanged, so the task's own 2001-2003 codes reach the
     * listener intact.
     */
    public static DownloadException handleException(Throwable e) {
        if (e instanceof DownloadException) {
            return (DownloadException) e;
        }
        // A null cause gives "unknown" and fails every instanceof test below, ending as UNKNOWN; a
        // cause with no message gives the text "null".
        String msg = e == null ? "unknown" : String.valueOf(e.getMessage());
        if (e instanceof DownloadHttpException) {
            return new DownloadException(e, HTTP_ERROR, msg);
        }
        if (e instanceof IllegalURLException) {
            return new DownloadException(e, ILLEGAL_URL, msg);
        }
        if (e instanceof SocketTimeoutException) {
            return new DownloadException(e, TIMEOUT, msg);
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new DownloadException(e, CONNECT_ERROR, msg);
        }
        // SSLHandshakeException is a subclass of SSLException and must be tested first, or
        // handshake failures would get 1007.
        if (e instanceof SSLHandshakeException) {
            return new DownloadException(e, SSL_HANDSHAKE_ERROR, msg);
        }
        if (e instanceof SSLException) {
            return new DownloadException(e, SSL_ERROR, msg);
        }
        // SSL, timeout, unknown-host and connect exceptions are all IOExceptions too, so this
        // check must stay after theirs; any other IOException, a FileNotFoundException among them,
        // gets IO_ERROR.
        if (e instanceof FileNotFoundException || e instanceof IOException) {
            return new DownloadException(e, IO_ERROR, msg);
        }
        // Reached by anything that is not an IOException or one of the engine's own exceptions,
        // such as a runtime exception.
        return new DownloadException(e, UNKNOWN, msg);
    }
}
