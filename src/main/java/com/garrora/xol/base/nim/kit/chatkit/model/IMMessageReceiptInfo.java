package com.garrora.xol.base.nim.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.MessageReceipt;

/** The chat kit's model of a read receipt of the other side of a P2P chat. */
public class IMMessageReceiptInfo {
    private final MessageReceipt receipt;

    public IMMessageReceiptInfo(MessageReceipt receipt) {
        this.receipt = receipt;
    }

    public MessageReceipt getReceipt() {
        return receipt;
    }
}
