package com.elbevio.jazhanghui.activity.utils.sensors;

public class TrackerLogic {
    /**
     * Shared key name for the course type, so every use matches.
     */
    public static final String COURSE_TYPE = "course_type";
}
/*
* 课程类型： 1v1课程-101  精品1v1课程 -102  小组课程 - 103
*/
