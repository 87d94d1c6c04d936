/*
 * Mutable model of one emoji chat message, read through IEmojiChatMessage and filled by its
 * setters. It holds the emoji id and name, the sender as a UserBundle, the source type, message
 * id, send time, subtype and a tag. The type defaults to the emoji type and the status starts at
 * start-send, so a new bundle reports start-send until setMessageStatus moves it on. The sender is
 * set only through setmUser, and send time only through setmSendTime.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.IUser;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

public class EmojiMessageBundle implements IEmojiChatMessage {
    /**
     * Default type; setMessageType can overwrite it, after which getMessageType reports the new
     * value.
     */
    private MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_EMOJI;
    /**
     * Initial status is start-send rather than success; setMessageStatus is the only way to change
     * it.
     */
    private MESSAGEBOXSTATUS messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND;
    private MESSAGEFROMTYPE messageFromType;
    private UserBundle mUser;
    private String emojiId;
    private String emojiName;
    /**
     * Empty by default, so getTag never returns null unless null is passed to setTag.
     */
    private String tag = "";
    private String messageId;
    private long mSendTime;
    private String messageSubType;

    @Override
    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    @Override
    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    @Override
    public IUser getUser() {
        // Returns the UserBundle typed as IUser; null until setmUser is called.
        return mUser;
    }

    @Override
    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }

    @Override
    public MESSAGEFROMTYPE getMessageFrom() {
        return messageFromType;
    }

    @Override
    public MESSAGEBOXSTATUS getMessageStatus() {
        return messageStatus;
    }

    @Override
    public void setMessageStatus(MESSAGEBOXSTATUS status) {
        this.messageStatus = status;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public long getSendTime() {
        return mSendTime;
    }

    public void setMessageType(MESSAGEBOXTYP messageType) {
        this.messageType = messageType;
    }

    public void setMessageFromType(MESSAGEFROMTYPE messageFromType) {
        this.messageFromType = messageFromType;
    }

    /**
     * Sole setter for the sender; the stored object is the caller's instance, so later changes to
     * it show through getUser.
     */
    public void setmUser(UserBundle mUser) {
        this.mUser = mUser;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Feeds getSendTime; it stays 0 until this setter runs.
     */
    public void setmSendTime(long mSendTime) {
        this.mSendTime = mSendTime;
    }

    public String getTag() {
        return tag;
    }

    public String getMessageSubType() {
        return messageSubType;
    }

    public void setMessageSubType(String messageSubType) {
        this.messageSubType = messageSubType;
    }

    @Override
    public String toString() {
        // Single-quotes string fields and prints the others bare; a null string shows as 'null',
        // and mUser uses UserBundle.toString.
        return "EmojiMessageBundle{" +
                "messageType=" + messageType +
                ", messageStatus=" + messageStatus +
                ", messageFromType=" + messageFromType +
                ", mUser=" + mUser +
                ", emojiId='" + emojiId + '\'' +
                ", emojiName='" + emojiName + '\'' +
                ", tag='" + tag + '\'' +
                ", messageId='" + messageId + '\'' +
                ", mSendTime=" + mSendTime +
                ", messageSubType='" + messageSubType + '\'' +
                '}';
    }
}
