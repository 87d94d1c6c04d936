/*
 * Picker constants: a selection cap of 9 and a $$-delimited marker for video first-frame images.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.util;

public final class Constants {
    public static final int MAX_SELECT = 9;
    private static final String SDK_NAME = "teacherApp";

    public static final String SEPARATOR = "$$";
    //视频第一帧图片
    public static final String VIDE_FIRST_IMAGE = SEPARATOR + SDK_NAME + SEPARATOR + "video_image";

}
