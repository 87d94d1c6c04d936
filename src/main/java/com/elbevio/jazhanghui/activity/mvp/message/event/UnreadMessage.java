/*
 * Holds one unread count in a public field, 0 until assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.message.event;

public class UnreadMessage {
    /**
     * 未读消息同步数量
     */
    public int unreadMsg;
}
