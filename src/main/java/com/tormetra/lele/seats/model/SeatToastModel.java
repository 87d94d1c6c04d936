/*
 * Describes a toast to display: an int type code plus text color, background color and message.
 * The type code is reachable only through setToastType and getToastType, while the color and
 * message fields are public. The constants name the codes in numbered ranges, so new codes should
 * fit the matching range.
 */
package com.tormetra.lele.seats.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SeatToastModel {
    /**
     * Defaults to 0, which equals TOAST_SPEECH, until setToastType is called.
     */
    private int type; // 用于标识toast类型
    public int textColor;
    public int bgColor;
    public String msg;

    public void setToastType(int type) {
        this.type = type;
    }

    public int getToastType() {
        return this.type;
    }

    /**
     * -1 marks an error, 0 to 12 cover speech and the mic, camera, graffiti and course toggles,
     * and 101 is a color variant.
     */
    public static final int TOAST_ERROR = -1;
    public static final int TOAST_SPEECH = 0;
    public static final int TOAST_MIC_OPEN = 1;
    public static final int TOAST_MIC_CLOSE = 2;
    public static final int TOAST_MIC_OPEN_ALL = 3;
    public static final int TOAST_MIC_CLOSE_ALL = 4;
    public static final int TOAST_CAMERA_OPEN = 5;
    public static final int TOAST_CAMERA_CLOSE = 6;
    public static final int TOAST_CAMERA_OPEN_ALL = 7;
    public static final int TOAST_CAMERA_CLOSE_ALL = 8;
    public static final int TOAST_GRAFFITI_OPEN = 9;
    public static final int TOAST_GRAFFITI_CLOSE = 10;
    public static final int TOAST_COURSE_OPEN = 11;
    public static final int TOAST_COURSE_CLOSE = 12;
    public static final int TOAST_COLOR_LT = 101;


    /**
     * The 2xx codes are for private chat, and the 3xx codes are for explain chat and explain
     * screen, where odd codes open and even codes close.
     */
    public static final int TOAST_PRIVATE_CHAT_OPEN = 201;
    public static final int TOAST_PRIVATE_CHAT_CLOSE = 202;
    public static final int TOAST_EXPLAIN_CHAT_OPEN = 301;
    public static final int TOAST_EXPLAIN_CHAT_CLOSE = 302;
    public static final int TOAST_EXPLAIN_SCREEN_OPEN = 303;
    public static final int TOAST_EXPLAIN_SCREEN_CLOSE = 304;
    /**
     * toast类型注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastStyle {
    }
}
