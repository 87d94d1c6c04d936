package com.garrora.xes.app.download.exception;

/** The file to download has no http(s) url. */
public class IllegalURLException extends Exception {

    public IllegalURLException() {
        super("illegal url");
    }
}
