package com.garrora.xes.app.player.util;

/** String checks of the player's urls and names. */
public class StringUtils {

    /** True for null or "". */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True when s is made of digits only (at least one). */
    public static boolean isNumeric(String s) {
        if (isNullOrEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
