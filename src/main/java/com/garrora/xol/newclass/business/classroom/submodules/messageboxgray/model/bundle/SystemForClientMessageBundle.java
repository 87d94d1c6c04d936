/*
 * Message-box entry for a system notice aimed at the client. Its text lives in a public field that
 * getMessage returns and setMessage replaces. The constructor fixes the type as system-for-client
 * and the status as success, so a new bundle needs only its content set before it can be shown.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

@Deprecated
public class SystemForClientMessageBundle extends AbstractSystemMessage {
    /**
     * Text of the notice; stays null until setMessage or a direct write assigns it.
     */
    public  String mSystemContent;
    public boolean isForbidden;
    public String linkMsgId;


    public SystemForClientMessageBundle() {
        messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_SYSTEM_FOR_CLIENT;
        messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
        isForbidden = false;
        // Starts as an empty string rather than null when no linked message is set.
        linkMsgId = "";
    }

    @Override
    public String toString() {
        return "SystemForClientMessageBundle{" +
                "mSystemContent='" + mSystemContent + '\'' +
                ", isForbidden=" + isForbidden +
                ", messageType=" + messageType +
                ", messageStatus=" + messageStatus +
                ", messageId='" + messageId + '\'' +
                ", sendTime=" + sendTime +
                '}';
    }

    @Override
    public String getMessage() {
        return mSystemContent;
    }

    public void setMessage(String msg) {
        mSystemContent = msg;
    }

    @Override
    public String getAggregationKey() {
        // Returns null for both the aggregation key and the sender type, since this bundle sets
        // neither.
        return null;
    }

    @Override
    public MESSAGEFROMTYPE getMessageFromType() {
        return null;
    }
}
