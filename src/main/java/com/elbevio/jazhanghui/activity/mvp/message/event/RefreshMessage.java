package com.elbevio.jazhanghui.activity.mvp.message.event;

/**
 * 刷新聊天消息
 */
public class RefreshMessage {
}
