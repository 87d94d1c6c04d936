/*
 * Serializable holder for a win count and four text values: a title, its pinyin, a step total and
 * a completed-step count. All are reached only through getters and setters, and the step counts
 * are kept as strings, not numbers.
 */
package com.tormetra.lele.lib_base.model;

import java.io.Serializable;

public class Statistics implements Serializable {

    /**
     * 获胜次数
     */
    private int winNum;
    /**
     * 通关宝典名称
     */
    private String totalWinTitle;
    /**
     * 通关宝典拼音
     */
    private String totalWinPinYin;
    /**
     * 通关宝典拼音步骤大小
     */
    private String totalWinStepSize;
    /**
     * 通关宝典拼音已完成次数
     */
    private String totalWinCurrentStepSize;

    public int getWinNum() {
        return winNum;
    }

    /**
     * No range check is made, so any int, negatives included, is stored as given.
     */
    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public String getTotalWinTitle() {
        return totalWinTitle;
    }

    public void setTotalWinTitle(String totalWinTitle) {
        this.totalWinTitle = totalWinTitle;
    }

    public String getTotalWinPinYin() {
        return totalWinPinYin;
    }

    public void setTotalWinPinYin(String totalWinPinYin) {
        this.totalWinPinYin = totalWinPinYin;
    }

    public String getTotalWinStepSize() {
        return totalWinStepSize;
    }

    /**
     * Step sizes are strings, so arithmetic on this value or the completed count needs parsing
     * first, with handling for null or non-numeric text.
     */
    public void setTotalWinStepSize(String totalWinStepSize) {
        this.totalWinStepSize = totalWinStepSize;
    }

    public String getTotalWinCurrentStepSize() {
        return totalWinCurrentStepSize;
    }

    public void setTotalWinCurrentStepSize(String totalWinCurrentStepSize) {
        this.totalWinCurrentStepSize = totalWinCurrentStepSize;
    }
}
