package com.garrora.user.fusion.entity;

/**
 * An account request the user called off (for example by closing its verification step), with what was called off.
 */
public class TallAccCanceMsg {
    private final String msg;

    public TallAccCanceMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
