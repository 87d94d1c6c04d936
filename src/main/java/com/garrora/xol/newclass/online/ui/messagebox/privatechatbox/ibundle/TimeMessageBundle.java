/*
 * Time label row for the chat list, holding a display text, a send time and the time type. The
 * source type, message id and status are all null, and the status and tag setters do nothing.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

public class TimeMessageBundle implements ITimeMessageBundle {


    /**
     * Package-private, so same-package code can reassign the type; it has no setter.
     */
    MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_TIME;
    private String mTimeContent;
    private long mSendTime;


    @Override
    public String getTime() {
        return mTimeContent;
    }

    public void setmTimeContent(String mTimeContent) {
        this.mTimeContent = mTimeContent;
    }


    @Override
    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }


    @Override
    public long getSendTime() {
        return mSendTime;
    }

    public void setmSendTime(long mSendTime) {
        this.mSendTime = mSendTime;
    }

    /**
     * Returns null, as do getMessageId and getMessageStatus, so callers must handle nulls for time
     * rows.
     */
    @Override
    public MESSAGEFROMTYPE getMessageFrom() {
        return null;
    }

    @Override
    public String getMessageId() {
        return null;
    }

    @Override
    public MESSAGEBOXSTATUS getMessageStatus() {
        return null;
    }

    @Override
    public void setMessageStatus(MESSAGEBOXSTATUS status) {

    }

    @Override
    public void setTag(String tag) {

    }
}
