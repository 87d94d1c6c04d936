package com.garrora.user.fusion.entity;

/**
 * Why an account request failed: the server's (or the client's) error code and the message to show.
 */
public class TalAccErrorMsg {
    private final int code;
    private final String msg;

    public TalAccErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "TalAccErrorMsg{code=" + code + ", msg='" + msg + "'}";
    }
}
