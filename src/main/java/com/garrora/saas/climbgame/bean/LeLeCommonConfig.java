/*
 * Holds default configuration as public fields: student feature switches and parameters, display
 * settings for groups keyed by integer, and the after-class answer page address. Nothing is
 * initialised, so any section absent from the source stays null and readers must check for it.
 */
package com.garrora.saas.climbgame.bean;

import java.util.Map;

/**
 * 默认配置参数封装类
 **/

public class LeLeCommonConfig {

    //学生端的一些功能开关和功能配置参数
    public LeLeCommonStuFuncInfo stuFunc;

    /**
     * Keys are Integers, so an int lookup is autoboxed. An unknown key returns null.
     */
    public Map<Integer, LeLeCommonGroupBeam> group;

    public LeleClassAfterBean homeworkH5Domain;

    /**
     * Holds one group's name and id, icons, and gradient colour strings for the foreground and the
     * background, plus an avatar background colour.
     */
    public static class LeLeCommonGroupBeam{
        public String  groupName;
        public int     groupId;
        public String  toColor;
        public String  fromColor;
        public String  groupIcon;
        public String  groupSmallIcon;
        public String  bgToColor;
        public String  bgFromColor;
        public String  avatarBgColor;

        @Override
        public String toString() {
            return "LeLeCommonGroupBeam{" +
                    "groupName='" + groupName + '\'' +
                    ", groupId=" + groupId +
                    ", toColor='" + toColor + '\'' +
                    ", fromColor='" + fromColor + '\'' +
                    ", groupIcon='" + groupIcon + '\'' +
                    ", groupSmallIcon='" + groupSmallIcon + '\'' +
                    ", bgToColor='" + bgToColor + '\'' +
                    ", bgFromColor='" + bgFromColor + '\'' +
                    ", avatarBgColor='" + avatarBgColor + '\'' +
                    '}';
        }
    }

    //课后作答h5的地址
    public static class LeleClassAfterBean{
        /**
         * The page address is kept as a plain string with no default.
         */
        public String h5;
    }
}
