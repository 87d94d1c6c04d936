package com.garrora.xol.base.nim.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * The chat kit's model of one IM message: the SDK message it wraps. A message is wrapped anew for each event
 * (sent, status changed, fetched), so two infos are equal when they hold the same message (its uuid).
 */
public class IMMessageInfo implements Serializable {
    private final IMMessage message;

    public IMMessageInfo(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IMMessageInfo)) {
            return false;
        }
        IMMessage other = ((IMMessageInfo) o).message;
        if (message == null || other == null) {
            return message == other;
        }
        return message.getUuid() != null && message.getUuid().equals(other.getUuid());
    }

    @Override
    public int hashCode() {
        return message == null || message.getUuid() == null ? 0 : message.getUuid().hashCode();
    }
}
