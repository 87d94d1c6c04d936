/*
 * Integer codes for settlement list item types and string codes for an item's receive status,
 * compared with values read from FinishSettlementBean items.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder;

public class FinishSettlementConstant {
    public static final int ITEM_TYPE_ARRIVE = 1;
    public static final int ITEM_TYPE_IN_CLASS = 2;
    public static final int ITEM_TYPE_TITLE = 3;
    public static final int ITEM_TYPE_CAMERA = 4;
    public static final int ITEM_TYPE_CORRECT = 5;
    public static final int ITEM_TYPE_JOIN = 6;
    public static final int ITEM_TYPE_ATTENTION = 7;
    //反馈
    public static final int ITEM_TYPE_FEEDBACK = 8;
    public static final int ITEM_TYPE_NOTE = 9;
    public static final int ITEM_TYPE_BOX = 10;


    /**
     * The holder sets DONE after a credit and READY after a successful make-up photo.
     */
    public static final String RECEIVE_STATUS_DONE = "1";
    public static final String RECEIVE_STATUS_READY = "0";
    public static final String RECEIVE_STATUS_UNMET = "2";
}
