package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

/**
 * A seat's count of wins (the stage messages and the seat list set it).
 */
public class ItemWin {
    public int winNum;
    /** Where the win comes from: "1" while a new win is being shown (its animation plays), else "0". */
    public String winFrom;

    @Override
    public String toString() {
        return "ItemWin{winNum=" + winNum + ", winFrom=" + winFrom + '}';
    }
}
