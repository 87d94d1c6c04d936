/*
 * Immutable record of a seat entering or leaving a free discussion group.
 */
package com.tormetra.lele.seats.model;

/**
 * desc: 座位自由讨论进出组的实体类
 */
public class SeatDiscussModel {
    // 进组
    public static final String ACTION_ENTER = "enter";
    // 出组
    public static final String ACTION_EXIT = "exit";

    // 操作类型：【enter、exit】
    public final String action;
    // 讨论组Id
    public final int discussId;
    // 操作时间
    public final Long timestamp;

    /**
     * The timestamp is a boxed Long and may be null, in which case toString prints "null".
     */
    public SeatDiscussModel(String action, int discussId, Long timestamp) {
        this.action = action;
        this.discussId = discussId;
        this.timestamp = timestamp;
    }

    /**
     * Only the exact string "enter" counts as entering; null, "exit" or any other spelling, such
     * as "Enter", returns false.
     */
    public boolean isEnter() {
        return ACTION_ENTER.equals(action);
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
