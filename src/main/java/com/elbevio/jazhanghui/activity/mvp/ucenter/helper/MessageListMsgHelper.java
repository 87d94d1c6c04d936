package com.elbevio.jazhanghui.activity.mvp.ucenter.helper;

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageListTopBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message list's top columns (system notices, business notices, reminders, trends, replies, contacts: one
 * MessageListTopBean each, keyed by its NIM session id) and the unread count of each, kept once for the app: the
 * message list screen stores the columns and counts it gets, the top column adapter reads them, and clears a
 * column's count when it is opened.
 */
public class MessageListMsgHelper {

    public static final MessageListMsgHelper INSTANCE = new MessageListMsgHelper();

    private final List<MessageListTopBean> messageListTopData = new ArrayList<>();
    private final Map<String, Integer> unReadCounts = new HashMap<>();

    private MessageListMsgHelper() {
    }

    /** The top columns in the order shown (a copy: later changes to the given list are not seen). */
    public synchronized void setMessageListTopData(List<MessageListTopBean> data) {
        messageListTopData.clear();
        if (data != null) {
            messageListTopData.addAll(data);
        }
    }

    public synchronized List<MessageListTopBean> getMessageListTopData() {
        return Collections.unmodifiableList(new ArrayList<>(messageListTopData));
    }

    public synchronized void setMessageListTopUnReadCount(String sessionId, int count) {
        unReadCounts.put(sessionId, count);
    }

    /** The unread count stored for the session, or null when none was stored. */
    public synchronized Integer getUnReadCountForSessionID(String sessionId) {
        return unReadCounts.get(sessionId);
    }
}
