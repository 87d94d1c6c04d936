package com.garrora.xes.app.message.event;

/**
 * Posted when the count of unread messages changed: the new total, or -1 when the receiver
 * should ask for it again.
 */
public class RefreshUnreadMessage {
    public final int totalMessage;

    public RefreshUnreadMessage(int totalMessage) {
        this.totalMessage = totalMessage;
    }
}
