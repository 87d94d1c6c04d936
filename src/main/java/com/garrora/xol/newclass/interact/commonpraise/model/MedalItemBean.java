/*
 * Plain data holder for one medal level: its number, the icon shown before and after the level is
 * earned, and the minimum and maximum values that qualify for it.
 */
package com.garrora.xol.newclass.interact.commonpraise.model;

/**
 * The accessors do no checks, so a minValue above maxValue or any level number passes through
 * unchanged.
 */
public class MedalItemBean {
    // 等级
    private int level;
    // 等级未获取图标
    private String unreceivedPic;
    // 等级获取图标
    private String receivedPic;
    // 获取等级主动最小值
    private int minValue;
    // 获取等级最大值
    private int maxValue;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUnreceivedPic() {
        return unreceivedPic;
    }

    public void setUnreceivedPic(String unreceivedPic) {
        this.unreceivedPic = unreceivedPic;
    }

    public String getReceivedPic() {
        return receivedPic;
    }

    public void setReceivedPic(String receivedPic) {
        this.receivedPic = receivedPic;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
