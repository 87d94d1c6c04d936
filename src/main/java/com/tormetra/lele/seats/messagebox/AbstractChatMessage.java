/*
 * Holds the state shared by every chat message (type, send status, sender kind, id, send time and
 * relative time) as public fields with plain getters and setters. It also gives fixed default
 * answers for the IMessageChat members it implements: no emoji id or name, a default head image of
 * 0 and item type 101. Subclasses override the emoji getters when a message carries an emoji.
 */
package com.tormetra.lele.seats.messagebox;

import androidx.annotation.Nullable;

import com.tormetra.lele.seats.messagebox.model.IMessageChat;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

/**
 * 对话消息的抽象bean
 */
public abstract class AbstractChatMessage implements IMessageChat {

    public    MESSAGEBOXTYP messageType;
    public    MESSAGEBOXSTATUS messageStatus;
    public    MESSAGEFROMTYPE messageFromType;
    public    String messageId;
    public    long sendTime;
    /**
     * Nothing here derives this from sendTime, so callers that need it must set it themselves.
     */
    public    int relativeTime;

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getRelativeTime() {
        return relativeTime;
    }

    public void setRelativeTime(int relativeTime) {
        this.relativeTime = relativeTime;
    }

    public void setMessageStatus(MESSAGEBOXSTATUS messageStatus) {
        this.messageStatus = messageStatus;
    }

    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }

    public void setMessageType(MESSAGEBOXTYP messageType) {
        this.messageType = messageType;
    }

    public MESSAGEBOXSTATUS getMessageStatus() {
        return messageStatus;
    }

    public MESSAGEFROMTYPE getMessageFromType() {
        return messageFromType;
    }

    public void setMessageFromType(MESSAGEFROMTYPE messageFromType) {
        this.messageFromType = messageFromType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Null means the message carries no emoji; subclasses return their own value instead.
     */
    public @Nullable String getEmojiId() {
        return null;
    }

    public @Nullable String getEmojiName() {
        return null;
    }

    public int getHeadDefaultImg(){
        return 0;
    };

    @Override
    public int getItemType() {
        // Any subclass that does not override this reports item type 101.
        return 101;
    }
}
