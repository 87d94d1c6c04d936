/*
 * Gson target for the same-screen statistics response. It holds the correct answer text, the count
 * of students who answered, and, for each option, the students who chose it. The nested toString
 * methods print the whole tree in one log line.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 同屏 统计信息
 */

public class SameScreenInfoBean implements Serializable {
    public String rightAnswer;
    public int answerStuCount;
    /**
     * Each entry's content is compared by text with rightAnswer to mark the correct option, so
     * both must use the same spelling.
     */
    public List<OptionInfo> contentList;

    @Override
    public String toString() {
        return "SameScreenInfoBean{" +
                "rightAnswer='" + rightAnswer + '\'' +
                ", answerStuCount=" + answerStuCount +
                ", contentList=" + contentList +
                '}';
    }

    /**
     * 选项及选择该选项的学生
     */
    public static class OptionInfo {
        public String content;
        /**
         * Its size is taken as the number of students who chose this option.
         */
        public List<StuInfo> stuInfoList;

        @Override
        public String toString() {
            return "OptionInfo{" +
                    "content='" + content + '\'' +
                    ", stuInfoList=" + stuInfoList +
                    '}';
        }
    }

    /**
     * 展示信息
     */
    public static class StuInfo {
        public int stuId;
        public String stuName;
        public String puPicUrl;//图片地址
        public String totalWinPinYin;

        @Override
        public String toString() {
            return "StuInfo{" +
                    "stuId=" + stuId +
                    ", stuName='" + stuName + '\'' +
                    ", puPicUrl='" + puPicUrl + '\'' +
                    ", totalWinPinYin='" + totalWinPinYin + '\'' +
                    '}';
        }
    }
}
