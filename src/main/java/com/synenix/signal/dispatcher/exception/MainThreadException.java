/*
 * Unchecked exception that carries only a detail message to callers.
 */
package com.synenix.signal.dispatcher.exception;

public class MainThreadException extends RuntimeException {
    public MainThreadException(String detailMessage) {
        super(detailMessage);
    }
}
