package com.garrora.xol.newclass.newclassroom.seat.model;

/**
 * A quick reminder to the student's own seat ("poke" or "likeIt") and whether it is to play its
 * animation now.
 */
public class SeatQuickRemind {
    public String type;
    public boolean isAnim;
}
