package com.elbevio.jazhanghui.activity.utils;

/**
 * Text conversions for display.
 */
public class TextConvertUtil {

    /**
     * Half-width characters to full-width ones (a space to the ideographic space, other ASCII
     * signs to their full-width forms), so that a TextView does not break lines early where Latin
     * and Chinese text are mixed. Null stays null.
     */
    public static String toDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > 32 && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }
}
