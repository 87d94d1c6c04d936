package com.garrora.xes.app.player.util;

/** String checks of the player's urls and names. */
public class StringUtils {

    /** True for null or "". */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
