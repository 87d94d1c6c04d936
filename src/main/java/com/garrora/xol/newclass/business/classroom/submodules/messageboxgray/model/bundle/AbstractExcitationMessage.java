/*
 * Holds the fields every excitation notice shares and answers the message box's queries from them.
 * Subclasses such as ExcitationMessageBundle add the text and the excitation type. The fields are
 * public and also have setters, so a notice can be filled directly or have its status and times
 * updated later.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageExcitation;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.ExcitationMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

/**
 * Base of the message box's excitation (incentive) notices, shown in the excitation row; a
 * playback stamps them with the play time at which they are replayed.
 */
public abstract class AbstractExcitationMessage implements IMessageExcitation {
    /**
     * Defaults to the excitation type, but the field is public, so a subclass or caller can
     * overwrite it; getMessageType reports whatever it holds.
     */
    public MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_EXCITATION;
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

    public void setRelativeTime(int relativeTime) {
        this.relativeTime = relativeTime;
    }

    /**
     * Sent by the class, not by a person.
     */
    @Override
    public MESSAGEFROMTYPE getMessageFromType() {
        return null;
    }

    @Override
    public int getItemType() {
        // The row kind comes from this constant, not from messageType. Even if messageType is
        // changed, the notice still lands in the excitation row.
        return ExcitationMessageHolder.EXCITATION_VIEW_TYPE;
    }

    @Override
    public String getAggregationKey() {
        return null;
    }
}
