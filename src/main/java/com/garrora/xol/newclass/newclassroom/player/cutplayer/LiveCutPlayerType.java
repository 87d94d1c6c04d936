package com.garrora.xol.newclass.newclassroom.player.cutplayer;

/**
 * @Description 展示类型
 */
public class LiveCutPlayerType {
    /**
     * 回放课件
     */
    public static final String PLAYBACK_COURSE = "PLAYBACK_COURSE";
    /**
     * 回放老师
     */
    public static final String PLAYBACK_TEACHER = "PLAYBACK_TEACHER";

    /**
     * 直播课件
     */
    public static final String LIVE_COURSE = "LIVE_COURSE";
    /**
     * 直播老师
     */
    public static final String LIVE_TEACHER = "LIVE_TEACHER";

    /**
     * 手机直播课件
     */
    public static final String LIVE_COURSE_PHONE = "LIVE_COURSE_PHONE";
    /**
     * 手机直播老师
     */
    public static final String LIVE_TEACHER_PHONE = "LIVE_TEACHER_PHONE";
}
