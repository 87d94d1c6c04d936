package com.garrora.xol.newclass.online.aiservice.websocket;

/**
 * A connection to the AI (speech recognition) service: whether it is open, audio or text sent to it, and its end.
 */
public interface IAIService {

    boolean isOpen();

    void send(byte[] bytes);

    void send(String text);

    void destroy();
}
