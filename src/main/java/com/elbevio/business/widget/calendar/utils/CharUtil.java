package com.elbevio.business.widget.calendar.utils;

/** Narrow (half-width) characters, which labels lay out narrower than CJK ones. */
public class CharUtil {

    public static boolean isNumberCharacter(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLetterCharacter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
