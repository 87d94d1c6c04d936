/*
 * Holds a seat's hand-raise data as three public strings that stay null until set; the protected
 * constructor limits creation to this package and subclasses.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

/**
 * 座位席HandsUp item
 */
public class ItemHandsUp {
    public String handsUp;
    public String handsCount;
    public String handTimestamp; //举手时间戳

    protected ItemHandsUp() {

    }

    @Override
    public String toString() {
        return "ItemHandsUp{" +
                "handsUp='" + handsUp + '\'' +
                ", handsCount='" + handsCount + '\'' +
                ", handTimestamp='" + handTimestamp + '\'' +
                '}';
    }
}
