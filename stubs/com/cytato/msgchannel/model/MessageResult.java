/*
 * Stand-in for the live room's signalling-channel SDK (com.cytato.msgchannel, not in the tree, not served by any
 * registry): the channel's answer type.
 */
package com.cytato.msgchannel.model;

/**
 * The answer of the signalling channel to a join, leave, authentication or sent message: its code (0 success)
 * and message.
 */
public class MessageResult {
    private final int code;
    private final String msg;

    public MessageResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MessageResult{code=" + code + ", msg='" + msg + "'}";
    }
}
