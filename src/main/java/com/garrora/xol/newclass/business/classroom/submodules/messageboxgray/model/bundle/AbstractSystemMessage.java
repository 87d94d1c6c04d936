/*
 * Holds the fields every system notice shares and answers the message box's queries from them;
 * concrete subclasses supply the notice text and sender type. Unlike the excitation base, it has
 * no setter for relativeTime, so that value is set through the public field.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageSystem;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.SystemMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;

/**
 * Base of the message box's system notices, shown in the system row. A notice is a system
 * message unless a subclass sets another type, and is never aggregated with others.
 */
public abstract class AbstractSystemMessage implements IMessageSystem {
    /**
     * getMessageType returns this field as is. A subclass changes the reported type by assigning
     * it, for example in its constructor.
     */
    public MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_SYSTEM;
    public MESSAGEBOXSTATUS messageStatus;
    public String messageId;
    public long sendTime;
    public int relativeTime;

    @Override
    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }

    @Override
    public MESSAGEBOXSTATUS getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MESSAGEBOXSTATUS messageStatus) {
        this.messageStatus = messageStatus;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public int getRelativeTime() {
        return relativeTime;
    }

    @Override
    public int getItemType() {
        // Fixed whatever messageType says, so a subclass that sets another type is still drawn in
        // the system row.
        return SystemMessageHolder.SYSTEM_VIEW_TYPE;
    }

    @Override
    public String getAggregationKey() {
        return null;
    }
}
