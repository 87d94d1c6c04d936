/*
 * Cuts display text to a width budget in which ASCII chars count 1 and all others count 2,
 * appending an ellipsis when the text was cut.
 */
package com.garrora.xol.base.business.utility;

import android.text.TextUtils;

/**
 * @desc ： 文本工具类
 *
 */
public class TextUtil {

    /**
     * 处理昵称这类改变控件大小的问题
     * @param text 文本
     * @param maxLength 最大的长度，半个中文占1，一个中文占2
     * @return 过滤之后的文本
     */
    public static String handleTextShowLength(String text, int maxLength){
        if (TextUtils.isEmpty(text)){
            return text;
        }

        int leng = 0;
        int temp = 0;
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            // Chars below 128 count 1 and every other char counts 2, so leng is the running
            // display width.
            if (charAt < 128){
                leng++;
            } else {
                leng = leng + 2;
            }

            // temp ends as the last index whose running width fits maxLength. With maxLength 4,
            // "ab中文" reaches exactly 4 at 中 and keeps "ab中…". For "a中文" the width jumps from 3 to
            // 5 at 文, so temp is 1 and the result is "a中…".
            if (maxLength == leng){
                temp = i;
            } else if (charAt >= 128){
                if (maxLength + 1 == leng){
                    temp  = i - 1;
                }
            }
        }

        String handleText;
        if (leng > maxLength){
            handleText = text.substring(0, temp + 1) + "…";
        } else {
            handleText = text;
        }

        return handleText;
    }


}
