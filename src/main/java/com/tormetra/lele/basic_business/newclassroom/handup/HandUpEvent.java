/*
 * Hand-raise string constants: the up and down states sent to the server, the seat-update
 * event-bus channel, and a first-hint key.
 */
package com.tormetra.lele.basic_business.newclassroom.handup;

public interface HandUpEvent {
    public static final String HAND_UP = "up";
    public static final String HAND_DOWN = "down";
    public static final String HAND_TO_SEAT_EVENT = "hand_to_seat";

    /**
     * 首次上下麦提示
     */
    public static final String HAND_UP_FIRST_TIPS_KEY = "HAND_UP_FIRST_TIPS";
}
