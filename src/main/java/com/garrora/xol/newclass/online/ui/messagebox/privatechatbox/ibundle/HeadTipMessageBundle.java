/*
 * Header tip row for the private chat list, carrying only a tip text and the private head-tip
 * type. The two factory methods return instances with fixed texts, one a load-failure notice
 * asking to retry later and one saying the first message has been reached. Every other message
 * accessor returns null or 0, and the status and tag setters do nothing.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

public class HeadTipMessageBundle implements IHeatTipMessage {


    private String mTipMsg;
    /**
     * Package-private rather than private, so other classes in this package can change the type
     * directly.
     */
    MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_PRIVATE_HEAD_TIP;


    /**
     * Builds a tip whose text asks the user to retry later after a load failure; setmTipMsg can
     * still replace it.
     */
    public static HeadTipMessageBundle createErrorMsg() {
        HeadTipMessageBundle headTipMessageBundle = new HeadTipMessageBundle();
        headTipMessageBundle.mTipMsg = "加载失败，请稍后重试";
        return headTipMessageBundle;
    }

    /**
     * Builds a tip whose text says there are no earlier messages, for when loading has reached the
     * first message.
     */
    public static HeadTipMessageBundle createLoadCompleteMsg() {
        HeadTipMessageBundle headTipMessageBundle = new HeadTipMessageBundle();
        headTipMessageBundle.mTipMsg = "已经是第一条消息了";
        return headTipMessageBundle;
    }

    public void setmTipMsg(String mTipMsg) {
        this.mTipMsg = mTipMsg;
    }

    @Override
    public String getTipMessage() {
        return mTipMsg;
    }

    @Override
    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }

    /**
     * Returns null, so callers reading the source type must handle null for head tips.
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

    /**
     * Ignores the status, so getMessageStatus keeps returning null after this call.
     */
    @Override
    public void setMessageStatus(MESSAGEBOXSTATUS status) {

    }

    @Override
    public long getSendTime() {
        return 0;
    }

    @Override
    public void setTag(String tag) {

    }
}
