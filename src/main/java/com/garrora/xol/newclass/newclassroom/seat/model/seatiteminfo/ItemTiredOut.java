package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

/**
 * A seat's accumulated tiredness (累计疲劳值), reported with the seat data.
 */
public class ItemTiredOut {
    public int tiredOutNum;

    @Override
    public String toString() {
        return "ItemTiredOut{tiredOutNum=" + tiredOutNum + '}';
    }
}
