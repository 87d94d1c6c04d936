package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

/**
 * A seat's count of wins (the stage messages and the seat list set it).
 */
public class ItemWin {
    public int winNum;

    @Override
    public String toString() {
        return "ItemWin{winNum=" + winNum + '}';
    }
}
