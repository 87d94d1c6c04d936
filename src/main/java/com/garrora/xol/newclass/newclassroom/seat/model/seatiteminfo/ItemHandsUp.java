package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

/**
 * A seat's hand-up state (举手): whether the student's hand is up, how often, and when it went up.
 */
public class ItemHandsUp {
    public String handsUp;
    public String handsCount;
    public String handTimestamp;//举手时间戳

    @Override
    public String toString() {
        return "ItemHandsUp{handsUp='" + handsUp + "', handsCount='" + handsCount + "', handTimestamp='" + handTimestamp + "'}";
    }
}
