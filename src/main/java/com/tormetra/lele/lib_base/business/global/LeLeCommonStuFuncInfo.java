/*
 * Nested public-field configuration for student-side features: attention checks, host and HttpDns
 * switches, log reporting, a navbar refresh setting, voice-score ranges, simulator timings and
 * evaluation animations. Everything is passive data. LelePatConfig is the only type that hides its
 * fields behind accessors, and Simulator is the only one with non-zero defaults.
 */
package com.tormetra.lele.lib_base.business.global;

import java.util.List;

public class LeLeCommonStuFuncInfo {
    public Attention attention;
    public boolean enableSecondaryHost; //开启备用host
    public boolean enableSupportHttpDns; //开启HttpDns
    public int coursewareForceDownload; //课件强制移动网络下载

    public LeLeCommonStuFuncLogInfo log;
    public LeLeCommonStuFuncNavbar navbar;
    /**
     * Each entry is an independent min/max pair stored as given; any ordering or overlap between
     * entries is left to the code that reads the list.
     */
    public List<ScoreLevel> voiceAssessmentScoreLevel;
    public Simulator simulator;
    public List<LelePatConfig> pat; // 评价配置动效列表

    /**
     * displayType reads 0 and sound reads null until set.
     */
    public static class LelePatConfig {
        private int displayType;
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
        public int refreshButtonCd;
    }

    public static class LeLeCommonStuFuncLogInfo {
        public boolean reportEnabled; //课中日志上报开关
    }

    public static class Attention {
        public boolean enabled; //注意力检测是否开启
        public int intervalTime;//注意力检测间隔时间
    }

    // 语评成绩对应评语的分数段
    public static class ScoreLevel {
        /**
         * Both bounds read 0 when absent, so a missing range looks like the range 0 to 0.
         */
        public int min;
        public int max;
    }

    // 仿真实验功能配置
    public static class Simulator {
        /**
         * Both start at 300 through their initializers and change independently of each other.
         */
        public int lowPerfRetrievalTime = 300;// 低性能设备截取时间
        public int retrievalTime = 300;// 高性能设备截取时间
    }
}
