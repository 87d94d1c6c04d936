/*
 * Holds the string values that name how a mic was opened. It also tells whether a value is the
 * press-to-speak one, using a null-tolerant exact match.
 */
package com.tormetra.lele.basic_business.newclassroom.common.mic;

import android.text.TextUtils;

public class MicLogic {

    public static final String OPEN_NORMAL = "normal";
    public static final String OPEN_STAGE = "stage";
    public static final String OPEN_PRIVATE = "private";
    public static final String OPEN_NATIVE = "native";
    public static final String OPEN_PRE = "press";

    public static boolean isPressSpeak(String openBy) {
        return TextUtils.equals(openBy, OPEN_PRE);
    }
}
