/*
 * Counts characters whose value falls in the inclusive range 0x4E00 to 0x9FA5 and reports whether
 * a string has two of them.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.util.Log;

public class HanZiUtils {

    /**

     判断是否包含2个以上汉字

     */
    public static boolean hasTwoChineseWord(String str) {

        Log.e("1111111",String.valueOf(str));
        if (str == null)

            return false;

        char[] ch = str.toCharArray();

        int count=0;

        for (char c : ch) {

            if(isChinese(c))
                count++;

            // Returns at the second match, so exactly two are enough: "a中b文" gives true.
            if(count==2)

                return true;

        }

        return false;

    }



    // 根据Unicode编码判断中文汉字
    public static boolean isChinese(char c) {

        return c >= 0x4E00 && c <= 0x9FA5;

    }

}
