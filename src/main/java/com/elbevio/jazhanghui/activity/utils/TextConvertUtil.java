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
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
}
