/*
 * Immutable record of a seat discussion-area action (enter or exit), the discussion page id and a
 * timestamp, with a helper that tells enter apart from anything else.
 */
package com.garrora.xol.newclass.newclassroom.seat.model;

/**
 * 坐席互动区展示Model
 */
public class SeatDiscussModel {

    public static final String ACTION_ENTER = "enter";
    public static final String ACTION_EXIT = "exit";

    /**
     * 坐席互动区操作
     */
    public final String action;

    /**
     * 互动页面 Id
     */
    public final int discussId;

    /**
     * 操作时间戳
     */
    public final Long timestamp;

    /**
     * Nothing is validated: action may be any string or null, and timestamp is a boxed Long that
     * may be null.
     */
    public SeatDiscussModel(String action, int discussId, Long timestamp) {
        this.action = action;
        this.discussId = discussId;
        this.timestamp = timestamp;
    }

    /**
     * A null action, "exit" or any other value returns false.
     */
    public boolean isEnter() {
        return ACTION_ENTER.equals(this.action);
    }

    @Override
    public String toString() {
        return "SeatDiscussModel{" +
                "action='" + action + '\'' +
                ", discussId='" + discussId + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
