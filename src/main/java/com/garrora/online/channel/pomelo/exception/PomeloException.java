package com.garrora.online.channel.pomelo.exception;

/**
 * A request could not be sent on the pomelo connection (not connected, bad route).
 */
public class PomeloException extends Exception {

    public PomeloException(String message) {
        super(message);
    }
}
