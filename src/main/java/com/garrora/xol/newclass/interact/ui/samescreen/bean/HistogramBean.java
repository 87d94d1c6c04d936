/*
 * Holds one histogram bar for a single option: its text, how many students chose it, their share
 * of all answerers, whether it is correct, and those students.
 */
package com.garrora.xol.newclass.interact.ui.samescreen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选项信息Bean
 */

public class HistogramBean implements Serializable {
    public String option;
    public int num;
    public List<StuInfo> stuInfoList;
    public boolean isShowHead;//是否显示头像
    /**
     * Whole-number share from 0 to 100, rounded down; for example 3 of 7 answerers gives 42.
     */
    public int percent;//百分比
    public int allCount;//总人数
    public boolean isRight;//是否正确答案

    /**
     * 展示信息
     */
    public static class StuInfo implements Serializable {
        public int stuId;
        public String stuName;
        public String puPicUrl;//图片地址
        public String totalWinPinYin;
    }
}
