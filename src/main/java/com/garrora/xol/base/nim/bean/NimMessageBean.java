/*
 * Mutable holder that wraps one IMMessage, with no logic beyond getting and setting it.
 */
package com.garrora.xol.base.nim.bean;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimMessageBean {
    IMMessage imMessage;

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
