/*
 * Checks a chat message before sending and builds system-notice bundles. triggerSystemMessage
 * keeps the send times of the last four attempts in a singly linked list behind a sentinel node,
 * and returns a notice when four attempts fall within five seconds or the text is blank.
 * triggerSystemMessageNoBlock only checks whether the Pomelo connection is started. A null result
 * from either check means the message may go out.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ChatMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SystemForClientMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SystemMessageBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;

/**
 * 规则处理
 */
public class MessageBoxSystemMessageLogic {
    // 规则1：发送时间链表
    private class MessageTimeLink {
        long timeStamp;
        MessageTimeLink next;
    }

    /**
     * mHead is a sentinel whose own timestamp is never read; the real entries start at mHead.next,
     * and mEnd is the last node.
     */
    private MessageTimeLink mHead;
    private MessageTimeLink mEnd;
    private int mCheckTimeDuration = 5000;//发消息时间阈值
    /**
     * length counts calls and is never lowered when a node is dropped, so once it is above 3 it
     * stays there and marks that four timestamps are held.
     */
    private int length = 0;

    public MessageBoxSystemMessageLogic() {
        mHead = new MessageTimeLink();
        mEnd = mHead;
    }

    /**
     * 发消息前校验：是否发送过于频繁、是否为空消息
     * 返回的bundle不为空时给出提示
     * 返回空则直接通过验证
     *
     * @param pChatMessagebundle
     * @return bundle
     */
    public SystemForClientMessageBundle triggerSystemMessage(ChatMessageBundle pChatMessagebundle) {
        // 当链表长度大于3时，删除最老的一个数据
        if (length > 3) {
            // The oldest entry becomes the new sentinel; together with the append below, this
            // keeps exactly four timestamps.
            MessageTimeLink delNode = mHead.next;
            mHead.next = null;
            mHead = delNode;
        }
        // 5秒内发送了4个消息时，第4条消息给出提示
        MessageTimeLink bakLink = new MessageTimeLink();
        bakLink.next = null;
        bakLink.timeStamp = System.currentTimeMillis();
        mEnd.next = bakLink;
        mEnd = bakLink;

        length++;
        SystemForClientMessageBundle bundle = new SystemForClientMessageBundle();
        // Compares now with the oldest of the four kept times: sends at 0, 1, 2 and 3 s make the
        // fourth forbidden, since 3000 ms < 5000 ms. The time is stored even when the attempt is
        // refused.
        if (length > 3 && (System.currentTimeMillis() - mHead.next.timeStamp < mCheckTimeDuration)) {
            bundle.mSystemContent = OnlineApplication.APPLICATION.getResources().getString(R.string.online_business_class_messagebox_systemmessage_sendfrequently);
            bundle.isForbidden = true;
            return bundle;
        }
        // 规则2：空消息
        if (pChatMessagebundle != null && pChatMessagebundle.mContent.trim().isEmpty()) {
            bundle.mSystemContent = OnlineApplication.APPLICATION.getResources().getString(R.string.online_business_class_messagebox_systemmessage_emptymessage);
            return bundle;
        }

        return null;
    }


    /**
     * 不做频率校验，只判断长连接是否已建立
     *
     * @param pChatMessagebundle
     * @return bundle
     */
    public SystemForClientMessageBundle triggerSystemMessageNoBlock(ChatMessageBundle pChatMessagebundle) {
        SystemForClientMessageBundle bundle = new SystemForClientMessageBundle();
        if (!TutorPomeloManager.getInstance().isStarted()) {
            // 记录发送失败的消息id
            bundle.mSystemContent = OnlineApplication.APPLICATION.getResources().getString(R.string.online_business_class_messagebox_systemmessage_sendfaild);
            // The bundle must be non-null on this path, because its messageId is copied into
            // linkMsgId.
            bundle.linkMsgId = pChatMessagebundle.messageId;
            return bundle;
        }
        return null;
    }


    public static SystemMessageBundle getSystemMessageBundle(String pSystemBundle) {
        SystemMessageBundle bundle = new SystemMessageBundle();
        bundle.setmSystemContent(pSystemBundle);
        bundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
        // The send time comes from SyncTimerManager's synced clock rather than from
        // System.currentTimeMillis.
        bundle.setSendTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
        return bundle;
    }
}
