/*
 * Describes one toast shown in the seat area: an int type code from a fixed set, plus the message
 * text and its text and background color ints. The codes are grouped by numeric range. 0 and -1
 * are speech and error, 1 to 12 are mic, camera, whiteboard and courseware permission changes, and
 * 101 is a window color change. 201 and up are private chat, 301 and up are explanation chat and
 * screen sharing, and 401 and up are note-seal comment screens.
 */
package com.garrora.xol.newclass.newclassroom.seat.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SeatToastModel {
    public static final int TOAST_SPEECH = 0;//发言
    public static final int TOAST_ERROR = -1;//错误类型

    //麦克风&老师权限控制
    public static final int TOAST_MIC_OPEN = 1;//开麦
    public static final int TOAST_MIC_CLOSE = 2;//关麦
    public static final int TOAST_MIC_OPEN_ALL = 3;//全体开麦
    public static final int TOAST_MIC_CLOSE_ALL = 4;//全体关麦
    public static final int TOAST_CAMERA_OPEN = 5;//开镜头
    public static final int TOAST_CAMERA_CLOSE = 6;//关镜头
    public static final int TOAST_CAMERA_OPEN_ALL = 7;//全体开镜头
    public static final int TOAST_CAMERA_CLOSE_ALL = 8;//全体关镜头

    //白板权限控制
    public static final int TOAST_GRAFFITI_OPEN = 9;//开启画笔
    public static final int TOAST_GRAFFITI_CLOSE = 10;//关闭画笔

    //课程权限控制
    public static final int TOAST_COURSE_OPEN = 11;//主教开启课件
    public static final int TOAST_COURSE_CLOSE = 12;//主教关闭课件

    //窗口颜色变化
    public static final int TOAST_COLOR_LT = 101;//窗口变成lt

    //解说
    //聊天窗口
    public static final int TOAST_PRIVATE_CHAT_OPEN = 201;//开启私信
    public static final int TOAST_PRIVATE_CHAT_CLOSE = 202;//关闭私信
    //解说窗口
    public static final int TOAST_EXPLAIN_CHAT_OPEN = 301;//开启解说私信
    public static final int TOAST_EXPLAIN_CHAT_CLOSE = 302;//关闭解说私信
    public static final int TOAST_EXPLAIN_SCREEN_OPEN = 303;//开启解说屏幕共享
    public static final int TOAST_EXPLAIN_SCREEN_CLOSE = 304;//关闭解说屏幕共享

    //笔记印章
    //笔记评价窗口
    public static final int TOAST_NOTESEAL_COMMENT_SCREEN_OPEN = 401;//开启笔记评价
    public static final int TOAST_NOTESEAL_COMMENT_SCREEN_CLOSE = 402;//关闭笔记评价

    /**
     * Defaults to 0, which equals TOAST_SPEECH, if setToastType is never called.
     */
    @ToastStyle private int type;

    public void setToastType(@ToastStyle int type) {
        this.type = type;
    }

    @ToastStyle
    public int getToastType() {
        return type;
    }

    /**
     * A new type constant must also be added to this list, or lint flags it when it is passed to
     * setToastType.
     */
    @IntDef({TOAST_ERROR, TOAST_SPEECH, TOAST_MIC_OPEN, TOAST_MIC_CLOSE,
            TOAST_MIC_OPEN_ALL, TOAST_MIC_CLOSE_ALL,
            TOAST_CAMERA_OPEN, TOAST_CAMERA_CLOSE,
            TOAST_CAMERA_OPEN_ALL, TOAST_CAMERA_CLOSE_ALL,
            TOAST_GRAFFITI_OPEN, TOAST_GRAFFITI_CLOSE,
            TOAST_COURSE_OPEN, TOAST_COURSE_CLOSE,
            TOAST_COLOR_LT, TOAST_PRIVATE_CHAT_OPEN, TOAST_PRIVATE_CHAT_CLOSE,
            TOAST_EXPLAIN_CHAT_OPEN, TOAST_EXPLAIN_CHAT_CLOSE,
            TOAST_EXPLAIN_SCREEN_OPEN, TOAST_EXPLAIN_SCREEN_CLOSE,
            TOAST_NOTESEAL_COMMENT_SCREEN_OPEN, TOAST_NOTESEAL_COMMENT_SCREEN_CLOSE})


    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastStyle {
    }

    /**
     * These are public and unchecked; callers set the text and colors directly.
     */
    public String msg;
    public int textColor;
    public int bgColor;
}
