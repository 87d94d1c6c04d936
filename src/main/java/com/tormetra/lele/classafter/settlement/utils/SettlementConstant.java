/*
 * String codes for a reward item's receive state, compared by value against each item's status.
 */
package com.tormetra.lele.classafter.settlement.utils;

public class SettlementConstant {
    /**
     * 不可领取
     */
    public static String CANT_RECEIVED = "2";
    /**
     * 已领取
     */
    public static String RECEIVED = "1";
    /**
     * 待领取
     */
    public static String WAIT_RECEIVE = "0";
}
