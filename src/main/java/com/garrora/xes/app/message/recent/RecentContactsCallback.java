/*
 * Interface through which the recent contacts list reports loading, unread count changes,
 * deletions, clicks, pin clearing and unread resets, and asks for digest text. When either digest
 * method returns null, CommonRecentViewHolder falls back to its own default text.
 */
package com.garrora.xes.app.message.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 聊天界面：加载最近联系人列表，数据回调
 */

public interface RecentContactsCallback {

    /**
     * 数据加载完成
     */
    void onRecentContactsLoaded();

    /**
     * 未读消息数量变化
     */
    void onUnreadCountChange(int unreadCount);

    /**
     * 聊天界面：删除最近联系人列表时的回调
     */
    void onDeleteRecentContact(RecentContact recentContact, int position);

    /**
     * Receives the clicked contact and its position in the list.
     */
    void onItemClick(RecentContact recentContact, int position);

    /**
     * 聊天界面：最近联系人列表置顶时的回调
     * @param recent
     */
    void onRecentClearStickyOnTop(RecentContact recent);

    /**
     * 聊天界面：最近联系人列表清空重置
     */
    void onClearUnReadCount(RecentContact recent);

    /**
     * 聊天界面【消息摘要】：重置消息摘要时的回调
     */
    String getDigestOfTipMsg(RecentContact recent);

    /**
     * 聊天界面【消息摘要】：重置消息摘要时的回调
     */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);
}
