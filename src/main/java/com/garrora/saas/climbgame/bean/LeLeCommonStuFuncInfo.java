/*
 * Holds the student feature switches as public fields: a secondary-host flag, an HttpDns switch,
 * and nested settings for the navigation bar, the simulator checks, log reporting and a list of
 * popup entries. Booleans default to false and object fields to null when not assigned.
 */
package com.garrora.saas.climbgame.bean;

import java.util.List;

public class LeLeCommonStuFuncInfo {

    //是否是第二主机
    public boolean enableSecondaryHost;

    public LeLeCommonStuFuncNavbar navbar;
    public Simulator simulator;
    public LeLeCommonStuFuncLogInfo log;
    //HttpDns开关
    public boolean enableSupportHttpDns;

    /**
     * Stays null until assigned. Each entry pairs a display type with a sound string.
     */
    public List<LelePatConfig> pat;

    public static class LelePatConfig{

        /**
         * 弹窗渲染
         */
        private int displayType;

        /**
         * 播放表情所配的音频
         */
        private String sound;

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }
    }

    public static class LeLeCommonStuFuncNavbar {
        /**
         * Defaults to 0 when not set.
         */
        public int refreshButtonCd;
    }

    //模拟器机制
    public static class Simulator {
        //低性能模式下模拟器机制频次
        public int lowPerfRetrievalTime = 300;
        //普通模式下模拟器机制频次
        public int retrievalTime = 300;
    }


    //发送各种页面信息用于leleLog
    public static class LeLeCommonStuFuncLogInfo {
        /**
         * Defaults to false, so reporting stays off unless the flag is set.
         */
        public boolean reportEnabled;
    }
}
