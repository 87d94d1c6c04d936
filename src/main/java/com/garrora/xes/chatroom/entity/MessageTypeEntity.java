/*
 * Holds a message type code, display text that may carry spans, and its source chat room message,
 * as public fields set by the constructor.
 */
package com.garrora.xes.chatroom.entity;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 支持富文本
 */

public class MessageTypeEntity {

    public int msgType;
    public CharSequence content;
    public ChatRoomMessage chatRoomMessage;

    public MessageTypeEntity(int msgType, CharSequence content,ChatRoomMessage message) {
        super();
        this.msgType = msgType;
        this.content = content;
        this.chatRoomMessage = message;
    }
}
