/*
 * System notice row holding a text, a send time and the system type, with status fixed at success.
 * The text sits in a public field set by setmSystemContent, while getContent returns null. The
 * source type and message id are null, and setMessageStatus and setTag do nothing, so the status
 * stays success.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

public class SystemMessageBundle implements ISystemMessageBundle {

    /**
     * 系统消息
     */
    private MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_SYSTEM;
    /**
     * Public, so the text can be read here directly, since getContent does not return it.
     */
    public String mSystemContent;
    /**
     * Fixed at success, because setMessageStatus ignores its argument.
     */
    private MESSAGEBOXSTATUS messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
    private long sendTime;


    @Override
    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }

    @Override
    public MESSAGEBOXSTATUS getMessageStatus() {
        return messageStatus;
    }

    @Override
    public long getSendTime() {
        return sendTime;
    }

    public void setMessageType(MESSAGEBOXTYP messageType) {
        this.messageType = messageType;
    }

    public void setmSystemContent(String mSystemContent) {
        this.mSystemContent = mSystemContent;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "SystemMessageBundle{" +
                "messageType=" + messageType +
                ", mSystemContent='" + mSystemContent + '\'' +
                ", messageStatus=" + messageStatus +
                ", sendTime=" + sendTime +
                '}';
    }

    /**
     * Returns null whatever setmSystemContent stored.
     */
    @Override
    public String getContent() {
        return null;
    }

    @Override
    public MESSAGEFROMTYPE getMessageFrom() {
        return null;
    }

    @Override
    public String getMessageId() {
        return null;
    }

    /**
     * Ignores the argument; getMessageStatus keeps returning success.
     */
    @Override
    public void setMessageStatus(MESSAGEBOXSTATUS status) {

    }

    @Override
    public void setTag(String tag) {

    }
}
