/*
 * Serializable holder of three int counters read and written through plain accessors. Each starts
 * at 0, and the setters accept any value, including negatives, without checks.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

public class UnreadImportentMessage implements Serializable {

    private int class_up_count;//班级升班信息数（重要通知）
    private int feedback_count;//即时反馈数（重要通知）
    private int unread;//未读消息统计

    public int getClass_up_count() {
        return class_up_count;
    }

    public void setClass_up_count(int class_up_count) {
        this.class_up_count = class_up_count;
    }

    public int getFeedback_count() {
        return feedback_count;
    }

    public void setFeedback_count(int feedback_count) {
        this.feedback_count = feedback_count;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

}
