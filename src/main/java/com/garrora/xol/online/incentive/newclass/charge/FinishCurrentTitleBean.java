/*
 * Holds title and energy data for one finished lesson in public fields that are read directly.
 * ChargeFullView uses only the three energy strings, and a non-null instance selects its charge
 * path.
 */
package com.garrora.xol.online.incentive.newclass.charge;

/**
 * 描述:获取的称号数据
 */
public class FinishCurrentTitleBean {

    public String honorTitle;
    public String masterContext;
    public String slaveContext;
    public int level;                   // 等级
    public int subLevel;                 // 子等级
    public String honorTitleIndex;             // 称号的Index索引
    //  以下是称号解锁，
    public String totalWinPinYin;           // 最终称号 字段
    public String participationRate;        // 参与分
    public String answerRate;               // 正确率
    public String learningTime;             // 听课时长时间

    @Override
    public String toString() {
        // Prints every field, quoting the int level and subLevel in the same way as the strings.
        return "FinishCurrentTitleBean{" +
                "honorTitle='" + honorTitle + '\'' +
                ", masterContext='" + masterContext + '\'' +
                ", slaveContext='" + slaveContext + '\'' +
                ", level='" + level + '\'' +
                ", subLevel='" + subLevel + '\'' +
                ", honorTitleIndex='" + honorTitleIndex + '\'' +
                ", totalWinPinYin='" + totalWinPinYin + '\'' +
                ", participationRate='" + participationRate + '\'' +
                ", answerRate='" + answerRate + '\'' +
                ", learningTime='" + learningTime + '\'' +
                '}';
    }
}
