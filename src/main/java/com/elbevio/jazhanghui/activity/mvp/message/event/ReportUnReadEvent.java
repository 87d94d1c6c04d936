/*
 * Holds one count in a public field, 0 until the sender assigns it.
 */
package com.elbevio.jazhanghui.activity.mvp.message.event;

/**
 * 消息未读上报event
 */
public class ReportUnReadEvent {
    public int count;
}
