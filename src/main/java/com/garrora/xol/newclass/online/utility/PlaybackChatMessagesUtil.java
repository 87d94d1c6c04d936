/*
 * Holds a playback's chat messages in two static lists and, for a playback position, returns the
 * messages whose relative time has been reached. insertChatMessages adds one message to the main
 * list in time order, and clearMessages drops that list. The state is static, so every caller in
 * the process shares it.
 */
package com.garrora.xol.newclass.online.utility;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 回放数据解析
 *
 */
public class PlaybackChatMessagesUtil {

    public static final String TAG = "PlaybackChatMessagesUtil";

    /**
     * The setters store the caller's list itself, so insertChatMessages and clearMessages change
     * that same list.
     */
    public static List<IMessage> allMessages;
    public static List<IMessage> allOtherMsg;

    public static void setAllMessages(List<IMessage> messages) {
        allMessages = messages;
    }

    public static void setAllOtherMsg(List<IMessage> messages) {
        allOtherMsg = messages;
    }


    /**
     * 获取某个时间点的聊天消息
     */
    public static List<IMessage> getChatMessages(int relativeTime) {
        // The filter is inclusive and keeps list order: for messages at 5, 10 and 15 with
        // relativeTime 10, the result holds the first two. The result is empty, never null, when
        // nothing is stored.
        List<IMessage> newMsg = new ArrayList<>();
        if (allMessages != null && allMessages.size() > 0) {
            for (IMessage message : allMessages) {
                if (message.getRelativeTime() <= relativeTime) {
                    newMsg.add(message);
                }
            }
        }
        return newMsg;
    }

    /**
     * 获取某个时间点的其他聊天消息
     */
    public static List<IMessage> getChatOtherMessages(int relativeTime) {
        List<IMessage> newMsg = new ArrayList<>();
        if (allOtherMsg != null && allOtherMsg.size() > 0) {
            for (IMessage message : allOtherMsg) {
                if (message.getRelativeTime() <= relativeTime) {
                    newMsg.add(message);
                }
            }
        }
        return newMsg;
    }


    public static void insertChatMessages(IMessage message) {
        LogUtil.e(TAG, () -> "insertChatMessages... relativeTime == " + message.getRelativeTime());
        if (allMessages == null) {
            allMessages = new ArrayList<>();
            allMessages.add(message);
        } else if (allMessages.size() == 0) {
            allMessages.add(message);
        } else {
            // The new message goes before the first message with a later time, so equal times stay
            // in arrival order. With 5, 10 and 15 stored, a new 10 goes in at index 2, after the
            // existing 10.
            for (int i = 0; i < allMessages.size(); i++) {
                if (allMessages.get(i).getRelativeTime() > message.getRelativeTime()) {
                    allMessages.add(i, message);
                    return;
                }
            }
            allMessages.add(message);
        }
    }


    /**
     * Only the main list is cleared; allOtherMsg stays set.
     */
    public static void clearMessages() {
        if (allMessages != null) {
            allMessages.clear();
            allMessages = null;
        }
    }
}
