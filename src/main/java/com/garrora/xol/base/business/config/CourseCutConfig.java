/*
 * Describes a config tree that Gson fills from JSON. It holds four platform and device flags, and
 * one courseware rectangle and one teacher rectangle per scene (study hall, playback) for pad,
 * phone and a nested block keyed "720". Nothing here checks the values; callers pick a branch and
 * read x, y, width and height.
 */
package com.garrora.xol.base.business.config;

import com.google.gson.annotations.SerializedName;

public class CourseCutConfig {

    /**
     * A branch missing from the JSON stays null, so each level needs a null check before it is
     * read.
     */
    public PadDTO pad;
    public PhoneDTO phone;
    /**
     * Java names cannot start with a digit, so the annotation maps the JSON key "720" onto this
     * field.
     */
    @SerializedName("720")
    public hdDTO hdDTO;

    public boolean aPhoneEnable; //安卓手机是否能使用，默认false

    public boolean aPadEnable;//安卓pad 是否能使用，默认false

    public boolean iPhoneEnable;//苹果手机是否能使用，默认false

    public boolean iPadEnable;//苹果pad是否能使用，默认false

    public static class PadDTO {

        public StudyHallDTO studyHall;
        public PlayBackDTO playBack;

    }

    public static class PhoneDTO {

        public StudyHallDTO studyHall;
        public PlayBackDTO playBack;

    }

    public static class hdDTO {

        public PadDTO pad;
        public PhoneDTO phone;

    }

    public static class StudyHallDTO {
        public CoursewareDTO courseware;
        public TeacherDTO teacher;
    }

    public static class PlayBackDTO {
        public CoursewareDTO courseware;
        public TeacherDTO teacher;

    }

    public static class CoursewareDTO {

        /**
         * Any coordinate missing from the JSON keeps the int default of 0.
         */
        public int x;
        public int width;
        public int y;
        public int height;

        @Override
        public String toString() {
            return "CoursewareDTO{" +
                    "x=" + x +
                    ", width=" + width +
                    ", y=" + y +
                    ", height=" + height +
                    '}';
        }
    }

    public static class TeacherDTO {

        public int x;
        public int width;
        public int y;
        public int height;

        @Override
        public String toString() {
            return "TeacherDTO{" +
                    "x=" + x +
                    ", width=" + width +
                    ", y=" + y +
                    ", height=" + height +
                    '}';
        }
    }
}
