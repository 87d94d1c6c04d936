package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

/**
 * One item of the private chat box: its kind, who it is from, its id, its sending state and time,
 * and the tag the sender marks it with.
 */
public interface IMessageBundle {
    MESSAGEBOXTYP getMessageType();

    MESSAGEFROMTYPE getMessageFrom();

    String getMessageId();

    MESSAGEBOXSTATUS getMessageStatus();

    void setMessageStatus(MESSAGEBOXSTATUS status);

    long getSendTime();

    void setTag(String tag);
}
