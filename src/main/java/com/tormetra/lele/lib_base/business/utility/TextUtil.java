/*
 * Shortens text to a display width in which characters below 128 count one unit and all others
 * count two, and adds an ellipsis when it cuts.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.text.TextUtils;

public class TextUtil {

    /**
     * 裁剪字符串中中文、英文分别拥有的字符，宽度，中文为两个字符宽度，英文为一个
     */
    public static String handleTextShowLength(String text, int maxLength) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int realLength = 0;
        int point = 0;
        for (int index = 0; index < text.length(); index++) {
            char tempChar = text.charAt(index);
            if (tempChar < 128) {
                realLength++;
            } else {
                realLength = realLength + 2;
            }
            // point holds the last index that still fits. Example, "ab中文" with maxLength 3: the
            // width runs 1, 2, 4. At 中 it is one over the limit, so point becomes 1 and the result
            // is "ab…".
            if (maxLength == realLength) {
                point = index;
            } else {
                if (tempChar >= 128 && maxLength + 1 == realLength) {
                    point = index - 1;
                }
            }
        }
        if (realLength <= maxLength) {
            return text;
        } else {
            return text.substring(0, point + 1) + "…";
        }
    }
}
