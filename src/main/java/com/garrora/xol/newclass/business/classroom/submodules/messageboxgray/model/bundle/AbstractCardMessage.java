package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageSystem;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.SystemMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

/**
 * The fields the message box's card messages (quick replies and rank cards) share. The gray box
 * has no card row: a card takes the system row's place and has no notice text, so its row stays
 * empty.
 */
public abstract class AbstractCardMessage implements IMessageSystem {
    public MESSAGEBOXTYP messageType;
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

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public long getSendTime() {
        return sendTime;
    }

    @Override
    public int getRelativeTime() {
        return relativeTime;
    }

    /**
     * Sent by the class, not by a person.
     */
    @Override
    public MESSAGEFROMTYPE getMessageFromType() {
        return null;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public int getItemType() {
        return SystemMessageHolder.SYSTEM_VIEW_TYPE;
    }

    @Override
    public String getAggregationKey() {
        return null;
    }
}
