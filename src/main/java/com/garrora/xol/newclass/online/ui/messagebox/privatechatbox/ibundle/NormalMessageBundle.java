/*
 * Mutable model of one plain text chat message, read through INormalChatMessage and filled by its
 * setters. It holds the text content, the sender as a UserBundle, the source type, message id,
 * send time, subtype and a tag. The type defaults to the normal type and the status to start-send,
 * and the status moves only through setMessageStatus. Content, sender and send time each have
 * exactly one setter, the ones prefixed with m.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.IUser;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

public class NormalMessageBundle implements INormalChatMessage {


    private MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL;
    /**
     * Begins at start-send rather than success; setMessageStatus is the only way to move it.
     */
    private MESSAGEBOXSTATUS messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND;
    private MESSAGEFROMTYPE messageFromType;
    private UserBundle mUser;
    private String mContent;
    /**
     * Empty by default, so getTag returns "" instead of null until setTag is called.
     */
    private String tag = "";
    private String messageId;
    private long mSendTime;
    private String messageSubType;

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public IUser getUser() {
        // Returns the UserBundle typed as IUser; null until setmUser runs.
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

    public void setmUser(UserBundle mUser) {
        this.mUser = mUser;
    }

    /**
     * Sole setter for the text that getContent returns; it stays null if never called.
     */
    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Feeds getSendTime; the value stays 0 until set.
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
        // Single-quotes string fields and prints the others bare; a null string prints as 'null',
        // and mUser goes through UserBundle.toString.
        return "NormalMessageBundle{" +
                "messageType=" + messageType +
                ", messageStatus=" + messageStatus +
                ", messageFromType=" + messageFromType +
                ", mUser=" + mUser +
                ", mContent='" + mContent + '\'' +
                ", tag='" + tag + '\'' +
                ", messageId='" + messageId + '\'' +
                ", mSendTime=" + mSendTime +
                ", messageSubType='" + messageSubType + '\'' +
                '}';
    }
}
