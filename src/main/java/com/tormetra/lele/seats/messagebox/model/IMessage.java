/*
 * Common contract for message box entries: each reports its kind, send status, timing and
 * identifying keys.
 */
package com.tormetra.lele.seats.messagebox.model;

/**
 * Message core interface
 *
 */

public interface IMessage {

    MESSAGEBOXTYP getMessageType();

    MESSAGEBOXSTATUS getMessageStatus();

    long getSendTime();

    String getMessageId();

    String getAggregationKey();

    int getItemType();

    int getRelativeTime();
}
