package com.elbevio.jazhanghui.activity.mvp.message.event;

/**
 * 置顶消息
 */
public class TopMessage {
}
