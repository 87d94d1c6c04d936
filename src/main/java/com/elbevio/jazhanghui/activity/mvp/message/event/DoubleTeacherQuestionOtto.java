/*
 * Holds an unread message count, given once through the constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.message.event;

public class DoubleTeacherQuestionOtto {

    public DoubleTeacherQuestionOtto(int unread) {
        this.unread = unread;
    }

    /**
     * 未读消息数
     */
    public int unread;

}
