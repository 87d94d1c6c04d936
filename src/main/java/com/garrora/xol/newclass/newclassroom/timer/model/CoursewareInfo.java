package com.garrora.xol.newclass.newclassroom.timer.model;

/**
 * 老师端课件的宽高，计时器窗口按它换算到学生端课件上。Keys chosen: the field names are the keys.
 */
public class CoursewareInfo {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
