/*
 * Static mutable strings shared process-wide that any caller may read or overwrite.
 */
package com.tormetra.lele.interact.base.model.logic;

public class InteractEventAliLogLogic {
    public static String actId = "";
    public static String trackId = "";
}
